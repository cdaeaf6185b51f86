package com.velvilor.wallet.bizbase.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Base of the wallet's screens: a title bar above the content (back button and title), a progress
 * dialog, toasts, and fragments added by class. SPWalletTaskManager follows its instances.
 */
public class SPBaseActivity extends FragmentActivity {
    private LinearLayout mTitleBar;
    private TextView mTitleLeft;
    private TextView mTitleView;
    private ProgressDialog mProgressDialog;

    @Override
    public void setContentView(int layoutResID) {
        setContentView(getLayoutInflater().inflate(layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mTitleBar = new LinearLayout(this);
        mTitleBar.setGravity(Gravity.CENTER_VERTICAL);
        mTitleLeft = new TextView(this);
        mTitleLeft.setText("返回");
        mTitleLeft.setPadding(24, 24, 24, 24);
        mTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTitleLeftClick();
            }
        });
        mTitleView = new TextView(this);
        mTitleView.setGravity(Gravity.CENTER);
        mTitleBar.addView(mTitleLeft);
        mTitleBar.addView(mTitleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(mTitleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        super.setContentView(root);
    }

    public void setTitleContent(String title) {
        setTitle(title);
        if (mTitleView != null) {
            mTitleView.setText(title);
        }
    }

    public void setTitleBarVisibility(int visibility) {
        if (mTitleBar != null) {
            mTitleBar.setVisibility(visibility);
        }
    }

    public void setTitleLeftVisibility(int visibility) {
        if (mTitleLeft != null) {
            mTitleLeft.setVisibility(visibility);
        }
    }

    /**
     * The title bar's back button; returns whether the click was handled.
     */
    public boolean onTitleLeftClick() {
        onBackPressed();
        return true;
    }

    public void showProgress() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setCancelable(false);
        }
        if (!isFinishing() && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public void showPayProgress() {
        showProgress();
    }

    public void dismissProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    public void toast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void addFragment(int containerId, Class<? extends Fragment> fragmentClass, Bundle args) {
        Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), fragmentClass.getName());
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().add(containerId, fragment, fragmentClass.getName()).commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        dismissProgress();
        super.onDestroy();
    }
}
