/*
 * Shows a static about screen whose version line is filled from the build's version name.
 */
package com.wellera.lvzhou.ui.fragment.me;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.wellera.lvzhou.BuildConfig;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.base.BaseDefFragment;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * 关于我们 (settings panel): the app's name and version.
 */
public class AboutUsFragment extends BaseDefFragment {
    @BindView(R.id.toolbar)
    ActionBarCommon toolbar;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    public static AboutUsFragment newInstance() {
        Bundle args = new Bundle();
        AboutUsFragment fragment = new AboutUsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_about_us;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Formats R.string.about_us_version with BuildConfig.VERSION_NAME, so the text follows
        // each build without code changes.
        tvVersion.setText(getString(R.string.about_us_version, BuildConfig.VERSION_NAME));
        toolbar.setOnLeftIconClickListener(v -> pop());
    }
}
