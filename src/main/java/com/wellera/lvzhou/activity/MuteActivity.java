/*
 * Lets the user mute or unmute group members across two tabs of a ViewPager whose pages come from
 * MuteAdapter, built with the group id and the titles in R.array.array_shutted. The selected
 * members arrive as bus events handled in receiveEvent, which stores them in mMuteMembers for
 * muting or mMuteMembers1 for unmuting. A page listener keeps mPosition and the confirm button's
 * label in step with the visible tab. The confirm click uses mPosition to choose setUserMute or
 * setUserRemoveMute. Each request sends the members' IM identifiers and, on success, shows a toast
 * and closes the screen.
 */
package com.wellera.lvzhou.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.MuteAdapter;
import com.wellera.lvzhou.api.CategoryApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseActivity;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.model.association.GroupJoinedInfo;
import com.wellera.lvzhou.model.association.UserModel;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.widget.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 禁言界面
 */
public class MuteActivity extends BaseActivity {
    @BindView(R.id.viewPager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.tabLayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.tv_sure)
    TextView mTvsure;
    @BindView(R.id.toolbar)
    ConstraintLayout toolBar;

    /**
     * Index of the tab the confirm button acts on: 0 means mute, and any other value means unmute.
     */
    private int mPosition;
    private String groupId;
    /**
     * Selection from the mute tab. It stays null until an event with code 1048856 arrives, and
     * until then the button only shows a toast.
     */
    private List<UserModel> mMuteMembers;
    /**
     * Selection from the unmute tab, filled only by events with code 1048857.
     */
    private List<UserModel> mMuteMembers1;

    public static void startActivity(Context context, String groupId) {
        Intent intent = new Intent(context, MuteActivity.class);
        // The key "groupId" must match the one init reads.
        intent.putExtra("groupId", groupId);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_group_shutted;
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Turns on event registration for this screen; receiveEvent is the only place the two
        // selection lists are filled.
        return true;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this).fullScreen(true).init();
        ImmersionBar.setTitleBar(this, toolBar);
        groupId = getIntent().getStringExtra("groupId");

        mTvsure.setText("禁言");
        MuteAdapter mFragmentAdapter = new MuteAdapter(getSupportFragmentManager(),groupId, getResources().getStringArray(R.array.array_shutted));
        //给ViewPager设置适配器
        mViewPager.setAdapter(mFragmentAdapter);
        //将TabLayout与ViewPager绑定在一起
        mTabLayout.setViewPager(mViewPager);
        // Starting on tab 0 matches mPosition's default of 0 and the mute label set above.
        mTabLayout.setCurrentTab(0);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // This fires repeatedly while pages move, and position is the leftmost visible
                // page, so mPosition and the label follow the tab as scrolling settles;
                // onPageSelected is left empty.
                mPosition = position;
                if (position == 0) {
                    mTvsure.setText("禁言");
                } else {
                    mTvsure.setText("取消禁言");
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @OnClick({R.id.tv_sure,R.id.search_back})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.search_back:
                finish();
                break;

            case R.id.tv_sure:
                if (mPosition == 0) {
                    mTvsure.setText("禁言");
                    // A null list and an empty list both end in the no-selection toast instead of
                    // a request.
                    if (mMuteMembers != null && mMuteMembers.size() > 0) {
                        setUserMute();
                    } else {
                        ToastUtils.showShort("没有选择成员信息");
                    }

                } else {
                    mTvsure.setText("取消禁言");
                    if (mMuteMembers1 != null && mMuteMembers1.size() > 0) {
                        setUserRemoveMute();
                    } else {
                        ToastUtils.showShort("没有选择成员信息");
                    }
                }
                break;
        }
    }
    private void setUserMute() {
        List<String> users = new ArrayList<>();
        // Only the IM identifiers are sent; groupId must parse as an integer, or parseInt throws
        // before the request is made.
        for (UserModel user : mMuteMembers) {
            users.add(user.getIm_identifier());
        }
        RxHttpUtils.createApi(CategoryApi.class)
                .muteMembers(MyApplication.getAccessToken(),Integer.parseInt(groupId),"",users)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<Object>() {
                    @Override
                    protected void onError(String msg) {
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    protected void onSuccess(Object data) {

                        ToastUtils.showShort(getString(R.string.mute_members_success));
                        // The screen closes on success, so the selections held here are discarded.
                        finish();
                    }
                });
    }
    private void setUserRemoveMute() {
        List<String> users = new ArrayList<>();
        for (UserModel user : mMuteMembers1) {
            users.add(user.getIm_identifier());
        }
        RxHttpUtils.createApi(CategoryApi.class)
                .cancelMuteMembers(MyApplication.getAccessToken(),Integer.valueOf(groupId),"",users,0)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<Object>() {
                    @Override
                    protected void onError(String msg) {
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    protected void onSuccess(Object data) {

                        ToastUtils.showShort(getString(R.string.cancel_mute_members_success));
                        finish();
                    }
                });
    }
    @Override
    protected void receiveEvent(Event event) {
        switch (event.getCode()) {
            case 1048856://禁言的选人信息
                // The payload is cast to GroupJoinedInfo, and its items replace the previous mute
                // selection rather than adding to it, so the latest event wins.
                GroupJoinedInfo groupJoinedInfo = (GroupJoinedInfo) event.getData();
                mMuteMembers = groupJoinedInfo.getItems();
                break;
            case 1048857://取消禁言的选人信息
                // Replaces the unmute selection the same way.
                GroupJoinedInfo groupJoinedInfo1 = (GroupJoinedInfo) event.getData();
                mMuteMembers1 = groupJoinedInfo1.getItems();
                break;
            default:
                break;
        }
    }
}
