/*
 * Screen with an amount field and a title field, whose send button shows a toast through a
 * single-click aspect. The static initializer builds the join point static part before any click.
 * onClick wraps this fragment and a new join point in a CashFragment$AjcClosure1 and hands it to
 * SingleClickAspect's around advice. That advice may proceed into onClick_aroundBody0, which holds
 * the actual click body.
 */
package com.wellera.lvzhou.ui.fragment.contacts;

import android.os.Bundle;
import android.text.Editable;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import cn.leo.click.SingleClickAspect;

import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.base.BaseDefFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * @Description: 发红包
 */
public class CashFragment extends BaseDefFragment {

    /**
     * Filled once by ajc$preClinit in the static block; onClick relies on it being set before the
     * first click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    @BindView(R.id.et_sum)
    EditText etSum;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.tv_sum)
    TextView tvSum;

    static {
        ajc$preClinit();
    }

    // Static join point for the single-click aspect around onClick
    private static void ajc$preClinit() {
        Factory factory = new Factory("CashFragment.java", CashFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.wellera.lvzhou.ui.fragment.contacts.CashFragment", "", "",
                        "", "void"), 67);
    }

    /**
     * Each edit of the amount field shows the field's current text as a toast.
     */
    @OnTextChanged(value = R.id.et_sum, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable editable) {
        ToastUtils.showShort(editable);
    }

    public static CashFragment newInstance() {
        Bundle args = new Bundle();
        CashFragment fragment = new CashFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
    }

    /**
     * Body that runs when the aspect proceeds; both parameters are unused.
     */
    static final void onClick_aroundBody0(CashFragment fragment, JoinPoint point) {
        ToastUtils.showShort("发红包");
    }

    @OnClick(R.id.tv_send)
    public void onClick() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order matters: the closure reads index 0 as the fragment and index 1 as the join
            // point.
            Object[] state = {this, point};
            aspect.aroundJoinPoint(new CashFragment$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any throwable from the aspect, checked ones included, propagates unchanged.
            throw rethrow$(thrown);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_cash;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the unchecked cast never fails
        // and the original throwable is thrown as it is; the return type only lets callers write
        // throw.
        throw (T) thrown;
    }
}
