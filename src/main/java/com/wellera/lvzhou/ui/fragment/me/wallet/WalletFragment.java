/*
 * Shows the wallet screen and opens the bank card list or the bill list when those views are
 * tapped. Each click first reaches onClick, which packs the fragment, the view and a join point
 * into WalletFragment$AjcClosure1 and hands the closure to SingleClickAspect. When the aspect lets
 * the call through, the closure calls onClickBody, which does the navigation. The join point's
 * static part is built once when the class loads, so every click reuses it.
 */
package com.wellera.lvzhou.ui.fragment.me.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.base.BaseFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class WalletFragment extends BaseFragment {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    @BindView(R.id.tv_balance)
    TextView tvBalance;

    static {
        ajc$preClinit();
    }

    /**
     * Runs from the static initializer, so ajc$tjp_0 describes onClick's signature before any
     * click builds a join point from it.
     */
    private static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("WalletFragment.java", WalletFragment.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.wellera.lvzhou.ui.fragment.me.wallet.WalletFragment",
                "android.view.View", "view", "", "void"), 52);
    }

    public static WalletFragment newInstance() {
        Bundle args = new Bundle();
        WalletFragment fragment = new WalletFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_wallet;
    }

    @Override
    public void init(Bundle savedInstanceState) {
    }

    static final void onClickBody(WalletFragment fragment, View view, JoinPoint point) {
        // Balance and withdraw are bound to onClick as well but have no case here, so taps on them
        // pass through the aspect and then do nothing.
        switch (view.getId()) {
            case R.id.tv_bank_card:
                fragment.start(BankCardListFragment.newInstance());
                break;
            case R.id.tv_bill:
                fragment.start(BillListFragment.newInstance());
                break;
        }
    }

    // The click is routed through SingleClickAspect to suppress repeated clicks
    @OnClick({R.id.tv_balance, R.id.tv_withdraw, R.id.tv_bill, R.id.tv_bank_card})
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order must match the casts in WalletFragment$AjcClosure1.run: fragment, then
            // view, then join point.
            Object[] state = {this, view, point};
            aspect.aroundJoinPoint(new WalletFragment$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Throws its argument as it is. The cast to T is erased, so a checked exception escapes
     * without a throws clause. The RuntimeException return type only lets callers write throw
     * rethrow$(e); the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
