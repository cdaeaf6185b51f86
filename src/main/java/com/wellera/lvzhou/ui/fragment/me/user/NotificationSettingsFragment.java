/*
 * Shows one switch tied to the IM module's remind status, plus a row that opens the do-not-disturb
 * screen. init gets the IMManager singleton, initializes it with the host activity and sets the
 * switch from getRemindStatus. Later toggles write back through setRemindStatus, so init must run
 * before any toggle reaches the handler.
 */
package com.wellera.lvzhou.ui.fragment.me.user;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.app.immodule.IMManager;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.base.BaseFragment;
import com.wellera.lvzhou.ui.fragment.me.MessageDonotDisturbSettingFragment;

public class NotificationSettingsFragment extends BaseFragment {

    @BindView(R.id.notification_switch)
    Switch notificationSwitch;
    /**
     * Assigned in init; onCheckedChanged dereferences it, so it must be set before the switch is
     * toggled.
     */
    private IMManager imManager;

    public static NotificationSettingsFragment newInstance() {
        NotificationSettingsFragment fragment = new NotificationSettingsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_notification_settings;
    }

    @Override
    public void init(Bundle savedInstanceState) {

        imManager = IMManager.getInstance();
        imManager.init(_mActivity);
        notificationSwitch.setChecked(imManager.getRemindStatus());
    }

    @OnClick(R.id.do_not_disturb_layout)
    public void onViewClicked() {
        start(MessageDonotDisturbSettingFragment.newInstance());
    }

    @OnCheckedChanged(R.id.notification_switch)
    public void onCheckedChanged(CompoundButton view, boolean isChecked) {
        // Only the notification switch is bound to this handler, so the default branch does
        // nothing.
        switch (view.getId()) {
            case R.id.notification_switch:
                imManager.setRemindStatus(isChecked);
                break;

            default:
                break;
        }
    }
}
