/*
 * Lets the user pick members of a group for an audio or video call from a list given at
 * construction. The constructor clears each member's audio-video flag. onLazyInitView marks the
 * current user's own entry and builds the adapter; a tap on any other row toggles that member in
 * mClickUserModelList and updates the count text. tv_sure hands the picked members to the
 * listener, and img_search leaves the screen.
 */
package com.wellera.lvzhou.ui.fragment.contacts;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.im.SelectJoinedListAdapter;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.model.association.UserModel;
import com.wellera.lvzhou.model.me.UserInfoModel;
import com.wellera.lvzhou.util.AVOnlinePersonListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 群语音成员选择
 */

public class GroupMembersFragment extends BaseDefFragment {

    @BindView(R.id.img_search)
    ImageView img_search;
    //分组语音视频专用
    @BindView(R.id.view_pager)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_select_online_number)
    TextView selectOnlineNumber;
    @BindView(R.id.tv_sure)
    TextView tv_sure;

    private SelectJoinedListAdapter mJoinedListAdapter;
    /**
     * May stay unset; tv_sure then reports nothing, even when members are picked.
     */
    private AVOnlinePersonListener avOnlinePersonListener;

    public void setAvOnlinePersonListener(AVOnlinePersonListener avOnlinePersonListener) {
        this.avOnlinePersonListener = avOnlinePersonListener;
    }

    private List<UserModel> mUserModelList=new ArrayList<>();
    /**
     * Holds only the members tapped by the user, never the user's own entry. It is created in
     * init, before any tap can happen.
     */
    private List<UserModel> mClickUserModelList;


    /**
     * Clears the flag on the caller's own model objects and adds those same objects to this
     * fragment's list.
     */
    public GroupMembersFragment(List<UserModel> mTouristInfo) {
        for (UserModel mUserModel : mTouristInfo) {
            mUserModel.setIsAudioVideo(false);
            mUserModelList.add(mUserModel);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_members_group;
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        mClickUserModelList = new ArrayList<>();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        UserInfoModel userInfo = MyApplication.getUserInfo();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        for (UserModel mUserModel1 : mUserModelList) {
            // The current user's row is shown as selected but is not added to the picked list.
            if (mUserModel1.getIm_identifier().equals(userInfo.getIm_identifier())) {
                mUserModel1.setIsAudioVideo(true);
            }
            // Writes the same object back at the index of its first match; only the flag change
            // above affects the list.
            int i = mUserModelList.indexOf(mUserModel1);
            mUserModelList.set(i, mUserModel1);
        }
        mJoinedListAdapter = new SelectJoinedListAdapter(mUserModelList);
        mRecyclerView.setAdapter(mJoinedListAdapter);

        mJoinedListAdapter.setOnItemClickListener((adapter, view, position) -> {
            UserModel userModel = (UserModel) adapter.getData().get(position);
            // Taps on the user's own row are ignored, but the count text is still refreshed.
            if (!userModel.getIm_identifier().equals(userInfo.getIm_identifier())) {
                if (userModel.getIsAudioVideo()) {
                    userModel.setIsAudioVideo(false);
                    mClickUserModelList.remove(userModel);
                } else {
                    userModel.setIsAudioVideo(true);
                    mClickUserModelList.add(userModel);
                }
                // Redraws every row after one toggle.
                adapter.notifyDataSetChanged();
            }
            // For example, after picking two other members the text reads "已经选中2人"; the user's own
            // entry is not counted.
            selectOnlineNumber.setText("已经选中" + mClickUserModelList.size() + "人");
        });
    }


    @OnClick({R.id.img_search, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_search:
                // Closes the screen without passing any selection to the listener.
                pop();
                break;
            case R.id.tv_sure:
                // With nothing picked, a toast is shown and the listener is not called.
                if (mClickUserModelList.size() <= 0) {
                    ToastUtils.showShort("请选择成员");
                    return;
                }
                if (avOnlinePersonListener != null) {
                    avOnlinePersonListener.onGetAudioVideoPerson(mClickUserModelList);
                }
                break;
            default:
                break;
        }
    }
}
