/*
 * Shows a vertical coupon list with 10dp gaps and links to the coupon instructions page. init
 * fills the adapter with a fixed list of strings before attaching it. Clicks on the two bound
 * views go through SingleClickAspect before onClickBody dispatches them, and of those only the
 * instructions link pushes a new page.
 */
package com.wellera.lvzhou.ui.fragment.home.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.home.shop.TicketListsAdapter;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.decoration.HorizontalDividerItemDecoration;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * <pre>
 * desc   : 宝贝优惠券
 * </pre>
 */
public class TicketListsFragment extends BaseDefFragment {

    /**
     * onClick 方法执行的静态连接点，供 SingleClickAspect 使用
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    /**
     * Bound to the count view; no code here writes to it.
     */
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private TicketListsAdapter mAdapter;

    /**
     * Backing list handed directly to the adapter, so changes to it show up once the adapter is
     * notified.
     */
    private ArrayList<String> mList = new ArrayList<>();

    static {
        // Builds the join point description once per class load, before any click can reach
        // onClick.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("TicketListsFragment.java", TicketListsFragment.class);
        // Describes onClick as a public void method taking one View named view, which is what
        // SingleClickAspect receives with each click.
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.wellera.lvzhou.ui.fragment.home.shop.TicketListsFragment",
                        "android.view.View", "view", "", "void"), 87);
    }

    /**
     * @return 返回新建的fragment
     */
    public static TicketListsFragment newInstance() {
        Bundle bundle = new Bundle();
        TicketListsFragment fragment = new TicketListsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 布局文件id
     *
     * @return the layout id
     */
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_ticket_lists;
    }

    /**
     * 初始化页面数据
     *
     * @param bundle bundle
     */
    @Override
    public void init(Bundle bundle) {
        initRecycler();
    }

    private void initRecycler() {
        // Fills the list with the five strings "0" through "4", one row each.
        for (int i = 0; i < 5; i++) {
            mList.add(String.valueOf(i));
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        // A transparent divider only adds a 10dp gap between rows.
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(_mActivity)
                .color(getResources().getColor(R.color.transparent))
                .sizeResId(R.dimen.dp_10)
                .build());
        mAdapter = new TicketListsAdapter(mList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Holds the real click handling, called from the closure once the aspect lets a click proceed.
     */
    static final void onClickBody(TicketListsFragment fragment, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.ll_parent:

                break;
            case R.id.tv_instruction:
                // Pushes the instructions page onto this fragment's stack.
                fragment.start(TicketInstructionFragment.newInstance());
                break;
            default:
                break;
        }
    }

    /**
     * Packs the fragment, view and join point into closure state and lets SingleClickAspect decide
     * whether the closure runs onClickBody. Any Throwable is rethrown unchanged through
     * sneakyThrow.
     */
    @OnClick({R.id.tv_instruction, R.id.ll_parent})
    public void onClick(View view) {
        // 点击经 SingleClickAspect 过滤后再执行 onClickBody
        try {
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, point};
            aspect.aroundJoinPoint(new TicketListsFragmentClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Rethrows any Throwable as it is without a throws clause; the return type lets callers write
     * "throw sneakyThrow(t)".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
