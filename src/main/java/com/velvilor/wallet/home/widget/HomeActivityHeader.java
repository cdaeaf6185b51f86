/*
 * Header layout that extends LinearLayout, acts as its own touch listener, and keeps its views,
 * image URLs, a theme, an advert and an app list as fields. Every constructor leads into the
 * three-argument one, which casts the context to HomeActivity and then calls init. The public
 * setters, onTouch and the private helpers forward this and their arguments to x.v or x.z.
 */
package com.velvilor.wallet.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvilor.wallet.common.bean.ApplicationBean;
import com.velvilor.wallet.common.bean.Theme;
import com.velvilor.wallet.framework.widget.WPRelativeLayout;
import com.velvilor.wallet.home.activity.HomeActivity;
import com.velvilor.wallet.home.advert.bean.AdvertDetail;
import com.velvilor.wallet.home.advert.widget.MarqueeTextView;
import com.security.inner.c8a7b1c.x;

import java.util.List;

public class HomeActivityHeader extends LinearLayout implements View.OnTouchListener {


    private LinearLayout layout_home_content_head;
    private WPRelativeLayout mRelativeLayoutRemain;
    /**
     * Public, so other classes can change this text view directly without going through the
     * header.
     */
    public TextView mRemainMoney;
    private WPRelativeLayout mRelativeLayoutBank;
    private ImageView mBankImage;
    private TextView mBankText;
    private WPRelativeLayout mRelativeLayoutBill;
    private ImageView mBillImage;
    private TextView mBillText;
    private ImageView mRemainImage;
    private TextView mRemainText;
    private MarqueeTextView mMarqueeTextView;
    private View mMarqueeView;
    private static final int CLICKTIME = 500;
    private HomeActivity mActivity;
    private String remainImgUrl;
    private String bankImgUrl;
    private String billImgUrl;
    private List<ApplicationBean> headerAppBeanList;
    private Theme theme;
    private AdvertDetail advertDetail;
    private String advertId = "android_13";


    public HomeActivityHeader(Context context) {
        this(context, null);
    }

    public HomeActivityHeader(Context context, AttributeSet attrs) {
        // Passes 0 as defStyleAttr, so no default style attribute is applied beyond what the
        // attribute set supplies.
        this(context, attrs, 0);
    }

    public HomeActivityHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating this header with any Context that is not a HomeActivity, including a
        // ContextThemeWrapper around one, throws ClassCastException here.
        mActivity = (HomeActivity) context;
        // Runs after mActivity is assigned, so init can rely on it. Field initializers such as
        // advertId have already run, because they execute right after super returns.
        init();
    }

    private void init() {
        x.v(6248, this);
    }

    private long mCurrentTimeMillis;

    private void statShow() {
        x.v(6252, this);
    }

    private void statClick() {
        x.v(6251, this);
    }


    private void setEnableDelay(View view) {
        x.v(6250, this, view);
    }

    public void setStartActivity(int index) {
        x.v(6255, this, index);
    }

    private void headOnClick(View view, int index) {
        x.v(6247, this, view, index);
    }


    public void setList(List<ApplicationBean> headerAppBeanList) {
        x.v(6254, this, headerAppBeanList);
    }

    public void startMarquee(AdvertDetail mAdvertDetail) {
        x.v(6256, this, mAdvertDetail);
    }

    private void loadImg() {
        x.v(6249, this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Under the OnTouchListener contract, a true result consumes the event, and the touched
        // view's own handling does not get it.
        return x.z(6253, this, view, event);
    }
}
