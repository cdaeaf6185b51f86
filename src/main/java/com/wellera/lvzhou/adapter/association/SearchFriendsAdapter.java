/*
 * Fills one item_search_friend row for each user returned by a nickname search. The list given to
 * the constructor is the data.
 */
package com.wellera.lvzhou.adapter.association;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.model.association.UserModel;

import java.util.List;

/**
 * Users found by nickname: avatar and nickname per row.
 */
public class SearchFriendsAdapter extends BaseQuickAdapter<UserModel, BaseViewHolder> {

    public SearchFriendsAdapter(List<UserModel> data) {
        super(R.layout.item_search_friend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserModel item) {
        // The avatar is loaded with loadUriImage, as in the group member cells.
        GlideLoader.loadUriImage(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_name, item.getNickname());
    }
}
