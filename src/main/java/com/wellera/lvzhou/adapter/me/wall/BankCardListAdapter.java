/*
 * Backs a RecyclerView with one row per BankCardModel, each inflated from item_bank_card by the
 * BaseQuickAdapter base class, which manages view holders and recycling.
 */
package com.wellera.lvzhou.adapter.me.wall;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.model.me.wallet.BankCardModel;

import java.util.List;

/**
 * 银行卡列表
 */
public class BankCardListAdapter extends BaseQuickAdapter<BankCardModel, BaseViewHolder> {

    public BankCardListAdapter(List<BankCardModel> data) {
        super(R.layout.item_bank_card, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankCardModel item) {

    }
}
