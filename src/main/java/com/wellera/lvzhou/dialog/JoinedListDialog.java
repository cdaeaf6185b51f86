/*
 * Bottom sheet that lists the members held by a GroupJoinedInfo and opens FriendsActivity for a
 * tapped member. The list arrives only through the constructor and lives in a field, not in the
 * fragment arguments. initData builds the RecyclerView and its click handler, while onStart and
 * onConfigurationChanged size the window.
 */
package com.wellera.lvzhou.dialog;

import android.content.res.Configuration;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.im.JoinedListAdapter;
import com.wellera.lvzhou.base.BaseDialogFragment;
import com.wellera.lvzhou.model.association.GroupJoinedInfo;
import com.wellera.lvzhou.model.association.UserModel;
import com.wellera.lvzhou.ui.activity.FriendsActivity;

public class JoinedListDialog extends BaseDialogFragment {
    private GroupJoinedInfo mGroupJoinedInfo;
    private RecyclerView mRecyclerView;
    private JoinedListAdapter mJoinedListAdapter;

    /**
     * The framework needs this empty constructor to recreate the fragment, and a sheet built this
     * way has no member list.
     */
    public JoinedListDialog() {
    }

    public JoinedListDialog(GroupJoinedInfo groupJoinedInfo) {
        mGroupJoinedInfo = groupJoinedInfo;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_joined_list_dialog;
    }

    @Override
    protected void initData() {
        super.initData();

        mRecyclerView = mRootView.findViewById(R.id.rv_reply);

        // When the system recreates the sheet without its member list, it is closed.
        if (mGroupJoinedInfo == null) {
            dismiss();
            return;
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mJoinedListAdapter = new JoinedListAdapter(mGroupJoinedInfo.getItems());
        mRecyclerView.setAdapter(mJoinedListAdapter);

        // A tap passes the member's IM identifier to FriendsActivity with the argument 4 and a
        // null second value, then closes the sheet; a null row is ignored.
        mJoinedListAdapter.setOnItemClickListener((adapter, view, position) -> {
            UserModel categoryModel = (UserModel) adapter.getData().get(position);
            if (categoryModel == null) {
                return;
            }
            FriendsActivity.startActivity(mActivity, 4, null, categoryModel.getIm_identifier());
            dismiss();
        });
    }


    @Override
    public void onStart() {
        super.onStart();
        mWindow.setGravity(Gravity.BOTTOM);
        mWindow.setWindowAnimations(R.style.BottomAnimation);
        // The sheet is full width, and its height is half of mWidthAndHeight[1], so 1920 gives 960
        // pixels. onConfigurationChanged applies the same layout again.
        mWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, mWidthAndHeight[1] / 2);
    }


    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, mWidthAndHeight[1] / 2);
    }
}
