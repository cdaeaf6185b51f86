/*
 * A full-width popup for the home entry advert. newInstance puts the advert in the arguments, and
 * onCreate copies its image URL, landing URL and show time. When the image responds, onCreateView
 * resizes GIFs and may start a seconds countdown. onStart sizes the window, blocks back and
 * cancel, then notifies the listener and reports the display. The dialog closes through the close
 * button, an image click that has a link, the countdown's end or dismissAndStopTime, and each path
 * records its own analytics event.
 */
package com.velvilor.wallet.home.advert.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.velvilor.analytics.api.auto.SPAutoTrackApi;
import com.velvilor.core.appertizers.SPLog;
import com.velvilor.core.util.SPDisplayUtil;
import com.velvilor.imageloader.SPEasyImageLoader;
import com.velvilor.imageloader.gif.SPGifImageView;
import com.velvilor.wallet.R;
import com.velvilor.wallet.framework.analysis_tool.SPAnalyUtils;
import com.velvilor.wallet.framework.analysis_tool.SPEventConstants;
import com.velvilor.wallet.framework.utils.SPCountDown;
import com.velvilor.wallet.home.advert.SPAdvertHelper;
import com.velvilor.wallet.home.advert.util.SPAdvertUtil;
import com.velvilor.wallet.home.bean.SPAdvertDetail;

import java.util.List;

/**
 * 主页入口广告弹窗
 */
public class SPEnterAdvertDialogFragment extends SPBaseDialogFragment implements View.OnClickListener,
        SPCountDown.OnCountDownListener, DialogInterface.OnKeyListener {
    /**
     * These stay null or 0 when the arguments or the advert are missing.
     */
    private String srcUrl;
    private String linkUrl;
    private int totalShowTime;
    /**
     * The last step from the countdown, reported with the close and home events; 0 before the
     * first tick or when there is no countdown.
     */
    private int mCurrentTime;
    private TextView mCountText;
    private SPCountDown mCountDown;
    private SPAdvertDetail advertDetail;

    private SPAdvertDialogListener listener;

    /**
     * The advert goes into the arguments, so it survives recreation. The listener is held only in
     * a field, so a recreated instance has none and skips onShow and onJump.
     */
    public static SPEnterAdvertDialogFragment newInstance(SPAdvertDetail advert, SPAdvertDialogListener listener) {
        SPEnterAdvertDialogFragment advertDialog = new SPEnterAdvertDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("enterAdvert", advert);
        advertDialog.setArguments(bundle);
        advertDialog.setListener(listener);
        return advertDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // If this is null, advertDetail stays null, and the stat methods it feeds read its
            // fields; use newInstance to create the dialog.
            advertDetail = (SPAdvertDetail) bundle.getSerializable("enterAdvert");
            if (advertDetail != null) {
                srcUrl = advertDetail.getImgUrl();
                linkUrl = advertDetail.landingUrl;
                totalShowTime = advertDetail.getShowTime();
            }
        } else {
            SPLog.w("EnterAdvertDialogFragment Arguments is NULL");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wifipay_layout_home_enter_advert, container, false);
        view.findViewById(R.id.wifipay_enter_advert_close).setOnClickListener(this);

        mCountText = (TextView) view.findViewById(R.id.wifipay_home_advert_countdowm);
        final SPGifImageView advertImg = (SPGifImageView) view.findViewById(R.id.wifipay_enter_advert_img);
        advertImg.setOnClickListener(this);
        // The callback runs for any result, including null. So the countdown starts when the image
        // responds, not when the dialog opens. Only byte[] (GIF) results are resized, with height
        // derived from the GIF's dimensions at the view's current width.
        SPEasyImageLoader.getInstance().bindImageToView(srcUrl, advertImg, 0, 0, new SPEasyImageLoader.IImageCallback() {
            @Override
            public void onImageResponse(Object result) {
                if (result instanceof byte[]) {
                    ViewGroup.LayoutParams PParams = advertImg.getLayoutParams();
                    PParams.width = advertImg.getWidth();
                    PParams.height = SPDisplayUtil.getHeightByRatio(advertImg.getGifWidth(), advertImg.getGifHeight(), advertImg.getWidth());
                    advertImg.setLayoutParams(PParams);
                }
                // With no positive show time the counter is hidden and there is no automatic
                // dismissal.
                if (totalShowTime > 0) {
                    mCountText.setVisibility(View.VISIBLE);
                    beginCount();
                } else {
                    mCountText.setVisibility(View.GONE);
                }
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        Dialog dialog = getDialog();

        if (dialog == null) {
            return;
        }

        Window dialogWindow = dialog.getWindow();

        if (dialogWindow == null) {
            return;
        }

        // Full display width with the window's existing height attribute, on a transparent
        // background.
        dialogWindow.setLayout(dm.widthPixels, dialogWindow.getAttributes().height);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));

        // onKey consumes the back key, and cancel and outside touches are off, so the dialog
        // leaves only through the paths that log an event or call dismissAndStopTime.
        dialog.setOnKeyListener(this);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        // onStart runs on every start of the fragment, so the listener call and show stats can
        // repeat if it is started again.
        doShow();
    }

    @Override
    public void onClick(View v) {
        SPAutoTrackApi.trackViewOnClick(v);
        if (v.getId() == R.id.wifipay_enter_advert_close) {
            dismissByClose();
        } else if (v.getId() == R.id.wifipay_enter_advert_img) {
            dismissByClick();
        }
    }

    /**
     * Stopping the countdown after dismissing prevents further ticks and another
     * onCountDownFinished.
     */
    public void dismissAndStopTime() {
        dismissAllowingStateLoss();
        if (mCountDown != null) {
            mCountDown.stopTime();
        }
    }

    @Override
    public void onCountDownFinished() {
        // Jumps and logs only when a link exists and the dialog is still showing; it is dismissed
        // either way.
        if (!TextUtils.isEmpty(linkUrl) && isShowing()) {
            if (listener != null) {
                listener.onJump(linkUrl);
            }
            String event = SPEventConstants.TCCOUNTFINISH;
            SPAnalyUtils.addEnterAdvert(getActivity(), event, SPAdvertHelper.ADVERT_HOME_ENTER_ID, srcUrl, linkUrl, "", advertDetail.adCode, advertDetail.contentId, advertDetail.contentName);
        }
        dismissAndStopTime();
    }

    @Override
    public void onCountDownRun(int totalstep, int step) {
        // The step value is shown as the remaining seconds; beginCount shows the total before the
        // first tick.
        mCurrentTime = step;
        setCountText(step);
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Consumes only the down action of back; every other key and action passes through.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            return true;
        }
        return false;
    }


    private void beginCount() {
        setCountText(totalShowTime);
        mCountDown = new SPCountDown(totalShowTime);
        mCountDown.setListener(this);
        // The counter text shows the full time before SPCountDown starts, here with 1000 as
        // runTime's argument.
        mCountDown.runTime(1000);
    }

    /**
     * For example, 5 is displayed as "5s".
     */
    private void setCountText(int time) {
        String text = time + "s";
        mCountText.setText(text);
    }

    public boolean isShowing() {
        Dialog dialog = getDialog();
        return dialog != null && dialog.isShowing();
    }

    private void doShow() {
        if (listener != null) {
            listener.onShow();
        }

        // The listener is notified before this check, so onShow still fires when the activity is
        // finishing, but the stats are skipped.
        if (!getActivity().isFinishing()) {
            statShow();
        }
    }

    public void dismissByClose() {
        String event = SPEventConstants.TCADVERTDIALOGQUIT;
        SPAnalyUtils.addEnterAdvert(getActivity(), event, SPAdvertHelper.ADVERT_HOME_ENTER_ID, srcUrl, linkUrl, mCurrentTime + "", advertDetail.adCode, advertDetail.contentId, advertDetail.contentName);
        dismissAndStopTime();
    }

    /**
     * Only records the event with the current countdown step; it does not dismiss the dialog.
     */
    public void clickHome() {
        String event = SPEventConstants.TCADVERTSYSTEMBACK;
        SPAnalyUtils.addEnterAdvert(getActivity(), event, SPAdvertHelper.ADVERT_HOME_ENTER_ID, srcUrl, linkUrl, mCurrentTime + "", advertDetail.adCode, advertDetail.contentId, advertDetail.contentName);
    }

    /**
     * The click is recorded even with an empty link, and in that case the dialog stays open.
     */
    public void dismissByClick() {
        statClick();
        if (!TextUtils.isEmpty(linkUrl)) {
            if (listener != null) {
                listener.onJump(linkUrl);
            }
            dismissAndStopTime();
        }
    }

    /**
     * Reports the dialog event, then both the show and the inview tracking URLs at once.
     */
    private void statShow() {
        String event = SPEventConstants.TCADDIALOGSHOW;
        SPAnalyUtils.addEnterAdvert(getActivity(), event, SPAdvertHelper.ADVERT_HOME_ENTER_ID, srcUrl, linkUrl, "", advertDetail.adCode, advertDetail.contentId, advertDetail.contentName);
        List<String> advertShowUrls = advertDetail.showUrls;
        if (getActivity() != null
                && advertShowUrls != null
                && advertShowUrls.size() > 0) {
            SPAdvertUtil.doReport(advertShowUrls);
        }

        List<String> advertInviewUrls = advertDetail.inviewUrls;
        if (getActivity() != null
                && advertInviewUrls != null
                && advertInviewUrls.size() > 0) {
            SPAdvertUtil.doReport(advertInviewUrls);
        }
    }

    private void statClick() {
        String event = SPEventConstants.TCADDIALOGCLICK;
        SPAnalyUtils.addEnterAdvert(getActivity(), event, SPAdvertHelper.ADVERT_HOME_ENTER_ID, srcUrl, linkUrl, "", advertDetail.adCode, advertDetail.contentId, advertDetail.contentName);
        List<String> advertClickUrls = advertDetail.clickUrls;
        if (getActivity() != null
                && advertClickUrls != null
                && advertClickUrls.size() > 0) {
            SPAdvertUtil.doReport(advertClickUrls);
        }
    }

    public void setListener(SPAdvertDialogListener listener) {
        this.listener = listener;
    }
}
