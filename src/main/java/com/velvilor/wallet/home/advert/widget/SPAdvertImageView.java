/*
 * Lays out a top container above a GIF-capable image view that stays hidden until an advert image
 * loads. notifyAdvert stores the advert's id, URLs and listener, and starts loadImg, which binds
 * the image on the main thread. The load callback scales the image to screen width, makes it
 * visible, records the display and tells the listener. statInScreen reports the in-screen event
 * once per instance through isStatShow. A click reports the click and opens the landing URL.
 */
package com.velvilor.wallet.home.advert.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.velvilor.analytics.api.auto.SPAutoTrackApi;
import com.velvilor.core.appertizers.SPLog;
import com.velvilor.core.util.SPDisplayUtil;
import com.velvilor.imageloader.SPEasyImageLoader;
import com.velvilor.imageloader.gif.SPGifImageView;
import com.velvilor.wallet.R;
import com.velvilor.wallet.bizbase.hybrid.util.SPWebUtil;
import com.velvilor.wallet.framework.analysis_tool.SPAnalyUtils;
import com.velvilor.wallet.home.advert.util.SPAdvertUtil;
import com.velvilor.wallet.home.bean.SPAdvertDetail;

import java.util.List;

public class SPAdvertImageView extends LinearLayout implements View.OnClickListener {
    private SPGifImageView mAdvertImg;
    private LinearLayout mTopLayout;
    private String linkUrl;
    private String advertId;
    private String imgUrl;
    /**
     * Set by statInScreen so the in-screen event and inview URLs go out at most once per view
     * instance; nothing in this class resets it.
     */
    private boolean isStatShow = false;
    /**
     * Null until notifyAdvert gets a non-null detail. onClick checks for null first, but statShow,
     * statInScreen and statClick read its fields, so call them only after notifyAdvert.
     */
    private SPAdvertDetail advertDetail;
    private AdvertImageShowListener listener;

    public SPAdvertImageView(Context context) {
        this(context, null);
    }

    public SPAdvertImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SPAdvertImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflating with attachToRoot true puts the layout's children inside this LinearLayout. The
     * image starts GONE, so nothing shows until a load succeeds.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.wifipay_layout_advert_img_view, this, true);
        mTopLayout = (LinearLayout) findViewById(R.id.wifipay_adv_top);
        mAdvertImg = (SPGifImageView) findViewById(R.id.wifipay_advImg);
        mAdvertImg.setVisibility(GONE);
        mAdvertImg.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        SPAutoTrackApi.trackViewOnClick(view);

        // Before notifyAdvert, or with an empty landing URL, a click does nothing beyond the
        // auto-track call above.
        if (getContext() == null || advertDetail == null || TextUtils.isEmpty(linkUrl)) {
            return;
        }
        statClick();
        SPWebUtil.startBrowser(getContext(), linkUrl);
    }

    public boolean isVisible() {
        // True only for VISIBLE. A load that finds no width leaves the image INVISIBLE, which
        // counts as not visible.
        return mAdvertImg != null && mAdvertImg.getVisibility() == VISIBLE ? true : false;
    }

    /**
     * Each non-null call appends another view to the top container and gives the image a 14dp
     * bottom margin. When the image's params are not MarginLayoutParams, new margin params are
     * built from them.
     */
    public void addTopView(View topView) {
        if (topView == null) {
            return;
        }
        mTopLayout.addView(topView);
        final ViewGroup.LayoutParams layoutParams = mAdvertImg.getLayoutParams();
        final ViewGroup.MarginLayoutParams ps;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ps = (MarginLayoutParams) layoutParams;
        } else {
            ps = new ViewGroup.MarginLayoutParams(layoutParams);
        }
        ps.setMargins(0, 0, 0, SPDisplayUtil.dip2px(14));
        mAdvertImg.setLayoutParams(ps);
    }

    /**
     * A null detail is ignored and the earlier advert stays. Otherwise every field and the
     * listener are replaced before loading; an empty image URL skips the load.
     */
    public void notifyAdvert(SPAdvertDetail advertDetail, AdvertImageShowListener listener) {
        if (advertDetail == null) {
            return;
        }
        this.advertDetail = advertDetail;
        advertId = advertDetail.adCode;
        imgUrl = advertDetail.getImgUrl();
        linkUrl = advertDetail.landingUrl;
        this.listener = listener;
        loadImg();
    }

    private void loadImg() {
        if (TextUtils.isEmpty(imgUrl)) {
            return;
        }
        // Taken before posting, so the download time reported below includes the wait on the
        // main-thread queue.
        final long startTime = System.currentTimeMillis();
        // Posting to the main looper keeps binding and layout changes on the UI thread, whichever
        // thread calls notifyAdvert.
        final Handler mHandler = new Handler(Looper.getMainLooper());
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                SPEasyImageLoader.getInstance().bindImageToView(imgUrl, mAdvertImg, 0, 0, new SPEasyImageLoader.IImageCallback() {
                    @Override
                    public void onImageResponse(Object result) {
                        if (result != null) {
                            SPAnalyUtils.addAdvertPicDownload(getContext(), advertId, startTime, System.currentTimeMillis(), imgUrl,
                                    linkUrl, advertDetail.adCode, advertDetail.contentId, advertDetail.contentName);

                            int bWidth = 0;
                            int bHeight = 0;
                            // A Bitmap is sized from its drawable's intrinsic size, and a byte[]
                            // is treated as a GIF sized by the view. Any other result type leaves
                            // the width at 0, so the image ends up INVISIBLE.
                            if (result instanceof Bitmap) {
                                //图片
                                Drawable drawable = new BitmapDrawable((Bitmap) result);
                                bWidth = drawable.getIntrinsicWidth();
                                bHeight = drawable.getIntrinsicHeight();
                                mAdvertImg.setImageBitmap((Bitmap) result);
                            } else if (result instanceof byte[]) {
                                //GIF
                                bWidth = mAdvertImg.getGifWidth();
                                bHeight = mAdvertImg.getGifHeight();
                            }
                            if (bWidth != 0) {
                                int sWidth = SPDisplayUtil.getScreenWidth();
                                // Keeps the aspect ratio at full screen width, for example a
                                // 750x300 image on a 1080px screen gives 1080*300/750 = 432.
                                // Integer division truncates.
                                int sHeight = sWidth * bHeight / bWidth;
                                ViewGroup.LayoutParams PParams = mAdvertImg.getLayoutParams();
                                PParams.width = sWidth;
                                PParams.height = sHeight;
                                mAdvertImg.setLayoutParams(PParams);
                            }

                            // The display stat and onShow fire even when the width is 0 and the
                            // image is INVISIBLE.
                            mAdvertImg.setVisibility(bWidth > 0 ? VISIBLE : INVISIBLE);
                            statShow();
                            if (listener != null) {
                                listener.onShow();
                            }
                        } else {
                            // A null result only logs the failure; the image's visibility is not
                            // changed.
                            SPAnalyUtils.addAdvertLoadFail(getContext(), advertId, imgUrl, linkUrl, advertDetail.adCode);
                        }
                    }
                });
            }
        });

    }

    /**
     * Records AdDisplay, then calls the advert's show tracking URLs when the list is non-empty and
     * a context exists.
     */
    public void statShow() {
        SPAnalyUtils.addAdvert(getContext(), "AdDisplay", advertId, imgUrl,
                linkUrl, advertDetail.contentId, advertDetail.contentName, 1);
        List<String> advertShowUrls = advertDetail.showUrls;
        if (getContext() != null
                && advertShowUrls != null
                && advertShowUrls.size() > 0) {
            SPAdvertUtil.doReport(advertShowUrls);
        }
    }

    /**
     * Records AdShowSucc and calls the inview URLs the first time it is invoked; later calls do
     * nothing.
     */
    public void statInScreen() {
        if (!isStatShow) {
            SPLog.d("--->>>", "advert in screen");
            SPAnalyUtils.addAdvert(getContext(), "AdShowSucc", advertId,
                    imgUrl, linkUrl, advertDetail.contentId, advertDetail.contentName, 1);
            List<String> advertInviewUrls = advertDetail.inviewUrls;
            if (getContext() != null
                    && advertInviewUrls != null
                    && advertInviewUrls.size() > 0) {
                SPAdvertUtil.doReport(advertInviewUrls);
            }
            isStatShow = true;
        }
    }

    /**
     * Same pattern as statShow with the AdClick event and the click tracking URLs; runs before the
     * browser is opened.
     */
    private void statClick() {
        SPAnalyUtils.addAdvert(getContext(), "AdClick", advertId,
                imgUrl, linkUrl, advertDetail.contentId, advertDetail.contentName, 1);
        List<String> advertClickUrls = advertDetail.clickUrls;
        if (getContext() != null
                && advertClickUrls != null
                && advertClickUrls.size() > 0) {
            SPAdvertUtil.doReport(advertClickUrls);
        }
    }

    /**
     * Called after an image result arrives and the display stat has been recorded.
     */
    public interface AdvertImageShowListener {
        void onShow();
    }
}
