/*
 * Remark-editing page with three inputs for the remark, the company and the phone. Tapping the
 * toolbar's right text calls submit, which reads the three inputs as strings. init does nothing,
 * so the inputs start with whatever the layout gives them.
 */
package com.wellera.lvzhou.ui.fragment.association;

import android.os.Bundle;

import butterknife.BindView;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.widget.DeleteEditText;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * des: 修改备注
 **/
public class ModifyTheRemarkFragment extends BaseDefFragment {
    @BindView(R.id.toolbar)
    ActionBarCommon toolbar;
    @BindView(R.id.et_remark)
    DeleteEditText etRemark;
    @BindView(R.id.et_company)
    DeleteEditText etCompany;
    @BindView(R.id.et_phone)
    DeleteEditText etPhone;

    public static ModifyTheRemarkFragment newInstance() {
        Bundle args = new Bundle();
        ModifyTheRemarkFragment fragment = new ModifyTheRemarkFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        // Attached in initTitleBar, so the listener exists as soon as the toolbar is set up.
        toolbar.getRightTextView().setOnClickListener(v -> {
            submit();
        });

    }


    private void submit() {
        // Each input's current text is read into a local string.
        String remark = etRemark.getText().toString();
        String company = etCompany.getText().toString();
        String phone = etPhone.getText().toString();
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_modify_the_remark;
    }
}
