/*
 * Loads the safety notes into a progress web view when the page is first lazily initialised, and
 * destroys that view with the fragment.
 */
package com.wellera.lvzhou.ui.fragment.me;

import android.os.Bundle;

import butterknife.BindView;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.api.ApiUrl;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.widget.ProgressWebView;

/**
 * 账号安全 (H5, from the older user settings): the safety notes.
 */
public class AccountAndSecurityHtmlFragment extends BaseDefFragment {
    @BindView(R.id.web_view)
    ProgressWebView mWebView;

    public static AccountAndSecurityHtmlFragment newInstance() {
        Bundle args = new Bundle();
        AccountAndSecurityHtmlFragment fragment = new AccountAndSecurityHtmlFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_me_html;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Uses SAFETY_URL with MyApplication.getToken in the query string. The API screens use
        // getAccessToken instead.
        mWebView.loadUrl(ApiUrl.SAFETY_URL + "?token=" + MyApplication.getToken());
    }

    @Override
    public void onDestroy() {
        // Releases the web view when the fragment ends, before the base class teardown runs.
        mWebView.destroy();
        super.onDestroy();
    }
}
