/*
 * Lets the user send a refund or exchange request for one order. newInstance packs the order
 * number, goods name, image, payment text and a boolean into the arguments. init() reads them,
 * shows the refund toolbar when the boolean is true and the exchange toolbar otherwise, fills the
 * goods summary and builds the reason popup. The popup holds a pending reason in cancel_order and
 * copies it into return_reason only on confirm. The confirm button then sends that reason with the
 * typed description through Reason(), and on success the fragment posts an event with the response
 * and pops itself.
 */
package com.wellera.lvzhou.ui.fragment.me.order;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.api.OrderApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.model.home.shopcar.AddressModel;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.widget.RoundImageView;
import com.wellera.lvzhou.widget.popup.EasyPopup;

import per.goweii.actionbarex.common.ActionBarCommon;
import per.goweii.actionbarex.common.OnActionBarChildClickListener;

/**
 * @Describe 退换货
 */
public class OrderReturnFragment extends BaseDefFragment implements View.OnClickListener {

    @BindView(R.id.tv_return_policy)
    TextView tv_return_policy;
    @BindView(R.id.et_return_policy)
    EditText et_return_policy;
    @BindView(R.id.rl_return_policy)
    RelativeLayout rl_return_policy;
    @BindView(R.id.rl_return_reason)
    RelativeLayout rl_return_reason;
    @BindView(R.id.rl_return_type)
    RelativeLayout rl_return_type;
    @BindView(R.id.rl_return_reason_number)
    RelativeLayout rl_return_reason_number;
    @BindView(R.id.tv_return_reason)
    TextView tv_return_reason;
    @BindView(R.id.tv_return_reason_number)
    TextView tv_return_reason_number;
    @BindView(R.id.tv_return_type)
    TextView tv_return_type;
    @BindView(R.id.toolbar_refund)
    ActionBarCommon toolbar_refund;
    @BindView(R.id.toolbar_exchange)
    ActionBarCommon toolbar_exchange;
    @BindView(R.id.iv_avatar)
    RoundImageView iv_avatar;
    @BindView(R.id.tv_total_price)
    TextView tv_total_price;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_returnreason)
    TextView tv_returnreason;
    @BindView(R.id.tv_returnreason_number)
    TextView tv_returnreason_number;
    @BindView(R.id.tv_returntype)
    TextView tv_returntype;
    /**
     * These four values come straight from the arguments. The image, name and payment are only
     * displayed, while order_no identifies the order in the request.
     */
    private String order_no;
    private String goods_img;
    private String name;
    private String payment;
    /**
     * Built once in init() and reused each time the reason row is tapped.
     */
    private EasyPopup mPopup;
    /**
     * Holds the pending reason while the popup is open. Cancel resets it to empty, and confirm
     * copies it into return_reason.
     */
    private String cancel_order;
    /**
     * This is the confirmed reason sent with the request. It stays empty until a reason is
     * confirmed in the popup, so submitting first sends an empty reason.
     */
    private String return_reason = "";
    /**
     * true shows the refund toolbar, and false shows the exchange toolbar and hides the type row.
     * Missing arguments leave it false.
     */
    private boolean type;

    public static OrderReturnFragment newInstance(String order_no, String name, String goods_img, String payment,boolean type) {
        Bundle args = new Bundle();
        OrderReturnFragment fragment = new OrderReturnFragment();
        args.putString("order_no", order_no);
        args.putString("goods_img", goods_img);
        args.putString("name", name);
        args.putString("payment", payment);
        args.putBoolean("type",type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_order_return;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            order_no = arguments.getString("order_no");
            goods_img = arguments.getString("goods_img");
            name = arguments.getString("name");
            payment = arguments.getString("payment");
            type = arguments.getBoolean("type");
        }
        // Exchange mode hides rl_return_type. The other branch leaves that row's visibility as the
        // layout sets it.
        if (!type){
            toolbar_exchange.setVisibility(View.VISIBLE);
            toolbar_refund.setVisibility(View.GONE);
            rl_return_type.setVisibility(View.GONE);
        }else {
            toolbar_refund.setVisibility(View.VISIBLE);
            toolbar_exchange.setVisibility(View.GONE);
        }
        // Both toolbars get a back handler because either one may be the visible one.
        toolbar_refund.setOnLeftIconClickListener(new OnActionBarChildClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        toolbar_exchange.setOnLeftIconClickListener(new OnActionBarChildClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        GlideLoader.loadUrlImage(_mActivity, goods_img, iv_avatar);
        tv_content.setText(name);
        tv_total_price.setText(payment);
        // The amount row reuses the payment text passed in, so it matches the total shown above.
        tv_return_reason_number.setText(payment);
        initCancellationPop();
    }

    /**
     * The order number, the type code, the confirmed reason and the description vary in this
     * request, and the other arguments are fixed.
     */
    private void Reason(String type){
        // The description is read from the edit text at send time, so edits made after confirming
        // the reason are still included.
        RxHttpUtils.createApi(OrderApi.class)
                .getReason(MyApplication.getAccessToken(),
                        order_no, type, return_reason,
                        et_return_policy.getText().toString(), "1")
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<AddressModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // On failure only a toast appears, and the fragment stays open so the user
                        // can send again.
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(AddressModel data) {
                        // The response is forwarded to EventBus subscribers under the event code
                        // 131088 before the fragment pops.
                        EventBusUtil.sendEvent(new Event<>(131088, data));
                        pop();
                    }
                });
    }

    @Override
    @OnClick({R.id.rv_confirm, R.id.rl_return_reason, R.id.rl_return_type})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.rl_return_reason:
                // The popup is anchored at the bottom of the window with no offset.
                mPopup.showAtLocation(v, Gravity.BOTTOM, 0, 0);
            break;
            case R.id.rv_confirm:
                // The type code follows the mode read in init: "6" when type is true and "7" when
                // it is false.
                Reason(type?"6":"7");
            break;
        }
    }

    private void initCancellationPop() {
        // Presetting the pending reason here means that confirming without touching any option
        // records this first preset text.
        cancel_order = "我不想买了";
        mPopup = EasyPopup.create()
                .setContext(_mActivity)
                .setContentView(R.layout.layout_order_reasont, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                .setFocusAndOutsideEnable(false)
                .setBackgroundDimEnable(true)
                .setDimValue(0.5f)
                .setOnViewListener((view, popup) -> {
                    // Cancel discards the pending choice by clearing it. Reopening the popup and
                    // confirming without picking an option then records an empty reason.
                    view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
                        cancel_order = "";
                        popup.dismiss();
                    });
                    view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
                        // Only confirm copies the pending reason into the visible row and into the
                        // reason that submit sends.
                        tv_return_reason.setText(cancel_order);
                        return_reason = cancel_order;
                        popup.dismiss();
                    });
                    // Each of the six radio buttons copies its own label into the pending reason
                    // when tapped. The equality check only skips reassigning the same text.
                    view.findViewById(R.id.rb_reason1).setOnClickListener(v -> {
                        if (!((RadioButton) v).getText().toString().equals(cancel_order)) {
                            cancel_order = ((RadioButton) v).getText().toString();
                        }
                    });
                    view.findViewById(R.id.rb_reason2).setOnClickListener(v -> {
                        if (!((RadioButton) v).getText().toString().equals(cancel_order)) {
                            cancel_order = ((RadioButton) v).getText().toString();
                        }
                    });
                    view.findViewById(R.id.rb_reason3).setOnClickListener(v -> {
                        if (!((RadioButton) v).getText().toString().equals(cancel_order)) {
                            cancel_order = ((RadioButton) v).getText().toString();
                        }
                    });
                    view.findViewById(R.id.rb_reason4).setOnClickListener(v -> {
                        if (!((RadioButton) v).getText().toString().equals(cancel_order)) {
                            cancel_order = ((RadioButton) v).getText().toString();
                        }
                    });
                    view.findViewById(R.id.rb_reason5).setOnClickListener(v -> {
                        if (!((RadioButton) v).getText().toString().equals(cancel_order)) {
                            cancel_order = ((RadioButton) v).getText().toString();
                        }
                    });
                    // The last preset follows the same pattern. A new option needs its own
                    // listener here as well as a button in the popup layout.
                    view.findViewById(R.id.rb_reason6).setOnClickListener(v -> {
                        if (!((RadioButton) v).getText().toString().equals(cancel_order)) {
                            cancel_order = ((RadioButton) v).getText().toString();
                        }
                    });
                })
                .apply();
    }
}
