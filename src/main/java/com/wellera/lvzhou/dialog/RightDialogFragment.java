/*
 * Side menu that opens at the top-right edge with full height and 60% of the width, and forwards
 * each tapped entry to an ICallback before closing. newInstance stores an isMerchant string in the
 * arguments, and initData reads it to decide whether tv_my_coustormer is shown. All thirteen
 * entries route through onClick, so the caller tells them apart by the view's id.
 */
package com.wellera.lvzhou.dialog;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.base.BaseDialogFragment;

public class RightDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    private ICallback mICallback;

    @Override
    public void onStart() {
        super.onStart();
        mWindow.setGravity(Gravity.TOP | Gravity.END);
        mWindow.setWindowAnimations(R.style.RightAnimation);
        // The width is 60% of mWidthAndHeight[0], truncated by the int cast, so 1080 gives 648.
        // onConfigurationChanged applies the same size again.
        mWindow.setLayout((int) (mWidthAndHeight[0] * 0.6), ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_rightdialog;
    }

    /**
     * Build the menu with this factory rather than the bare constructor, because initData reads
     * the arguments and would fail if none were set.
     */
    public static RightDialogFragment newInstance(String isMerchant) {
        Bundle args = new Bundle();
        args.putString("isMerchant", isMerchant);
        RightDialogFragment fragment = new RightDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mWindow.setLayout((int) (mWidthAndHeight[0] * 0.6), ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void initData() {
        super.initData();
        // Only the exact string "1" shows the entry; null or any other value hides it with GONE,
        // so it takes no space.
        if (getArguments().getString("isMerchant") != null && getArguments().getString("isMerchant").equals("1")) {
            mRootView.findViewById(R.id.tv_my_coustormer).setVisibility(View.VISIBLE);
        } else {
            mRootView.findViewById(R.id.tv_my_coustormer).setVisibility(View.GONE);
        }
        mRootView.findViewById(R.id.tv_address).setOnClickListener(this::onClick);
        mRootView.findViewById(R.id.tv_myqrcode).setOnClickListener(this::onClick);
        mRootView.findViewById(R.id.tv_my_coustormer).setOnClickListener(this::onClick);
        mRootView.findViewById(R.id.tv_blacklist).setOnClickListener(this::onClick);
        mRootView.findViewById(R.id.tv_generalsettings).setOnClickListener(this::onClick);
        mRootView.findViewById(R.id.tv_notificationsettings).setOnClickListener(this::onClick);
        mRootView.findViewById(R.id.tv_privacysettings).setOnClickListener(this::onClick);
        mRootView.findViewById(R.id.tv_accountsecurity).setOnClickListener(this::onClick);
        mRootView.findViewById(R.id.tv_agreement).setOnClickListener(this::onClick);
        mRootView.findViewById(R.id.tv_detailsabout).setOnClickListener(this::onClick);
        mRootView.findViewById(R.id.tv_help).setOnClickListener(this::onClick);
        mRootView.findViewById(R.id.tv_cleanupcache).setOnClickListener(this::onClick);
        mRootView.findViewById(R.id.tv_logout).setOnClickListener(this::onClick);

    }

    @Override
    public void onClick(View v) {
        // setICallback must be called before the menu is shown, because the callback is used with
        // no null check. The menu closes after every forwarded click.
        mICallback.func(v);
        dismiss();
    }

    public void setICallback(ICallback iCallback) {
        mICallback = iCallback;
    }

    public interface ICallback {
        void func(View view);
    }
}
