/*
 * Gives each activity one set-up order: content view, ButterKnife binding, status bar, optional
 * EventBus registration, then the subclass's init. onDestroy undoes these steps. Subclasses supply
 * the layout id and init, and may override initImmersionBar, isRegisterEventBus and receiveEvent.
 * The loading dialog is a single slot, so showing a new one first closes the previous one.
 */
package com.wellera.lvzhou.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.KeyboardUtils;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import me.yokeyword.fragmentation.SupportActivity;

/**
 * The app's activity: a Fragmentation SupportActivity that shows getContentViewResId(), binds the
 * ButterKnife views, sets the status bar and calls init; EventBus events reach receiveEvent when
 * the subclass asks for them.
 */
public abstract class BaseActivity extends SupportActivity {
    protected final String TAG = getClass().getSimpleName();
    protected Context mContext;
    private Unbinder unbinder;
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The layout must be set before ButterKnife binds, because binding looks up the views
        // inside it.
        setContentView(getContentViewResId());
        unbinder = ButterKnife.bind(this);
        initImmersionBar();
        // isRegisterEventBus must give the same answer in onDestroy, which uses it to decide the
        // matching unregister.
        if (isRegisterEventBus()) {
            EventBusUtil.register(this);
        }
        init(savedInstanceState);
    }

    public abstract int getContentViewResId();

    public abstract void init(Bundle savedInstanceState);

    protected void initImmersionBar() {
    }

    protected boolean isRegisterEventBus() {
        return false;
    }

    /**
     * Declaring this here gives a registered subclass a subscriber method. Events arrive on the
     * main thread, and null ones are dropped before receiveEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        if (event != null) {
            receiveEvent(event);
        }
    }

    protected void receiveEvent(Event event) {
    }

    public void showLoadingDialog(Context context, String message) {
        dismissDialog();
        loadingDialog = new ProgressDialog(context);
        loadingDialog.setMessage(message);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    public void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

    public void hideSoftInput(Activity activity) {
        KeyboardUtils.hideSoftInput(activity);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity goes, so its window is not left attached to
        // a destroyed activity.
        dismissDialog();
        if (isRegisterEventBus()) {
            EventBusUtil.unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
