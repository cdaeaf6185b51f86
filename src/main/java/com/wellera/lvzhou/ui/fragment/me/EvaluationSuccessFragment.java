/*
 * Shows an evaluation-success screen with a divider-separated list filled from
 * DataServer.getCommodityData, and routes its two button clicks through SingleClickAspect so
 * repeated taps can be held back. init builds the RecyclerView and an empty adapter first, and
 * onLazyInitView later fills that same adapter, so it depends on init having run. A tap enters
 * onClick, which packs the fragment, the view and a join point into
 * EvaluationSuccessFragment$AjcClosure1 and hands it to the aspect. If the aspect proceeds,
 * onClickAroundBody runs, and only the see-evaluation button does anything: it starts
 * EvaluateListFragment.
 */
package com.wellera.lvzhou.ui.fragment.me;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.me.EvaluationAdapter;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.data.DataServer;
import com.wellera.lvzhou.decoration.HorizontalDividerItemDecoration;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 评论成功
 */
public class EvaluationSuccessFragment extends BaseDefFragment {

    /**
     * Built once in the static initializer and reused for every click's join point.
     */
    private static JoinPoint.StaticPart sClickJoinPoint = null;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private EvaluationAdapter mAdapter;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("EvaluationSuccessFragment.java", EvaluationSuccessFragment.class);
        // Describes onClick as it is declared below: public, one View parameter named view, void
        // return.
        sClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.wellera.lvzhou.ui.fragment.me.EvaluationSuccessFragment",
                        "android.view.View", "view", "", "void"), 76);
    }

    public static EvaluationSuccessFragment newInstance() {
        Bundle args = new Bundle();
        EvaluationSuccessFragment fragment = new EvaluationSuccessFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initRecycler();
    }

    private void initRecycler() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(_mActivity)
                .color(_mActivity.getResources().getColor(R.color.whiteF7))
                .sizeResId(R.dimen.dp_1)
                .build());
        // Starts with null data; the rows arrive in onLazyInitView.
        mAdapter = new EvaluationAdapter(null);
        mRecyclerView.setAdapter(mAdapter);
    }


    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        mAdapter.setNewData(DataServer.getCommodityData());
    }

    /**
     * Switches on the id of the clicked view.
     */
    static final void onClickAroundBody(EvaluationSuccessFragment fragment, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.tv_go_home:
                break;
            case R.id.tv_see_evaluation:
                fragment.start(EvaluateListFragment.newInstance());
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.tv_go_home, R.id.tv_see_evaluation})
    public void onClick(View view) {
        // 交给 SingleClickAspect 处理，防止重复点击
        try {
            JoinPoint joinPoint = Factory.makeJP(sClickJoinPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, joinPoint};
            // The click body runs only if the aspect proceeds through this closure.
            aspect.aroundJoinPoint(new EvaluationSuccessFragment$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_evaluation_success;
    }

    /**
     * Rethrows any Throwable unchanged without declaring it: T is inferred as RuntimeException at
     * the call, and the RuntimeException return type lets callers write throw so the compiler sees
     * the catch block end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
