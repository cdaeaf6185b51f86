/*
 * Gives each dialog a fixed set-up: a title-less dialog in the MyDialog style, the layout from
 * setLayoutId, ButterKnife binding, then capture of the window and the screen size, the status
 * bar, and finally initData. mWidthAndHeight is read again on every configuration change, so after
 * a rotation it holds the new width and height. Bindings are released in onDestroyView.
 */
package com.wellera.lvzhou.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.wellera.lvzhou.R;
import com.gyf.immersionbar.ImmersionBar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The app's dialog: shows setLayoutId(), binds the ButterKnife views and calls initData; subclasses
 * size mWindow in onStart from mWidthAndHeight (the screen's width and height in pixels).
 */
public abstract class BaseDialogFragment extends DialogFragment {
    protected Activity mActivity;
    protected View mRootView;
    protected Window mWindow;
    protected int[] mWidthAndHeight;
    private Unbinder unbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast requires the host to be an Activity; mActivity is later used to read the
        // display metrics.
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here in onCreate, before the dialog is built, for it to take
        // effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(setLayoutId(), container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // getDialog is null when the fragment is added as a plain fragment rather than shown as a
        // dialog; mWindow then stays null, and subclasses must check it.
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(true);
            mWindow = getDialog().getWindow();
        }
        mWidthAndHeight = widthAndHeight();
        initImmersionBar();
        initData();
    }

    private int[] widthAndHeight() {
        DisplayMetrics dm = mActivity.getResources().getDisplayMetrics();
        // Index 0 holds the width and index 1 the height, e.g. {1080, 2340} in portrait, swapped
        // to {2340, 1080} after a rotation.
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mWidthAndHeight = widthAndHeight();
    }

    protected abstract int setLayoutId();

    protected void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    protected void initData() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
