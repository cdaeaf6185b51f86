/*
 * Helper that an activity creates for itself; it keeps the activity and a DialogHelper built for
 * it. The constructor registers the activity with the default EventBus, so the activity is
 * subscribed from the moment the helper exists. Every other method hands this helper and its
 * arguments to x.v with its own fixed index. These cover progress, toasts, alert dialogs, and
 * methods named after the activity callbacks onStart, onNewIntent, onSaveInstanceState, finish and
 * onDestroy.
 */
package com.velvilor.wallet.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.velvilor.wallet.framework.eventbus.EventBus;
import com.velvilor.wallet.framework.widget.WPAlertDialog;
import com.security.inner.c8a7b1c.x;

public class ActivityHelper {

    /**
     * The activity passed to the constructor; it is also the object registered with EventBus.
     */
    private Activity mActivity;
    /**
     * Built once in the constructor with the same activity.
     */
    private DialogHelper mDialogHelper;

    public ActivityHelper(Activity activity) {
        this.mActivity = activity;

        // The activity itself is registered, not this helper, so its subscriber methods receive
        // the events.
        EventBus.getDefault().register(activity);

        mDialogHelper = new DialogHelper(activity);
    }

    /**
     * 显示进度框
     */
    public void showProgress(String str) {
        x.v(594, this, str);
    }

    /**
     * 显示支付进度框
     */
    public void showPayProgress() {
        x.v(593, this);
    }

    /**
     * 关闭进度框
     */
    public void dismissProgress() {
        x.v(587, this);
    }

    /**
     * 显示提示框
     */
    public void toast(String str) {
        x.v(595, this, str);
    }

    /**
     * 显示长提示框
     */
    public void toastLong(String str) {
        x.v(596, this, str);
    }

    /**
     * 显示提示对话框
     */
    public void alert(final String title, final String str, WPAlertDialog.onPositiveListener pListener) {
        // Simplest alert: only a title, a message and a positive listener are passed on.
        x.v(581, this, title, str, pListener);
    }

    /**
     * 显示提示对话框（自定义按钮）
     */
    public void alert(final String title, final String str, String pBtnText, WPAlertDialog.onPositiveListener pListener,
            String nBtnText, WPAlertDialog.onNegativeListener nListener) {
        // Adds the button texts and a negative listener to the simple form.
        x.v(582, this, title, str, pBtnText, pListener, nBtnText, nListener);
    }

    /**
     * 显示提示对话框（自定义按键监听）
     */
    public void alert(final String title, final String str, String pBtnText, WPAlertDialog.onPositiveListener pListener,
            String nBtnText, WPAlertDialog.onNegativeListener nListener, WPAlertDialog.onKeyListener onKeyListener,
            boolean outside) {
        // Most complete alert; it also passes a key listener and the outside flag. In DialogHelper
        // that flag decides whether tapping outside the window closes the dialog.
        x.v(583, this, title, str, pBtnText, pListener, nBtnText, nListener, onKeyListener, outside);
    }

    public void alert(final String title, final String str, String pBtnText, WPAlertDialog.onPositiveListener pListener,
            String nBtnText, WPAlertDialog.onNegativeListener nListener, boolean outside) {
        // Same as the key-listener form but without a key listener.
        x.v(584, this, title, str, pBtnText, pListener, nBtnText, nListener, outside);
    }

    /**
     * 显示提示对话框,加载子view
     */
    public void alertView(final String title, final String str, WPAlertDialog.onPositiveListener pListener, View msgView) {
        // Like the simple alert, but also passes a view that goes into the dialog.
        x.v(585, this, title, str, pListener, msgView);
    }

    /**
     * 显示提示对话框,加载子view
     */
    public void alertView(final String title, final String str, String pBtnText, WPAlertDialog.onPositiveListener pListener,
            String nBtnText, WPAlertDialog.onNegativeListener nListener, boolean outside, View msgView) {
        // The full-button form, with the outside flag and the extra view.
        x.v(586, this, title, str, pBtnText, pListener, nBtnText, nListener, outside, msgView);
    }

    public void onStart() {
        x.v(592, this);
    }

    /**
     * Protected, unlike the other callback-named methods, so it can only be reached from this
     * package or a subclass.
     */
    protected void onNewIntent(Intent intent) {
        x.v(590, this, intent);
    }

    public void onSaveInstanceState(Bundle outState) {
        x.v(591, this, outState);
    }

    public void finish() {
        x.v(588, this);
    }

    public void onDestroy() {
        x.v(589, this);
    }

    private void recycleView(View view) {
        x.v(580, this, view);
    }

    private void finalizeRecycle() {
        x.v(579, this);
    }
}
