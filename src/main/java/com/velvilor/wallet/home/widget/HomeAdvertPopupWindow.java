/*
 * Full-width popup built around one advert that also listens to a CountDown. The constructor
 * stores the activity and advert, gets the WindowManager and builds the content view. Showing,
 * dismissing, image loading, the mask view, the countdown callbacks and listener registration all
 * forward to x.v or x.l. OnCallbackListener is a single-method hook named onLoadSuccess.
 */
package com.velvilor.wallet.home.widget;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velvilor.wallet.common.bean.Advert;
import com.velvilor.wallet.framework.utils.CountDown;
import com.security.inner.c8a7b1c.x;

public class HomeAdvertPopupWindow extends PopupWindow implements CountDown.OnCountDownListener {
    private Activity mActivity;
    private Advert mAdvert;
    private ImageView advertView;
    private TextView mCountText;
    private View maskView;
    private WindowManager wm;
    private int mCountDownTime;
    private CountDown mCountDown;
    private boolean isJump = true;
    private OnCallbackListener mOnCallbackListener;

    public HomeAdvertPopupWindow(Activity context, Advert advert) {
        super(context);
        mActivity = context;
        mAdvert = advert;
        // Kept in a field so methods can use it after construction without looking it up again.
        wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Called after mActivity, mAdvert and wm are set, so building the view can read all three.
        // setContentView must follow, because PopupWindow shows whichever content view it holds.
        View contentView = homeAdvert();
        setContentView(contentView);
        // The width matches the parent and the height wraps the content, so the popup's height
        // follows the measured height of the advert view.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Touches outside the popup are not reported to it. With focusable off, the popup does not
        // take key focus from the activity window.
        setOutsideTouchable(false);
        setFocusable(false);
        // The transparent background drawable keeps the popup window from painting any color
        // around its content.
        setBackgroundDrawable(context.getResources().getDrawable(android.R.color.transparent));
    }

    private View homeAdvert() {
        return (View) x.l(6276, this);
    }

    private void setCountText(int time) {
        x.v(6279, this, time);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // Both show methods are overridden without a visible super call, so PopupWindow's own
        // positioning runs only if the forwarded call triggers it.
        x.v(6288, this, anchor, xoff, yoff);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int posX, int posY) {
        x.v(6289, this, parent, gravity, posX, posY);
    }

    @Override
    public void dismiss() {
        // Any dismiss() call on this popup goes through this override and not straight to
        // PopupWindow's.
        x.v(6282, this);
    }

    private Integer getShowTime(String adSid) {
        return (Integer) x.l(6275, this, adSid);
    }

    public void loadAdvertImg() {
        x.v(6283, this);
    }

    private void realLoadAdvertImg() {
        x.v(6277, this);
    }

    public void cancelAdvert() {
        x.v(6280, this);
    }

    public void cancelAdvertByHome() {
        x.v(6281, this);
    }

    public void show(Activity activity, long startTime, long downloadTime) {
        x.v(6287, this, activity, startTime, downloadTime);
    }

    private void addMaskView(IBinder windowToken) {
        x.v(6273, this, windowToken);
    }

    private void removeMaskView() {
        x.v(6278, this);
    }

    @Override
    public void onCountDownRun(int countTime, final int totalTime) {
        x.v(6285, this, countTime, totalTime);
    }

    @Override
    public void onCountDownFinished() {
        x.v(6284, this);
    }

    private void beginCount(int countDownTime) {
        x.v(6274, this, countDownTime);
    }

    public void setOnCallbackListener(OnCallbackListener listener) {
        x.v(6286, this, listener);
    }

    /**
     * It has one abstract method, so a lambda can be passed to setOnCallbackListener.
     */
    public interface OnCallbackListener {
        void onLoadSuccess();
    }
}
