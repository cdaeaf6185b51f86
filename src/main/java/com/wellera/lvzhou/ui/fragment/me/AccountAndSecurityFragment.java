/*
 * Shows the signed-in user's phone from the cached user info and links to the password change
 * screen.
 */
package com.wellera.lvzhou.ui.fragment.me;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.model.me.UserInfoModel;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * 账号与安全 (settings panel): the bound phone and the way to change the login password.
 */
public class AccountAndSecurityFragment extends BaseDefFragment {
    @BindView(R.id.toolbar)
    ActionBarCommon toolbar;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    public static AccountAndSecurityFragment newInstance() {
        Bundle args = new Bundle();
        AccountAndSecurityFragment fragment = new AccountAndSecurityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_account_security;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        toolbar.setOnLeftIconClickListener(v -> pop());
        // Reads the user info the application keeps. When none is cached, the phone line keeps its
        // layout default.
        UserInfoModel userInfo = MyApplication.getUserInfo();
        if (userInfo != null) {
            tvPhone.setText(userInfo.getPhone());
        }
    }

    @OnClick(R.id.tv_modify_password)
    public void onClick() {
        // Pushes the password form on top, so back returns to this panel.
        start(AccountPasswordFragment.newInstance());
    }
}
