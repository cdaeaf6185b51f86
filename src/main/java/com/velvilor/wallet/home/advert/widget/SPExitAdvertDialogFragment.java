/*
 * Shows a full-width exit advert dialog over an activity, built from an SPAdvertDetail passed in
 * through the fragment arguments. onCreate unpacks the advert's image and landing URLs.
 * onCreateView loads the image and wires the close icon, the underlined abandon text and the image
 * to onClick. onStart sizes the window and runs the show reporting. Each user action records an
 * analytics event with the same advert fields, then dismisses the dialog, hands a landing URL to
 * the listener through onJump, or finishes the host activity. The shown flag is kept in the saved
 * instance state so show reporting runs once across restarts.
 */
package com.velvilor.wallet.home.advert.widget;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvilor.analytics.api.auto.SPAutoTrackApi;
import com.velvilor.core.appertizers.SPLog;
import com.velvilor.core.util.SPDisplayUtil;
import com.velvilor.core.util.SPResourcesUtil;
import com.velvilor.imageloader.SPEasyImageLoader;
import com.velvilor.imageloader.gif.SPGifImageView;
import com.velvilor.wallet.R;
import com.velvilor.wallet.framework.analysis_tool.SPAnalyUtils;
import com.velvilor.wallet.home.advert.SPAdvertHelper;
import com.velvilor.wallet.home.advert.util.SPAdvertUtil;
import com.velvilor.wallet.home.bean.SPAdvertDetail;

import java.util.List;

/**
 * 退出广告
 */
public class SPExitAdvertDialogFragment extends  DialogFragment implements View.OnClickListener, DialogInterface.OnKeyListener{
    /**
     * Source of the adCode, contentId and contentName sent with every event, and of the report URL
     * lists; read in onCreate from the "exitAdvert" argument.
     */
    private SPAdvertDetail advertDetail;
    private String srcUrl;
    private String linkUrl;
    /**
     * Sent as the advert id with every event except the abandon jump, which sends the abandon
     * advert id instead.
     */
    private String advertId = SPAdvertHelper.ADVERT_HOME_EXIT_ID;
    /**
     * Held only as a field and not put in any bundle, so a fragment recreated by the system has a
     * null listener unless setListener is called again; onShow and onJump are then skipped.
     */
    private SPAdvertDialogListener listener;
    /**
     * Becomes true when doShow runs in onStart, and is restored from "exitAdvertShown" in
     * onCreate.
     */
    private boolean shown;

    /**
     * The advert goes into the arguments so it is still there after the fragment is recreated,
     * while the listener is only set on this instance.
     */
    public static SPExitAdvertDialogFragment newInstance(SPAdvertDetail advert, SPAdvertDialogListener listener) {
        SPExitAdvertDialogFragment advertDialog = new SPExitAdvertDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("exitAdvert", advert);
        advertDialog.setArguments(bundle);
        advertDialog.setListener(listener);
        return advertDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored before onStart reads it, so a recreated dialog does not report its show a
        // second time.
        if (savedInstanceState != null) {
            shown = savedInstanceState.getBoolean("exitAdvertShown");
        }
        // Without arguments or an advert, srcUrl and linkUrl stay null, and the image load and
        // events get null URLs.
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.advertDetail = (SPAdvertDetail) arguments.getSerializable("exitAdvert");
            if (advertDetail != null) {
                srcUrl = advertDetail.getImgUrl();
                linkUrl = advertDetail.landingUrl;
            }
        } else {
            SPLog.w("ExitAdvertDialogFragment Arguments is NULL");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.wifipay_layout_home_exit_advert, container, false);
        ImageView imgClose = (ImageView) rootView.findViewById(R.id.wifipay_exit_advert_close);
        imgClose.setOnClickListener(this);
        TextView textAbandon = (TextView) rootView.findViewById(R.id.wifipay_exit_advert_text);
        // Wrapping the string in u tags makes Html.fromHtml render the abandon text underlined.
        textAbandon.setText(Html.fromHtml("<u>" + SPResourcesUtil.getString(R.string.wifipay_exit_advert_abandon) + "</u>"));
        textAbandon.setOnClickListener(this);
        final SPGifImageView advertImg = (SPGifImageView) rootView.findViewById(R.id.wifipay_exit_advert_img);
        SPEasyImageLoader.getInstance().bindImageToView(srcUrl, advertImg, 0, 0, new SPEasyImageLoader.IImageCallback() {
            @Override
            public void onImageResponse(final Object imgObj) {
                // Only a byte[] response resizes the view: the width stays the view's current
                // width and getHeightByRatio derives the height from the GIF's own width and
                // height, so the image is not stretched.
                if (imgObj instanceof byte[]) {
                    ViewGroup.LayoutParams params = advertImg.getLayoutParams();
                    params.width = advertImg.getWidth();
                    params.height = SPDisplayUtil.getHeightByRatio(advertImg.getGifWidth(), advertImg.getGifHeight(), advertImg.getWidth());
                    advertImg.setLayoutParams(params);
                }
            }
        });
        advertImg.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The screen metrics supply widthPixels so the dialog window spans the full screen width
        // while keeping its current height.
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
        dialogWindow.setLayout(dm.widthPixels, dialogWindow.getAttributes().height);
        // A transparent window background lets only the layout's own content show around the
        // advert.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses are routed to onKey, and touches outside do not cancel the dialog, so it
        // closes only through its own controls or the back key.
        dialog.setOnKeyListener(this);
        dialog.setCanceledOnTouchOutside(false);
        // Runs only on first display, so the listener's onShow and the show reports do not fire
        // again when the fragment restarts.
        if (!shown) {
            shown = true;
            doShow();
        }
    }

    @Override
    public void onClick(View v) {
        SPAutoTrackApi.trackViewOnClick(v);
        if (v.getId() == R.id.wifipay_exit_advert_text) {
            dismissByClickAbandon();
        } else if (v.getId() == R.id.wifipay_exit_advert_close) {
            dismissByClose();
        } else if (v.getId() == R.id.wifipay_exit_advert_img) {
            dismissByClick();
        }
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Acting only on ACTION_DOWN handles each back press once; returning true consumes the
        // key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) { //按返回键，直接退出
            return finishActivity(true);
        }
        return false;
    }

    /**
     * Records homeBackAdBack for a back press or homeBackAdGiveup otherwise, then dismisses and
     * finishes the host activity. When the dialog is not showing or the fragment has no activity,
     * it does nothing and returns false, so onKey lets the key through.
     */
    private boolean finishActivity(boolean isPressBack) {
        if (this.isShowing() && getActivity() != null) {
            if (isPressBack) {
                String eventId = "homeBackAdBack";
                SPAnalyUtils.addinterceptAdClick(getActivity(), eventId, advertId, srcUrl, linkUrl, advertDetail.adCode, advertDetail.contentId, advertDetail.contentName);
            } else {
                String eventId = "homeBackAdGiveup";
                SPAnalyUtils.addinterceptAdClick(getActivity(), eventId, advertId, srcUrl, linkUrl, advertDetail.adCode, advertDetail.contentId, advertDetail.contentName);
            }
            this.dismiss();
            getActivity().finish();//按返回键，直接退出
            return true;
        }

        return false;
    }

    /**
     * getDialog returns null when the fragment is not shown as a dialog, so both checks are needed
     * before reporting visible.
     */
    public boolean isShowing() {
        Dialog dialog = this.getDialog();
        if (dialog != null && dialog.isShowing()) {
            return true;
        }
        return false;
    }

    /**
     * Reached only from onStart while shown is false.
     */
    private void doShow() {
        if (listener != null) {
            listener.onShow();
        }
        statShow();
    }

    /**
     * Dismisses without finishing the activity, so the user stays on the page behind the dialog.
     */
    public void dismissByClose() {
        String eventId = "homeBackAdClose";
        SPAnalyUtils.addinterceptAdClick(getActivity(), eventId, advertId, srcUrl, linkUrl, advertDetail.adCode, advertDetail.contentId, advertDetail.contentName);
        this.dismiss();
    }

    /**
     * Only records the event; the dialog stays open and the caller decides what follows.
     */
    public void clickHome(){
        String eventId = "homeAdSystemBack";
        SPAnalyUtils.addinterceptAdClick(getActivity(), eventId, advertId, srcUrl, linkUrl, advertDetail.adCode, advertDetail.contentId, advertDetail.contentName);
    }

    /**
     * With no cached abandon advert or an empty landing URL, falls back to the give-up path, which
     * finishes the activity. Otherwise it logs under the abandon advert id with an empty image URL
     * and the abandon landing URL, but with the exit advert's adCode, contentId and contentName.
     * It then jumps and dismisses without finishing the activity.
     */
    private void dismissByClickAbandon() {
        SPAdvertDetail abandonAdvertDetail = SPAdvertUtil.getAdvertDetailCache(getActivity(), SPAdvertHelper.ADVERT_HOME_EXIT_ABANDON_ID);
        if (abandonAdvertDetail == null || TextUtils.isEmpty(abandonAdvertDetail.landingUrl)) {
            finishActivity(false);//退出广告点击放弃的统计
            return;
        }

        String eventId = "homeBackAdGiveup";
        SPAnalyUtils.addinterceptAdClick(getActivity(), eventId, SPAdvertHelper.ADVERT_HOME_EXIT_ABANDON_ID, "", abandonAdvertDetail.landingUrl, advertDetail.adCode, advertDetail.contentId, advertDetail.contentName);

        if (listener != null) {
            listener.onJump(abandonAdvertDetail.landingUrl);
        }

        this.dismiss();
    }

    /**
     * The click is recorded and reported even when linkUrl is empty; in that case the dialog stays
     * open.
     */
    public void dismissByClick() {
        statClick();
        if (!TextUtils.isEmpty(linkUrl)) {
            if (listener != null) {
                listener.onJump(linkUrl);
            }
            this.dismiss();
        }
    }

    /**
     * Sends the show event, then the show and in-view URL lists together at display time; each
     * list is sent only when it is non-empty and the fragment is attached.
     */
    private void statShow() {
        String eventId = "homeBackAdShow";
        SPAnalyUtils.addinterceptAdClick(getActivity(), eventId, advertId, srcUrl, linkUrl, advertDetail.adCode, advertDetail.contentId, advertDetail.contentName);
        List<String> showUrls = advertDetail.showUrls;
        if (getActivity() != null && showUrls != null && showUrls.size() > 0) {
            SPAdvertUtil.doReport(showUrls);
        }

        List<String> inviewUrls = advertDetail.inviewUrls;
        if (getActivity() != null && inviewUrls != null && inviewUrls.size() > 0) {
            SPAdvertUtil.doReport(inviewUrls);
        }
    }

    /**
     * The click URL list follows the same non-empty and attached checks as the show lists.
     */
    private void statClick() {
        String eventId = "homeBackAdClick";
        SPAnalyUtils.addinterceptAdClick(getActivity(), eventId, advertId, srcUrl, linkUrl, advertDetail.adCode, advertDetail.contentId, advertDetail.contentName);
        List<String> clickUrls = advertDetail.clickUrls;
        if (getActivity() != null && clickUrls != null && clickUrls.size() > 0) {
            SPAdvertUtil.doReport(clickUrls);
        }
    }

    /**
     * Must be set before onStart first runs for the onShow call to reach it.
     */
    public void setListener(SPAdvertDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreate so the one-time show survives recreation.
        outState.putBoolean("exitAdvertShown", shown);
    }

    /**
     * 页面销毁
     */
    @Override
    public void onDestroy() {
        // This hook and the lifecycle hooks below call super and then forward the same event to
        // SPAutoTrackApi.
        super.onDestroy();
        SPAutoTrackApi.trackFragmentDestroy(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SPAutoTrackApi.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        SPAutoTrackApi.trackFragmentResume(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SPAutoTrackApi.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SPAutoTrackApi.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
