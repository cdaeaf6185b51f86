/*
 * Mirrors one stored preference in a switch: init reads it into the switch, and each toggle writes
 * it back.
 */
package com.wellera.lvzhou.ui.fragment.me;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.base.BaseFragment;
import com.wellera.lvzhou.util.SPUtils;

/**
 * 消息免打扰 (notification settings): one switch, kept on the device under "do_not_disturb" ("1" on).
 */
public class MessageDonotDisturbSettingFragment extends BaseFragment {
    @BindView(R.id.do_not_disturb_switch)
    Switch disturbSwitch;

    public static MessageDonotDisturbSettingFragment newInstance() {
        Bundle args = new Bundle();
        MessageDonotDisturbSettingFragment fragment = new MessageDonotDisturbSettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_do_not_disturb_settings;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Any stored value other than "1", including no value at all, shows the switch off.
        disturbSwitch.setChecked("1".equals(SPUtils.getStrSharePre(_mActivity, "do_not_disturb")));
    }

    @OnCheckedChanged(R.id.do_not_disturb_switch)
    public void onCheckedChanged(CompoundButton view, boolean isChecked) {
        // Writes "0" for off instead of clearing the key, so both states are stored explicitly.
        SPUtils.setSharePre(_mActivity, "do_not_disturb", isChecked ? "1" : "0");
    }
}
