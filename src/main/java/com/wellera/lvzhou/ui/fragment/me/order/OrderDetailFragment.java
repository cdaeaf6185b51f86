/*
 * Shows one order's details and handles taps on its five action buttons. ButterKnife routes each
 * tap to onClick, which wraps it in a join point and a closure and hands it to SingleClickAspect.
 * The aspect decides whether to run onClick_aroundBody0, where the actual handling lives. The
 * static join-point description is built once when the class loads and is reused by every click.
 */
package com.wellera.lvzhou.ui.fragment.me.order;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.base.BaseDefFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class OrderDetailFragment extends BaseDefFragment {

    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        // Runs once at class load, so ajc$tjp_0 is ready before the first click builds a join
        // point from it.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("OrderDetailFragment.java", OrderDetailFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.wellera.lvzhou.ui.fragment.me.order.OrderDetailFragment",
                        "android.view.View", "view", "", "void"), 48);
    }

    public static OrderDetailFragment newInstance() {
        Bundle args = new Bundle();
        OrderDetailFragment fragment = new OrderDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_order_detail;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    /**
     * Static, so the fragment comes in as a parameter. Only the logistics button navigates,
     * pushing LogisticsFragment; the other buttons only show a toast, and unknown ids do nothing.
     */
    static final void onClick_aroundBody0(OrderDetailFragment fragment, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.tv_copy:
                ToastUtils.showShort("复制");
                break;
            case R.id.tv_refund:
                ToastUtils.showShort("退款");
                break;
            case R.id.tv_logistics:
                fragment.start(LogisticsFragment.newInstance());
                break;
            case R.id.tv_affirm:
                ToastUtils.showShort("确认收货");
                break;
            case R.id.tv_delete:
                ToastUtils.showShort("删除订单");
                break;
            default:
                break;
        }
    }

    /**
     * The id list must match the switch in onClick_aroundBody0; an id bound here but missing there
     * is ignored without notice.
     */
    @OnClick({R.id.tv_copy, R.id.tv_refund, R.id.tv_logistics, R.id.tv_affirm, R.id.tv_delete})
    public void onClick(View view) {
        // 点击先交给 SingleClickAspect 过滤重复点击，再执行 onClick_aroundBody0
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order matters: OrderDetailFragment$AjcClosure1 reads index 0 as the fragment, 1
            // as the view and 2 as the join point.
            Object[] state = {this, view, point};
            aspect.aroundJoinPoint(new OrderDetailFragment$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the aspect, checked or not, leaves onClick as it is, without
            // wrapping.
            throw rethrow$(throwable);
        }
    }

    /**
     * Throws the given Throwable through an unchecked cast to T; because T is inferred as an
     * unchecked type at the call site, checked exceptions pass without being declared. It never
     * returns, so the caller's throw only marks that path as ending.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
