/*
 * Binds each name string to the tv_name view of one item_friend row.
 */
package com.wellera.lvzhou.adapter.contacts;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;

import java.util.List;

/**
 * The rows of the new-friend search: one name each.
 */
public class FriendAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public FriendAdapter(List<String> data) {
        super(R.layout.item_friend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The row shows the string exactly as given.
        helper.setText(R.id.tv_name, item);
    }
}
