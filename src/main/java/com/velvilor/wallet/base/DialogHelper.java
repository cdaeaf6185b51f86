/*
 * Shows progress dialogs, toasts and alert dialogs for one activity. It keeps that activity and a
 * single Dialog reference. Each public method passes this helper and its arguments to x.v with a
 * fixed index. The private Runnable classes hold the values one toast, loading, pay-loading or
 * alert display needs, and their run methods pass the runnable itself to x.v.
 */
package com.velvilor.wallet.base;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;

import com.velvilor.wallet.framework.widget.WPAlertDialog;
import com.security.inner.c8a7b1c.x;

/**
 * for dialog
 */
public class DialogHelper {
    /**
     * Package-private and set only by the constructor.
     */
    Activity mActivity;
    /**
     * Only one dialog reference is held, so a newly shown dialog replaces the one stored here.
     */
    private Dialog mDialog;
    private Runnable mDialogDismiss = new Runnable() {
        @Override
        public void run() {
            // Here this refers to the anonymous Runnable, not to the DialogHelper.
            x.v(597, this);
        }
    };

    public DialogHelper(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * 显示进度框
     */
    public void showProgressDialog(String str) {
        x.v(610, this, str);
    }

    /**
     * 显示进度框
     *
     * @param str 提示文本
     * @param hasCancel 是否能取消
     */
    public void showProgressDialog(String str, boolean hasCancel) {
        // With hasCancel the caller states whether the user may cancel the progress dialog; the
        // one-argument form leaves that choice to x.v.
        x.v(611, this, str, hasCancel);
    }

    /**
     * A separate entry point from showPayProgressDialog, with its own index.
     */
    public void showProgressPayDialog() {
        x.v(612, this);
    }

    /**
     * 显示支付进度框
     */
    public void showPayProgressDialog() {
        x.v(609, this);
    }

    /**
     * 关闭进度框
     */
    public void dismissDialog() {
        x.v(608, this);
    }

    /**
     * 显示提示框
     */
    public void toast(String str) {
        x.v(613, this, str);
    }

    /**
     * Like toast(String), but the caller also supplies the duration.
     */
    public void toast(String str, int duration) {
        x.v(614, this, str, duration);
    }

    /**
     * 显示提示框
     */
    public void toastLong(String str) {
        x.v(615, this, str);
    }

    /**
     * 显示提示对话框
     */
    public void alert(final String title, final String message,
			final String pBtnText,
			WPAlertDialog.onPositiveListener pListener, final String nBtnText,
			WPAlertDialog.onNegativeListener nListener) {
        x.v(604, this, title, message, pBtnText, pListener, nBtnText, nListener);
    }

    public void alert(final String title, final String message,
			final String pBtnText,
			WPAlertDialog.onPositiveListener pListener, final String nBtnText,
			final WPAlertDialog.onNegativeListener nListener, boolean outside) {
        // Same as the six-argument form plus the outside flag.
        x.v(606, this, title, message, pBtnText, pListener, nBtnText, nListener, outside);
    }

    /**
     * @param onKeyListener 自定义返回键点击响应
     * @param outside       点击窗口外是否可以关闭窗口
     */
    public void alert(final String title, final String message,
			final String pBtnText,
			WPAlertDialog.onPositiveListener pListener, final String nBtnText,
			WPAlertDialog.onNegativeListener nListener,
			WPAlertDialog.onKeyListener onKeyListener, boolean outside) {
        x.v(605, this, title, message, pBtnText, pListener, nBtnText, nListener, onKeyListener, outside);
    }

    /**
     * 显示提示对话框,加载子view
     */
    public void alertView(final String title, final String message,
			final String pBtnText,
			WPAlertDialog.onPositiveListener pListener, final String nBtnText,
			WPAlertDialog.onNegativeListener nListener, boolean outside,
			View msgView) {
        x.v(607, this, title, message, pBtnText, pListener, nBtnText, nListener, outside, msgView);
    }

    /**
     * Holds the text and duration of one toast until run is called.
     */
    private class ToastRunnable implements Runnable {
        private String mMessage;
        private int mDuration;

        public ToastRunnable(String message, int duration) {
            mMessage = message;
            mDuration = duration;
        }

        public void run() {
            x.v(601, this);
        }

    }

    /**
     * Carries no state; run passes only the runnable itself.
     */
    private class PayLoadingRunnable implements Runnable {
        public void run() {
            x.v(600, this);
        }
    }

    /**
     * Holds the loading text and the mShowInd flag for one progress display.
     */
    private class LoadingRunnable implements Runnable {
        private String mMessage;
        private boolean mShowInd;

        public LoadingRunnable(String message, boolean showInd) {
            mMessage = message;
            mShowInd = showInd;
        }

        public void run() {
            x.v(599, this);
        }
    }


    private class AlertRunnable implements Runnable {
        String title;
        String message;
        String pBtnText;
        String nBtnText;
        WPAlertDialog.onPositiveListener pListener;
        WPAlertDialog.onNegativeListener nListener;
        private WPAlertDialog.onKeyListener onKeyListener;
        /**
         * The false default is always overwritten, because both constructors set outside.
         */
        boolean outside = false;
        View msgView;
        /**
         * Starts false and is not changed by any code in this class.
         */
        boolean isKeyDown = false;
        private WindowManager.LayoutParams params;

        public AlertRunnable(String title, String message, String pBtnText,
				WPAlertDialog.onPositiveListener pListener, String nBtnText,
				WPAlertDialog.onNegativeListener nListener, boolean outside) {
            // Chains to the full constructor with no key listener and no extra view.
            this(title, message, pBtnText, pListener, nBtnText, nListener,
                    null, outside, null);
        }

        //添加KeyDown的事件
        public AlertRunnable(String title, String message, String pBtnText,
				WPAlertDialog.onPositiveListener pListener, String nBtnText,
				WPAlertDialog.onNegativeListener nListener,
				WPAlertDialog.onKeyListener onKeyListener, boolean outside,
				View msgView) {
            this.title = title;
            this.message = message;
            this.pBtnText = pBtnText;
            this.nBtnText = nBtnText;
            this.pListener = pListener;
            this.nListener = nListener;
            this.outside = outside;
            this.msgView = msgView;
            this.onKeyListener = onKeyListener;
        }

        public void run() {
            x.v(598, this);
        }

    }

    /**
     * Callback with a single method for a back action on a dialog.
     */
    public interface DialogBackInterface {
        void onDialogBackClick();
    }
}
