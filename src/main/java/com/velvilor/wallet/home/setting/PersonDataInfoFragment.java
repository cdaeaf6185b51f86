/*
 * Fragment holding personal data rows: seven WPTwoTextView rows, two WPEditTextView fields, a
 * HashMap of string pairs and several card and date strings. Every lifecycle, click, title and
 * event-bus method forwards this fragment and its arguments to x. The handlers for
 * PersonalQueryInfoResp and PersonalSaveInfoResp subscribe with ThreadMode.MAIN, while
 * onEventProfession takes a ProfessionEvent with the default subscription.
 */
package com.velvilor.wallet.home.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvilor.wallet.base.BaseFragment;
import com.velvilor.wallet.framework.eventbus.Subscribe;
import com.velvilor.wallet.framework.eventbus.ThreadMode;
import com.velvilor.wallet.framework.widget.WPEditTextView;
import com.velvilor.wallet.framework.widget.WPTwoTextView;
import com.velvilor.wallet.user.bean.PersonalQueryInfoResp;
import com.velvilor.wallet.user.bean.PersonalSaveInfoResp;
import com.security.inner.c8a7b1c.x;

import java.util.HashMap;

public class PersonDataInfoFragment extends BaseFragment implements View.OnClickListener {

    private WPTwoTextView mPersonalName, mPersonalGender, mPersonalCardId, mPersonalExceptTime,
            mPersonalProfession, mPersonalCountry, mPersonalIdentity;
    private WPEditTextView mPersonalArea;
    /**
     * Public, unlike mPersonalArea, so code outside the fragment can read or replace this phone
     * field directly.
     */
    public WPEditTextView mPersonalPhone;
    /**
     * Not created here, so it stays null until some call through x assigns a map.
     */
    private HashMap<String, String> jsonHashMap;
    private String mCardId, mMonth, mYear, mExceptTimeStr;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        x.v(6138, this, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return (View) x.l(6139, this, inflater, container, savedInstanceState);
    }

    private void initData() {
        x.v(6131, this);
    }

    /**
     * get current page content
     */
    private void queryPersonalInfo() {
        x.v(6132, this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePersonalQueryInfo(PersonalQueryInfoResp personalQueryInfoResp) {
        x.v(6135, this, personalQueryInfoResp);
    }

    /**
     * 设置个人信息
     */
    private void setPersonalCardId() {
        x.v(6133, this);
    }

    /**
     * 设置页面数据
     */
    public void setPersonalTitleContent() {
        x.v(6143, this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePersonalSaveInfo(PersonalSaveInfoResp personalSaveInfoResp) {
        x.v(6136, this, personalSaveInfoResp);
    }

    @Override
    public boolean onTitleRightClick() {
        return x.z(6141, this);
    }

    public void savePersonalInfo() {
        x.v(6142, this);
    }

    @Override
    public void onClick(View v) {
        x.v(6137, this, v);
    }

    private void showDatePick() {
        x.v(6134, this);
    }

    /**
     * No threadMode is given, so delivery uses the annotation's default mode rather than MAIN as
     * the two response handlers do.
     */
    @Subscribe
    public void onEventProfession(ProfessionEvent professionEvent) {
        x.v(6140, this, professionEvent);
    }
}
