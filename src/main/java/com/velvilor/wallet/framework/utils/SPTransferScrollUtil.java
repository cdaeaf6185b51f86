package com.velvilor.wallet.framework.utils;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.velvilor.core.util.SPDisplayUtil;
import com.velvilor.wallet.R;
import com.velvilor.wallet.framework.widget.virtualkeyboard.SPVirtualKeyboardView;

/**
 * Scrolls a ScrollView so content clears the custom virtual keyboard, padding the bottom with a
 * spacer view while it is shown.
 */
public class SPTransferScrollUtil {
    /**
     * Shared delay in milliseconds for the deferred scroll and for the spacer reset.
     */
    private final int DELAY_TIME = 300;

    private Context mContext;
    private int mSpaceHeight;

    public SPTransferScrollUtil(Context context) {
        // Keeps the application context, so no activity is held.
        this.mContext = context.getApplicationContext();
    }

    /**
     * scroll to the target position
     *
     * @param position
     */
    public void scrollToPosition(final ScrollView scrollView, final int position) {
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, normally the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.smoothScrollTo(0, position);
            }
        }, DELAY_TIME);
    }

    /**
     * use the space height
     *
     * @return the height of the space.
     */
    public int getSpaceHeight() {
        // Zero means not yet set, and falls back to 1000 px.
        if (mSpaceHeight == 0) {
            mSpaceHeight = 1000;
        }
        return mSpaceHeight;
    }

    /**
     * set the space which between scroll bottom and the scroll view
     */
    public void setSpaceHeight(int marginTop) {
        // For example, a 2000 px display gives 740 + the dimension offset + marginTop.
        mSpaceHeight = (int) (SPDisplayUtil.getDisplayHeight(mContext) * 0.37f) + mContext.getResources().getDimensionPixelOffset(R.dimen.wifipay_xxh_space_98px) + marginTop;
    }

    /**
     * set the space which between scroll bottom and the scroll view
     */
    public void setSpaceHeight() {
        setSpaceHeight(10);
    }

    /**
     * set the space view's params
     *
     * @param view
     * @param height
     */
    public void setBottomSpace(View view, int height) {
        // The parent must accept LinearLayout params.
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
    }

    /**
     * 监听软键盘的状态，根据height来显示和隐藏
     * listener the virtual keyboard's state visible or gone, === height,
     * height is the position ,will to the position
     */

    public void listenerVirtualKeyboardVisible(final SPVirtualKeyboardView keyboardView, final ScrollView scrollView, final int height) {
        listenerVirtualKeyboardVisible(keyboardView, scrollView, height, null);
    }

    /**
     * 监听软键盘的状态，根据height来显示和隐藏
     * listener the virtual keyboard's state visible or gone, === height,
     * height is the position ,will to the position
     */

    public void listenerVirtualKeyboardVisible(final SPVirtualKeyboardView keyboardView, final ScrollView scrollView, final int height, final View bottomSpace) {
        keyboardView.setListener(new SPVirtualKeyboardView.ListenerVirtualKeyboardShow() {
            @Override
            public void visible(int visibility) {
                if (visibility == View.VISIBLE) {
                    if (bottomSpace != null) {
                        // The spacer grows immediately while the scroll waits DELAY_TIME, so the
                        // content is tall enough to reach height.
                        setBottomSpace(bottomSpace, height);
                    }
                    scrollToPosition(scrollView, height);
                } else if (visibility == View.GONE) {
                    // On hide, the view scrolls to the top at once while the spacer shrinks only
                    // after the delay. Other visibilities such as INVISIBLE are ignored.
                    scrollView.smoothScrollTo(0, 0);
                    if (bottomSpace != null) {
                        setBottomSpace(bottomSpace);
                    }
                }
            }
        });
    }

    private void setBottomSpace(final View bottomSpace) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setBottomSpace(bottomSpace, 0);
            }
        }, DELAY_TIME);
    }

}
