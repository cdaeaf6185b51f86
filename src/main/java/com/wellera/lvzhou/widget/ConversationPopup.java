/*
 * A popup of a vertical RecyclerView over the given shop items, full width and 60% of the screen
 * high. It dims what lies behind it to 0.5 and enables focus and outside touches. initViews builds
 * the adapter over the list given to create and hands it the stored click listener.
 */
package com.wellera.lvzhou.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.shop.ConversationShopListAdapter;
import com.wellera.lvzhou.model.home.goods.ShopModel;
import com.wellera.lvzhou.widget.popup.BasePopup;

import java.util.List;

/**
 * Bottom list of the goods of a group's shop window, shown over a group chat.
 */
public class ConversationPopup extends BasePopup<ConversationPopup> {

    private final List<ShopModel> mList;
    private BaseQuickAdapter.OnItemClickListener mOnItemClickListener;
    private ConversationShopListAdapter mAdapter;

    /**
     * The constructor is private, so popups are built here and then configured through chained
     * setters.
     */
    public static ConversationPopup create(Context context, List<ShopModel> list) {
        return new ConversationPopup(context, list);
    }

    private ConversationPopup(Context context, List<ShopModel> list) {
        this.mList = list;
        setContext(context);
    }

    @Override
    protected void initAttributes() {
        // Height is 60% of the screen: a 2000 px screen gives a 1200 px popup, and the cast drops
        // any fraction.
        setContentView(R.layout.layout_conversation_shop_pop, ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenHeight() * .6));
        setFocusAndOutsideEnable(true).setBackgroundDimEnable(true).setDimValue(0.5f);
    }

    @Override
    protected void initViews(View view, ConversationPopup popup) {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ConversationShopListAdapter(mList);
        // Reads the field once. A listener set later reaches this adapter only through
        // getAdapter().
        mAdapter.setOnItemClickListener(mOnItemClickListener);
        recyclerView.setAdapter(mAdapter);
    }

    /** Takes effect when set before apply(). */
    public ConversationPopup setOnItemClickListener(BaseQuickAdapter.OnItemClickListener listener) {
        mOnItemClickListener = listener;
        return this;
    }

    /** Null until apply() has run. */
    public ConversationShopListAdapter getAdapter() {
        return mAdapter;
    }
}
