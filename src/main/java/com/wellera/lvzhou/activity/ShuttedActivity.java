/*
 * Lets the user act on selected members of one group: mute them when type is "0", otherwise block
 * or unblock them. The pager's titles come from the mute or block string array picked by type. Its
 * fragments report selections through the event bus, and receiveEvent stores them in mDelMembers
 * or mDelMembers1. The confirm button picks a request by page and type and sends the selected
 * members' IM identifiers with the group ids from the launch intent. Each successful request shows
 * a toast and closes the screen; each failure shows the observer's error message.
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
import com.wellera.lvzhou.adapter.ShuttedAdapter;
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

import org.json.JSONArray;

public class ShuttedActivity extends BaseActivity {

    /**
     * init reads the three extras back under these same keys, and type sets the mode: "0" means
     * mute, any other value means block.
     */
    public static void startActivity(Context context, String type, String groupId, String imGroupId) {
        Intent intent = new Intent(context, ShuttedActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("imGroupId", imGroupId);
        intent.putExtra("type", type);
        ActivityUtils.startActivity(intent);
    }

    @BindView(R.id.toolbar)
    ConstraintLayout  toolBar;

    @BindView(R.id.tabLayout)
    SlidingTabLayout mTabLayout;

    @BindView(R.id.viewPager)
    NoScrollViewPager mViewPager;

    @BindView(R.id.tv_sure)
    TextView          mTvsure;

    /**
     * Members selected on page 0. Each event with the first code replaces the whole list, and it
     * stays null until the first such event arrives.
     */
    private List<UserModel>  mDelMembers;
    /**
     * Members selected on any other page, filled by the second event code and read only by the
     * unblock request.
     */
    private List<UserModel>  mDelMembers1;

    private ShuttedAdapter mFragmentAdapter;

    private String type;
    private String   groupId;
    private String imGroupId;

    /**
     * Only the block-mode scroll listener writes this. In mute mode it stays 0, so the button
     * always takes the page-0 branch there.
     */
    private int mPosition;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_group_shutted;
    }

    @Override
    protected boolean isRegisterEventBus() {return true;}

    @Override
    public void init(Bundle savedInstanceState) {
        // Draws the content under the status bar, then pads the toolbar so the bar does not cover
        // it.
        ImmersionBar.with(this)
                .fullScreen(true)
                .init();
        ImmersionBar.setTitleBar(this, toolBar);
//初始化数据

        Intent intent = getIntent();
        groupId = intent.getStringExtra("groupId");
        imGroupId = intent.getStringExtra("imGroupId");
        type = intent.getStringExtra("type");

        int arrayresId ;

        // equals is called on type, so the launch must supply it. "0" picks the mute label and
        // titles; every other value picks the block ones.
        if (type.equals("0")) {
            mTvsure.setText("禁言");
            arrayresId=R.array.array_shutted;
        }else {
            arrayresId=R.array.array_black;
            mTvsure.setText("拉黑");
        }

        // The adapter gets the same type and ids, so each page fragment knows its mode and group.
        // The length of the title array sets the page count.
        mFragmentAdapter = new ShuttedAdapter(getSupportFragmentManager(),type,groupId,imGroupId,getResources().getStringArray(arrayresId));

        mViewPager.setAdapter(mFragmentAdapter);
        mTabLayout.setViewPager(mViewPager);
        mTabLayout.setCurrentTab(0);

        // Only block mode tracks the page, because only there does the button's action change:
        // block on page 0, unblock elsewhere.
        if (type.equals("1")) {
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // onPageScrolled fires repeatedly during a drag and passes the index of the
                    // left-hand page. mPosition and the label therefore follow the page in view:
                    // dragging from page 0 toward page 1 keeps 0 until page 1 is fully shown.
                    mPosition = position;
                    if (position == 0) {
                        mTvsure.setText("拉黑");
                    }else {
                        mTvsure.setText("取消拉黑");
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



    }

    @OnClick({ R.id.search_back, R.id.tv_sure })
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.search_back:
                finish();
                break;
            case R.id.tv_sure:

                // Page 0 sends mDelMembers to the mute call in mute mode and to the block call
                // otherwise, and any other page sends mDelMembers1 to the unblock call. A null or
                // empty list only shows a toast.
                if (mPosition == 0) {
                    mTvsure.setText(type.equals("0") ? "禁言" : "拉黑");

                    if(mDelMembers!=null&&mDelMembers.size()>0){
                        if (type.equals("0")) getUserMute();
                        else getUserblack();
                    }else {
                        ToastUtils.showShort("没有选择成员信息");
                    }

                }else {
                    mTvsure.setText("取消拉黑");
                    if(mDelMembers1!=null&&mDelMembers1.size()>0){
                        getUserRemoveblack();
                    }else {
                        ToastUtils.showShort("没有选择成员信息");
                    }

                }


                break;
        }


    }

    /**
     * Puts each selected member's IM identifier into a JSON array and sends its string form, such
     * as ["a","b"]. groupId must parse as an int, or Integer.valueOf throws before any request is
     * made.
     */
    private void getUserblack() {

        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < mDelMembers.size(); i++) {
            UserModel groupJoinUser = mDelMembers.get(i);
            jsonArray.put(groupJoinUser.getIm_identifier());
        }

        // switchSchedulers runs the call off the main thread and returns the callbacks to it, so
        // the toast and finish run on the UI thread.
        RxHttpUtils.createApi(CategoryApi.class)
                .getUserblack(MyApplication.getAccessToken(), Integer.valueOf(groupId), imGroupId, jsonArray.toString())
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<Object>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(Object data) {
                        ToastUtils.showShort("拉黑成功");
                        ShuttedActivity.this.finish();
                    }
                });

    }

    /**
     * Sends the IM identifiers of mDelMembers to the mute call; the screen closes on success.
     */
    private void getUserMute() {
        // Unlike the block and unblock requests, mute sends the identifiers as a list rather than
        // as a JSON string.
        List<String> users = new ArrayList<>();
        for (UserModel user : mDelMembers) {
            users.add(user.getIm_identifier());
        }
        RxHttpUtils.createApi(CategoryApi.class)
                .muteMembers(MyApplication.getAccessToken(), Integer.valueOf(groupId), imGroupId, users)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<Object>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(Object data) {
                        ToastUtils.showShort(getString(R.string.mute_members_success));
                        ShuttedActivity.this.finish();
                    }
                });
    }

    /**
     * Follows the same steps as getUserblack, but reads mDelMembers1 (the other page's selection)
     * and calls the unblock endpoint.
     */
    private void getUserRemoveblack() {

        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < mDelMembers1.size(); i++) {
            UserModel groupJoinUser = mDelMembers1.get(i);
            jsonArray.put(groupJoinUser.getIm_identifier());
        }

        RxHttpUtils.createApi(CategoryApi.class)
                .getUserRemoveblack(MyApplication.getAccessToken(), Integer.valueOf(groupId), imGroupId, jsonArray.toString())
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<Object>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(Object data) {
                        ToastUtils.showShort("取消拉黑成功");
                        ShuttedActivity.this.finish();
                    }
                });

    }


    @Override
    protected void receiveEvent(Event event) {
        // The two codes keep the pages' selections apart. Each event replaces the stored list
        // rather than merging into it, and its data must be a GroupJoinedInfo for the cast. Any
        // other code is ignored.
        switch (event.getCode()) {
            case 1048840:
                GroupJoinedInfo GroupJoinedInfo1 = (GroupJoinedInfo) event.getData();
                mDelMembers = GroupJoinedInfo1.getItems();

                break;
            case 1048841:
                GroupJoinedInfo GroupJoinedInfo2 = (GroupJoinedInfo) event.getData();
                mDelMembers1 = GroupJoinedInfo2.getItems();
                break;
        }

    }
}
