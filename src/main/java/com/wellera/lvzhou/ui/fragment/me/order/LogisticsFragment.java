/*
 * Shows a logistics detail page built around a VerticalStepView that holds a fixed list of
 * tracking steps. init calls initStepView once; it builds the step texts and sets up the view
 * through a chain of setters, each of which returns the view for the next call. The page's only
 * navigation is in onClick, which opens LogisticsComplaintsFragment from the complain button.
 */
package com.wellera.lvzhou.ui.fragment.me.order;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.leo.click.SingleClick;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.widget.RoundImageView;
import com.wellera.lvzhou.widget.stepview.VerticalStepView;

import java.util.ArrayList;
import java.util.List;

/**
 * 物流详情
 */
public class LogisticsFragment extends BaseDefFragment {
    @BindView(R.id.iv_avatar)
    RoundImageView ivAvatar;
    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.tv_logistics)
    TextView tvLogistics;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_odd)
    TextView tvOdd;
    @BindView(R.id.step_View)
    VerticalStepView mStepView;

    public static LogisticsFragment newInstance() {
        Bundle args = new Bundle();
        LogisticsFragment fragment = new LogisticsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_logistics;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initStepView();
    }

    private void initStepView() {
        // Five tracking entries in display order. The last entry contains line breaks, so it spans
        // several lines of text.
        List<String> data = new ArrayList<>();
        data.add("您的订单已导入，商家正在通知快递公司取件");
        data.add("【扬州市物流中心】已收件，揽投人：张三 2019-10-23 15:22:12");
        data.add("离开【扬州市物流中心】，下一站【北京市物流中心】（经转）2019-10-23 15:22:12");
        data.add("到达【北京市物流中心】（经转）2019-10-24 05:55:23");
        data.add("已签收【北京市】快件已在北京黄港签收\n签收人：xxx如有疑问请电联1800000000\n2019-10-24 10:10:10");
        // The completed position is data.size() - 2, which is 3 for these five entries, and it
        // moves whenever entries are added or removed. Both line colours are gray60, so only the
        // text colour (gray10 against gray60) and the icons tell finished steps apart from pending
        // ones.
        mStepView.setStepsViewIndicatorComplectedPosition(data.size() - 2)
                .setStepViewTexts(data)
                .setTextSize(12)
                .setLinePaddingProportion(0.85f)
                .setStepsViewIndicatorCompletedLineColor(ContextCompat.getColor(_mActivity, R.color.gray60))
                .setStepsViewIndicatorUnCompletedLineColor(ContextCompat.getColor(_mActivity, R.color.gray60))
                .setStepViewComplectedTextColor(ContextCompat.getColor(_mActivity, R.color.gray10))
                .setStepViewUnComplectedTextColor(ContextCompat.getColor(_mActivity, R.color.gray60))
                .setStepsViewIndicatorCompleteIcon(ContextCompat.getDrawable(_mActivity, R.mipmap.ic_complted))
                .setStepsViewIndicatorDefaultIcon(ContextCompat.getDrawable(_mActivity, R.drawable.default_icon))
                .setStepsViewIndicatorAttentionIcon(ContextCompat.getDrawable(_mActivity, R.mipmap.ic_check_all));
    }


    @SingleClick
    @OnClick({R.id.tv_copy, R.id.tv_complain})
    public void onClick(View view) {
        // Both tv_copy and tv_complain are bound to this handler, but only tv_complain has a case.
        // It pushes a new LogisticsComplaintsFragment with start(), and any other id reaches the
        // empty default branch.
        switch (view.getId()) {
            case R.id.tv_complain:
                start(LogisticsComplaintsFragment.newInstance());
                break;
            default:
                break;
        }
    }
}
