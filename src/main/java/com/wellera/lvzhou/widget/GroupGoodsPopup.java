/*
 * Shows group goods in a popup as wide as its parent and 60 percent of the screen tall, with a
 * divided list, an empty-state view and an optional store-links label. Callers build it with
 * create and then chain setOnItemClickListener, setOnLinksClickListener and setData. initViews
 * reads those fields when it builds the views, so a setter only takes effect if it is called
 * before that. getAdapter exposes the list adapter for later updates and returns null until
 * initViews has run.
 */
package com.wellera.lvzhou.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.association.GroupGoodsAdapter;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.decoration.HorizontalDividerItemDecoration;
import com.wellera.lvzhou.model.association.CategoryModel;
import com.wellera.lvzhou.model.association.GroupGoodsModel;
import com.wellera.lvzhou.widget.popup.BasePopup;

import java.util.List;

public class GroupGoodsPopup extends BasePopup<GroupGoodsPopup> {

    /**
     * Handed to the adapter in initViews; if no listener was set, the adapter receives null.
     */
    private BaseQuickAdapter.OnItemClickListener mOnItemClickListener;
    private View.OnClickListener onLinksClickListener;
    private Context mContext;
    private List<GroupGoodsModel> mList;
    /**
     * Only its links text is read, to decide whether the links label is shown.
     */
    private CategoryModel categoryModel;
    private GroupGoodsAdapter mAdapter;
    private ImageView ivTmall;
    private ImageView ivJdong;
    private TextView linksTv;//商城链接

    public static GroupGoodsPopup create(Context context, List<GroupGoodsModel> list) {
        return new GroupGoodsPopup(context, list);
    }

    private GroupGoodsPopup(Context context, List<GroupGoodsModel> list) {
        this.mContext = context;
        this.mList = list;
        setContext(context);
    }


    @Override
    protected void initAttributes() {
        // Height is the screen height times 0.6, cast to int so the fraction is dropped: a 2000 px
        // screen gives a 1200 px popup.
        setContentView(R.layout.layout_group_goods_pop, ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenHeight() * .6));
        setFocusAndOutsideEnable(true).setBackgroundDimEnable(true).setDimValue(0.5f);
    }

    @Override
    protected void initViews(View v, GroupGoodsPopup popup) {
        ivTmall = findViewById(R.id.iv_tmall);
        ivJdong = findViewById(R.id.iv_jdong);
        linksTv = findViewById(R.id.group_links_tv);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // Inflated against the RecyclerView's parent for layout params but not attached; the
        // adapter displays it while the list is empty.
        View viewEmpty = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.layout_group_goods_empty, (ViewGroup) recyclerView.getParent(), false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext).color(mContext.getResources().getColor(R.color.gray95)).sizeResId(R.dimen.dp_1).build());
        mAdapter = new GroupGoodsAdapter(mList);
        mAdapter.setEmptyView(viewEmpty);
        mAdapter.setOnItemClickListener(mOnItemClickListener);
        recyclerView.setAdapter(mAdapter);
        // The label shows only when a category was set and its links text is non-blank after
        // trimming; if no links listener was set, it is shown with no click handler.
        if (categoryModel != null && !StringUtils.isTrimEmpty(categoryModel.getLinks())) {
            if (onLinksClickListener != null) {
                linksTv.setOnClickListener(onLinksClickListener);
            }
            linksTv.setVisibility(View.VISIBLE);
        } else {
            // The visibility check skips a change when the label is already gone.
            if (linksTv.getVisibility() != View.GONE) {
                linksTv.setVisibility(View.GONE);

            }
        }
    }

    public GroupGoodsPopup setOnItemClickListener(BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
        return this;
    }

    public GroupGoodsPopup setOnLinksClickListener(View.OnClickListener listener) {
        onLinksClickListener = listener;
        return this;
    }

    public GroupGoodsPopup setData(CategoryModel categoryModel) {
        this.categoryModel = categoryModel;
        return this;
    }

    /**
     * Null until initViews has created the adapter.
     */
    public GroupGoodsAdapter getAdapter() {
        return mAdapter;
    }
}
