/*
 * Renders the home header: a themed bar with up to three buttons, each an icon and a label, plus a
 * balance line and a notice marquee. Construction inflates the layout, looks up every child view
 * and attaches the button click handler. initHeadView then supplies the mode and click listener
 * and starts the presenter. The presenter's response arrives in bindingData, which sorts the
 * elements by page type and passes the header group to setData. setData and refreshBalance share
 * the balance text through the balance field, and setMarquee forwards advert data to the marquee
 * child.
 */
package com.velvilor.wallet.home.homepage.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvilor.analytics.api.auto.SPAutoTrackApi;
import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.util.SPBehaviorUtil;
import com.velvilor.imageloader.SPEasyImageLoader;
import com.wellera.lvzhou.R;
import com.velvilor.wallet.bizbase.bean.SPTheme;
import com.velvilor.wallet.bizbase.moduleservices.SPModuleServiceManager;
import com.velvilor.wallet.bizbase.moduleservices.auth.SPIAuthService;
import com.velvilor.wallet.bizbase.net.SPBaseNetResponse;
import com.velvilor.wallet.bizbase.other.SPHostAppInfoHelper;
import com.velvilor.wallet.bizbase.store.SPStoreFactory;
import com.velvilor.wallet.framework.widget.SPRelativeLayout;
import com.velvilor.wallet.home.base.SPPresentBaseView;
import com.velvilor.wallet.home.bean.SPAdvertDetail;
import com.velvilor.wallet.home.bean.SPSettingType;
import com.velvilor.wallet.home.homepage.bean.SPApplicationBean;
import com.velvilor.wallet.home.homepage.bean.SPApplicationResp;
import com.velvilor.wallet.home.homepage.presenter.SPHomeHeadPresenter;
import com.velvilor.wallet.home.homepage.view.SPContract;
import com.velvilor.wallet.home.iface.SPHomeClickListener;
import com.velvilor.wallet.home.manager.SPHomeCatManager;
import com.velvilor.wallet.pay.pay.util.SPInitView;

import java.util.List;

/**
 * Home header View
 */

public class SPHomeHeadView extends SPPresentBaseView<SPHomeHeadPresenter> implements SPInitView, View.OnClickListener, SPContract.View {
    public static final String TAG = "HomeHeadView";
    private SPRelativeLayout btnLeft, btnMiddle, btnRight;
    private TextView tvLeft, tvMiddle, tvRight;
    private TextView tvBalance;
    private List<SPApplicationBean> data;
    private SPHomeClickListener homeClickListener;
    private ImageView imgLeft, imgMiddle, imgRight;
    private SPMarqueeView marqueeView;
    private String balance;
    private int childMode;
    public SPTheme theme;
    private LinearLayout layout_wifipay_view_home_head;
    /**
     * Fallback icons for the left, middle and right buttons, passed to the image loader in that
     * slot order.
     */
    private int[] defaultImage = {R.drawable.wifipay_home_header_bill_n, R.drawable.wifipay_home_header_remain_n
            , R.drawable.wifipay_home_header_bankcard_n};

    public SPHomeHeadView(Context context) {
        super(context);
        init();
    }

    public SPHomeHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SPHomeHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        LayoutInflater.from(getContext()).inflate(R.layout.wifipay_view_home_head, this);
        marqueeView = (SPMarqueeView) findViewById(R.id.wifipay_home_head_marquee);
        // Without a theme the layout's own background stays; the theme colour must be a string
        // Color.parseColor accepts, such as "#RRGGBB", or it throws IllegalArgumentException.
        theme = SPHostAppInfoHelper.getAppTheme();
        layout_wifipay_view_home_head = (LinearLayout) findViewById(R.id.layout_wifipay_view_home_head);
        if (theme != null) {
            layout_wifipay_view_home_head.setBackgroundColor(Color.parseColor(theme.getThemeColor()));
        }

        imgLeft = findViewById(R.id.wifipay_home_head_left_image);
        imgMiddle = findViewById(R.id.wifipay_home_head_middle_image);
        imgRight = findViewById(R.id.wifipay_home_head_right_image);
        tvLeft = findViewById(R.id.wifipay_home_head_left_text);
        tvMiddle = findViewById(R.id.wifipay_home_head_middle_text);
        tvBalance = findViewById(R.id.wifipay_home_head_content_balance);
        tvRight = findViewById(R.id.wifipay_home_head_right_text);

        btnLeft = findViewById(R.id.wifipay_rl_left);
        btnMiddle = findViewById(R.id.wifipay_rl_middle);
        btnRight = findViewById(R.id.wifipay_rl_right);
    }

    public void initHeadView(int childMode, SPHomeClickListener homeClickListener) {
        this.childMode = childMode;
        // childMode is assigned before binding because createPresenter reads it.
        this.homeClickListener = homeClickListener;
        // The presenter made during construction had no mode yet.
        bindPresenter();
        this.iPresenter.onPresenter();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        btnLeft.setOnClickListener(this);
        btnMiddle.setOnClickListener(this);
        btnRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Tracking runs before the guards, so rapid repeats and clicks made before data arrives
        // are still tracked even though they are ignored.
        SPAutoTrackApi.trackViewOnClick(v);
        // Clicks are dropped until setData has accepted a non-empty list.
        if (SPBehaviorUtil.isFastDoubleClick() || data == null) return;
        if (v == btnLeft) {
            // Buttons map to fixed indexes 0, 1 and 2; setData hides the middle button when the
            // list has fewer than two entries and the right button when it has fewer than three.
            homeClickListener.onClick(v, data.get(0), TAG, 0);
        } else if (v == btnMiddle) {
            homeClickListener.onClick(v, data.get(1), TAG, 1);
        } else if (v == btnRight) {
            homeClickListener.onClick(v, data.get(2), TAG, 2);
        }
    }

    @Override
    public void bindingData(SPBaseNetResponse data) {
        SPApplicationResp appRes = (SPApplicationResp) data;
        // Elements are split by pageType: WALLET_INDEX goes to listHeader, WALLET_MONEY to
        // listAlipay and anything else to listPay. For page types [WALLET_INDEX, OTHER,
        // WALLET_INDEX] the header gets two entries, so the left and middle buttons show and the
        // right one is hidden.
        if (appRes.resultObject.elementList.size() > 0) {
            for (SPApplicationBean ab : appRes.resultObject.elementList) {
                if (ab.pageType.equals(SPSettingType.WALLET_INDEX.name())) {
                    // Entries are appended to the lists already held in the response object, not
                    // to fresh ones.
                    appRes.resultObject.listHeader.add(ab);
                } else if (ab.pageType.equals(SPSettingType.WALLET_MONEY.name())) {
                    appRes.resultObject.listAlipay.add(ab);
                } else {
                    appRes.resultObject.listPay.add(ab);
                }
            }
        }
        // Only the header group is displayed; an empty or null header list leaves the buttons
        // unchanged.
        setData(appRes.resultObject.listHeader);
    }

    @Override
    public void onError(SPError error) {

    }

    @Override
    protected SPHomeHeadPresenter createPresenter() {
        return new SPHomeHeadPresenter(childMode);
    }

    /**
     * Each of the three buttons reads its own index; a button the list holds no entry for is
     * hidden and left unfilled. A null or empty list leaves the previous content and click data in
     * place.
     */
    public void setData(List<SPApplicationBean> data) {
        if (data != null && data.size() > 0) {
            this.data = data;
            btnMiddle.setVisibility(data.size() > 1 ? VISIBLE : GONE);
            btnRight.setVisibility(data.size() > 2 ? VISIBLE : GONE);
            // Slot 0 is always filled here because the guard above ensured at least one entry.
            int defaultImageRes = defaultImage[0];
            SPEasyImageLoader.getInstance().bindImageToView(data.get(0).iconUrl, imgLeft, defaultImageRes, 0);
            // homeHeadButtonShow is called once per filled slot with that slot's index.
            SPHomeCatManager.homeHeadButtonShow(data, 0);
            defaultImageRes = defaultImage[1];
            if (data.size() > 1) {
                SPEasyImageLoader.getInstance().bindImageToView(data.get(1).iconUrl, imgMiddle, defaultImageRes, 0);
                SPHomeCatManager.homeHeadButtonShow(data, 1);
            }
            defaultImageRes = defaultImage[2];
            if (data.size() > 2) {
                SPEasyImageLoader.getInstance().bindImageToView(data.get(2).iconUrl, imgRight, defaultImageRes, 0);
                SPHomeCatManager.homeHeadButtonShow(data, 2);
            }

            tvLeft.setText(data.get(0).elementName);
            if (data.size() > 1) tvMiddle.setText(data.get(1).elementName);
            if (data.size() > 2) tvRight.setText(data.get(2).elementName);

            // A non-empty value from refreshBalance wins; otherwise, when logged in, the value
            // stored under sp_balance_key is used; otherwise the text is left as it is. For
            // example, with balance null, a logged-in user and a stored "12.50", the text becomes
            // the currency prefix plus "12.50".
            if (!TextUtils.isEmpty(balance)) {
                tvBalance.setText("\u00a5 " + balance);
            } else {
                if (isLogin()) {
                    String localBalance = SPStoreFactory.createPersonalStore().get("sp_balance_key");
                    if (!TextUtils.isEmpty(localBalance)) {
                        tvBalance.setText("\u00a5 " + localBalance);
                    }
                }
            }
        }
    }

    private boolean isLogin() {
        // Reports not logged in when no auth service is registered.
        boolean isLogin = false;
        SPIAuthService authService = SPModuleServiceManager.getInstance().getAuthService();
        if (authService != null) {
            isLogin = authService.isLogin();
        }
        return isLogin;
    }

    public void refreshBalance(String balance) {
        // Stored so that a later setData shows this value instead of the stored one.
        this.balance = balance;

        if (TextUtils.isEmpty(balance)) {
            // An empty or null balance shows the placeholder string resource rather than an empty
            // line.
            tvBalance.setText(this.getContext().getString(R.string.wifipay_home_header_content_price));
        } else {
            tvBalance.setText("\u00a5 " + balance);
        }
    }

    public void setMarquee(SPAdvertDetail advertDetail) {
        // A null detail hides the marquee; the marquee's setData returns early on null, so its
        // previous text stays behind the hidden view.
        marqueeView.setVisibility(advertDetail != null ? VISIBLE : GONE);
        marqueeView.setData(advertDetail);
    }
}
