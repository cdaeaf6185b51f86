/*
 * Lists accounts in a recycler, filled at lazy init from DataServer.getLogisticsData, and wires
 * two controls. The toolbar's right text view calls change, which only shows a toast. The
 * add-account button goes through SingleClickAspect with a closure into handleClick, whose body is
 * empty, so nothing further happens if the aspect proceeds. init must run before onLazyInitView,
 * because the adapter it creates is filled there.
 */
package com.wellera.lvzhou.ui.fragment.me;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.me.UserAccountAdapter;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.data.DataServer;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * 切换账号
 */

public class SwitchAccountFragment extends BaseDefFragment {
    //点击防抖切面使用的连接点
    private static final JoinPoint.StaticPart CLICK_JOIN_POINT;

    static {
        // Static join point for the no-argument onClick, built once when the class loads and
        // reused on every click.
        Factory factory = new Factory("SwitchAccountFragment.java", SwitchAccountFragment.class);
        CLICK_JOIN_POINT = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.wellera.lvzhou.ui.fragment.me.SwitchAccountFragment", "", "",
                        "", "void"), 85);
    }

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolbar)
    ActionBarCommon toolbar;
    private UserAccountAdapter mAdapter;

    public static SwitchAccountFragment newInstance() {
        Bundle args = new Bundle();
        SwitchAccountFragment fragment = new SwitchAccountFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_switch_account;
    }


    @Override
    public void init(Bundle savedInstanceState) {
        initRecycler();
    }
    @Override
    protected void initTitleBar(){
        super.initTitleBar();
        // The listener is attached after super.initTitleBar, which runs first.
        toolbar.getRightTextView().setOnClickListener(v->{
            change();
        });
    }

    private void change() {
        ToastUtils.showShort("切换账号");

    }

    private void initRecycler() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        // Created with null data; onLazyInitView supplies the list.
        mAdapter = new UserAccountAdapter(null);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Relies on init having already created mAdapter.
        mAdapter.setNewData(DataServer.getLogisticsData());
    }


    /**
     * 点击事件，经 SingleClickAspect 防止重复点击
     */
    @OnClick(R.id.btn_add_account)
    public void onClick() {
        try {
            // The state order must match the casts in SwitchAccountFragmentClickClosure.run: index
            // 0 is the fragment, 1 is the join point.
            JoinPoint point = Factory.makeJP(CLICK_JOIN_POINT, this, this);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, point};
            aspect.aroundJoinPoint(new SwitchAccountFragmentClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Passes any Throwable out unchanged, including checked ones.
            throw rethrow(throwable);
        }
    }

    /**
     * Target of the aspect-wrapped add-account click; its body is empty.
     */
    static final void handleClick(SwitchAccountFragment fragment, JoinPoint point) {
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Unchecked generic cast, so the original throwable propagates unchanged and the method
        // never returns.
        throw (T) thrown;
    }
}
