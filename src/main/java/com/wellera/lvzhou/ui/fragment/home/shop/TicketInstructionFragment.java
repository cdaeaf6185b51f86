/*
 * Shows the coupon instructions page, which TicketListsFragment opens from its instruction link.
 * newInstance attaches an empty Bundle, and init does nothing, so the fragment adds no data or
 * listeners of its own to its layout.
 */
package com.wellera.lvzhou.ui.fragment.home.shop;

import android.os.Bundle;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.base.BaseDefFragment;

/**
 * <pre>
 * desc   : 优惠券说明
 * </pre>
 */
public class TicketInstructionFragment extends BaseDefFragment {

    /**
     * @return 返回新建的fragment
     */
    public static TicketInstructionFragment newInstance() {
        Bundle bundle = new Bundle();
        TicketInstructionFragment fragment = new TicketInstructionFragment();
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
        return R.layout.fragment_ticket_instruction;
    }

    /**
     * 初始化页面数据
     *
     * @param bundle bundle
     */
    @Override
    public void init(Bundle bundle) {
    }

}
