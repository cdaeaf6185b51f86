/*
 * Shows picked media as thumbnails. For each item it loads the Android Q path if one is set,
 * otherwise the compressed path, and loads nothing when both are empty. Each thumbnail's click
 * passes the view and the position captured at bind time to mItemClick, which
 * setOnItemClickListener supplies. This listener is separate from BaseQuickAdapter's own
 * item-click listener.
 */
package com.wellera.lvzhou.adapter.me;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.leo.click.SingleClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.glide.GlideLoader;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * 举报
 */
public class ReportAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {
    private List<LocalMedia> data;
    private Context context;
    /**
     * Must be set before any thumbnail is tapped; when it is null, a tap throws
     * NullPointerException.
     */
    ReportAdapter.OnItemClickListener mItemClick;

    public ReportAdapter(Context context, List<LocalMedia> data) {
        super(R.layout.report_recycle_item, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalMedia item) {
        ImageView imgView = helper.getView(R.id.report_recycler_item);
        // Captured at bind time, so a tap reports the position the row had when it was last bound.
        int adapterPosition=helper.getAdapterPosition();
        // data is the list passed to the constructor; when it is null, no image is loaded.
        if (data != null) {
            if (!TextUtils.isEmpty(item.getAndroidQToPath())) {
                GlideLoader.loadSrcImage(context, item.getAndroidQToPath(), imgView);
            } else if (!TextUtils.isEmpty(item.getCompressPath())) {
                GlideLoader.loadSrcImage(context, item.getCompressPath(), imgView);
            }
        }
        helper.getView(R.id.report_recycler_item).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                mItemClick.onItemClick(v,adapterPosition);
            }
        });

    }

    /**
     * This is ReportAdapter's own listener type, so setOnItemClickListener below adds an overload
     * rather than overriding the library method.
     */
    public interface OnItemClickListener {
        void onItemClick(View view,int position);
    }
    public void setOnItemClickListener( ReportAdapter.OnItemClickListener listener) {
        this.mItemClick = listener;
    }

}
