/*
 * Inflates item_ticket_lists for each string in the list; because convert is empty, every row
 * shows the same unbound layout.
 */
package com.wellera.lvzhou.adapter.home.shop;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;

import java.util.List;

public class TicketListsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public TicketListsAdapter(List<String> data) {
        super(R.layout.item_ticket_lists, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
