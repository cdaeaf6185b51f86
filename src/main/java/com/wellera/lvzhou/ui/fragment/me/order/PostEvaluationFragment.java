/*
 * Shows the post-evaluation form. Tapping the toolbar's right text calls submit, which replaces
 * this screen with EvaluationSuccessFragment.
 */
package com.wellera.lvzhou.ui.fragment.me.order;

import android.os.Bundle;

import butterknife.BindView;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.ui.fragment.me.EvaluationSuccessFragment;

import per.goweii.actionbarex.common.ActionBarCommon;

public class PostEvaluationFragment extends BaseDefFragment {

    @BindView(R.id.toolbar)
    ActionBarCommon toolbar;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_post_evaluation;
    }

    public static PostEvaluationFragment newInstance() {
        Bundle args = new Bundle();
        PostEvaluationFragment fragment = new PostEvaluationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        // Needs toolbar bound before this runs; the listener is attached after the base title-bar
        // setup.
        toolbar.getRightTextView().setOnClickListener(v -> submit());
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    private void submit(){

        // startWithPop opens the success screen and removes this one, so pressing back does not
        // return to the form.
        startWithPop(EvaluationSuccessFragment.newInstance());
    }
}
