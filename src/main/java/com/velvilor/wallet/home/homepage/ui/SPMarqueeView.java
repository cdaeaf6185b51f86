/*
 * Displays one advert as a scrolling line of text and reports it. Each setData shows the content,
 * starts scrolling and sends the display reports. When the advert has a landing URL, a tap on the
 * whole view sends click reports and then opens that URL in a browser. The host context must be an
 * SPHomeActivity, since both the window manager and the browser launch come from it.
 */
package com.velvilor.wallet.home.homepage.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.velvilor.analytics.api.auto.SPAutoTrackApi;
import com.velvilor.wallet.R;
import com.velvilor.wallet.bizbase.hybrid.util.SPWebUtil;
import com.velvilor.wallet.framework.analysis_tool.SPAnalyUtils;
import com.velvilor.wallet.home.advert.SPAdvertHelper;
import com.velvilor.wallet.home.advert.util.SPAdvertUtil;
import com.velvilor.wallet.home.advert.widget.SPMarqueeTextView;
import com.velvilor.wallet.home.bean.SPAdvertDetail;
import com.velvilor.wallet.pay.pay.util.SPInitView;

import java.util.List;

public class SPMarqueeView extends LinearLayout implements SPInitView {
    private SPAdvertDetail advertDetail;
    private SPHomeActivity activity;
    private SPMarqueeTextView mMarqueeTextView;
    /**
     * Every display and click report names this fixed advert id.
     */
    private String advertId = SPAdvertHelper.ADVERT_HOME_NOTICE_ID;

    public SPMarqueeView(Context context) {
        super(context);
        init();
    }

    public SPMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SPMarqueeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public void init() {
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.wifipay_layout_marquee_view, this);
        mMarqueeTextView = (SPMarqueeTextView) findViewById(R.id.wifipay_home_marqueeTextView);
    }

    @Override
    public void initData() {
        // The cast fails with ClassCastException at construction if the view is inflated under any
        // other context type.
        activity = (SPHomeActivity) getContext();
    }

    @Override
    public void initListener() {

    }

    public void setData(final SPAdvertDetail detail) {
        // A null detail keeps the previous advert and its click handler.
        if (detail == null) return;
        advertDetail = detail;

        mMarqueeTextView.setText(detail.content);
        // Scrolling is set up with the activity's window manager before startScroll, which
        // receives the advert's marqueen value.
        mMarqueeTextView.init(activity.getWindowManager());
        mMarqueeTextView.startScroll(advertDetail.marqueen);

        statShow();

        final String linkUrl = advertDetail.landingUrl;
        if (!TextUtils.isEmpty(linkUrl)) {
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    SPAutoTrackApi.trackViewOnClick(v);
                    // Click reports are sent before the browser is started.
                    statClick();
                    SPWebUtil.startBrowser(activity, linkUrl);
                }
            });
        }
    }

    /**
     * 展现上报
     */
    private void statShow() {
        // The display event goes to SPAnalyUtils first; then each non-empty URL list is passed to
        // the reporter, show URLs before in-view URLs.
        SPAnalyUtils.addAdvert(this.getContext(), "AdDisplay", advertId, advertDetail.getImgUrl(), advertDetail.landingUrl, advertDetail.contentId, advertDetail.contentName, 3);

        List<String> showUrls = advertDetail.showUrls;
        if (showUrls != null && showUrls.size() > 0) {
            SPAdvertUtil.doReport(showUrls);
        }
        List<String> inviewUrls = advertDetail.inviewUrls;
        if (getContext() != null && inviewUrls != null && inviewUrls.size() > 0) {
            SPAdvertUtil.doReport(inviewUrls);
        }
    }

    /**
     * 点击上报
     */
    private void statClick() {
        SPAnalyUtils.addAdvert(this.getContext(), "AdClick", advertId, advertDetail.getImgUrl(), advertDetail.landingUrl, advertDetail.contentId, advertDetail.contentName, 3);

        // Click URLs are reported only when the list is non-null and non-empty.
        List<String> clickUrls = advertDetail.clickUrls;
        if (clickUrls != null && clickUrls.size() > 0) {
            SPAdvertUtil.doReport(clickUrls);
        }
    }
}
