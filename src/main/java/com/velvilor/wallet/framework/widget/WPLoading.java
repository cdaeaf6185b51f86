/*
 * Full-screen loading dialog showing a rotating circle image and an optional message. onCreate
 * inflates the layout and finds the views, show() then fills or hides the message and starts the
 * rotation, and dismiss() stops it. The message and the icon flag must be set before show;
 * show(boolean) sets the flag and then shows. The first show runs onCreate, so the message view
 * exists only after it.
 */
package com.velvilor.wallet.framework.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellera.lvzhou.R;
import com.velvilor.wallet.framework.utils.WPLog;
import com.velvilor.wallet.framework.utils.WeakHandler;

/**
 * WPLoading 对话框
 */
public class WPLoading extends Dialog {

    /**
     * 提示语
     */
    private String mMessage;

    /**
     * 提示语控件
     */
    private TextView mMessageView;

    /**
     * 是否显示加载图标
     */
    private boolean mShowInd = true;

    private ImageView mCircleImg;
    /**
     * Loaded on first need in showAnimation and dropped in dismiss when the icon flag is set, so
     * the next showing loads a new one.
     */
    private Animation mAnimation;

    /**
     * Its pending callbacks are cleared when the dialog is dismissed.
     */
    private WeakHandler mHandler = new WeakHandler();

    public WPLoading(Context context) {
        super(context);
    }

    private static Drawable getLoadDrawable(Context context, String key) {
        return null;
    }

    private void showAnimation(boolean show) {
        if (show) {
            if (mAnimation == null) {
                // The linear interpolator keeps the rotation at a constant speed.
                mAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.wifipay_circle_rotate_animation);
                mAnimation.setInterpolator(new LinearInterpolator());
            }
            if (mCircleImg != null) {
                mCircleImg.setAnimation(mAnimation);
            }
        } else {
            if (mCircleImg != null) {
                mCircleImg.setAnimation(null);
            }
        }
    }

    @Override
    public void dismiss() {
        if (mShowInd) {
            showAnimation(false);
            mAnimation = null;
        }

        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.wifipay_wanping_loading);

        LinearLayout relativeLl = (LinearLayout) findViewById(R.id.wifipay_loading_message_ll);
        // The message container is hidden as soon as the dialog is created.
        relativeLl.setVisibility(View.GONE);
        mCircleImg = (ImageView) findViewById(R.id.wifipay_rl_circle_global);

        // message
        mMessageView = (TextView) findViewById(R.id.wifipay_rl_loading_message);

        if (mShowInd) {
            mCircleImg.setVisibility(View.VISIBLE);
            showAnimation(true);
        }

        // FILL_PARENT in both directions makes the dialog window cover the screen.
        getWindow().setLayout(LayoutParams.FILL_PARENT,
                LayoutParams.FILL_PARENT);

        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mHandler.removeCallbacksAndMessages(null);
            }
        });

    }

    /**
     * Null and empty both become "", which makes show hide the message; a new message only takes
     * effect on the next show.
     */
    public void setMessage(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            mMessage = msg;
        } else {
            mMessage = "";
        }
    }

    @Deprecated
    @Override
    public void show() {
        try {
            // super.show runs onCreate on the first call, which finds mMessageView before it is
            // read below.
            super.show();
            if (null != mMessageView) {
                if (!TextUtils.isEmpty(mMessage)) {
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.MATCH_PARENT);
                    RelativeLayout rl = (RelativeLayout) findViewById(R.id.wifipay_rl_loading_global);
                    // The left margin is a third of the indicator width; for example, 90 px gives
                    // a margin of 30 px.
                    int indWidth = getContext().getResources().getDimensionPixelSize(
                            R.dimen.wifipay_general_happybeen_happy_loading_width);
                    lp.leftMargin = indWidth / 3;
                    rl.setLayoutParams(lp);

                    mMessageView.setVisibility(View.VISIBLE);
                    mMessageView.setHorizontallyScrolling(false);
                    mMessageView.setText(mMessage);

                } else {
                    mMessageView.setVisibility(View.GONE);
                }
            }

            if (mShowInd) {
                mCircleImg.setVisibility(View.VISIBLE);
                showAnimation(true);
            }

        } catch (Exception e) {
            // Any exception thrown while showing or laying out is logged and swallowed, so callers
            // never see it.
            WPLog.e("Dialog Error : " + e.toString());

        }
    }

    public void show(boolean showLoadingIcon) {
        // The flag is set before show so both onCreate and show see it.
        mShowInd = showLoadingIcon;
        show();
    }
}
