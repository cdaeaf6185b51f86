/*
 * Binds SPSubApp items into RecyclerView grid cells with an icon, a name and an optional subtitle.
 * For each item, onBindViewHolder picks one icon URL from iconShowType. The index icon is used
 * when SPAdvertCache reports the item's key expired; otherwise the plain icon is used. The
 * activity icon is used for the activity type. The URL then goes to a GIF view when it ends in
 * ".gif" and to a normal image view otherwise. Every bind also reports the cell to
 * SPHomeCatManager. A click listener set before cells are created receives the tapped cell view.
 */
package com.velvilor.wallet.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvilor.analytics.api.auto.SPAutoTrackApi;
import com.velvilor.imageloader.SPEasyImageLoader;
import com.velvilor.wallet.R;
import com.velvilor.wallet.home.advert.util.SPAdvertCache;
import com.velvilor.wallet.home.bean.SPHomeImageType;
import com.velvilor.wallet.home.bean.SPSubApp;
import com.velvilor.wallet.home.iface.SPRecyclerViewItemClickListener;
import com.velvilor.wallet.home.manager.SPHomeCatManager;

import java.util.ArrayList;
import java.util.List;

public class SPRecyclerGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<SPSubApp> mDataList;
    private List<String> tags = new ArrayList<>();
    private Context mContext;

    /**
     * Only holders created after this call get the listener, because onCreateViewHolder attaches
     * it when the view is made; the listener receives the view, not a position.
     */
    public void setItemClickListener(SPRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private SPRecyclerViewItemClickListener itemClickListener;

    public SPRecyclerGridAdapter(Context mContext, List<SPSubApp> data) {
        this.mDataList = data;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemViewHolder viewHolder = null;
        View v = LayoutInflater.from(mContext).inflate(R.layout.wifipay_activity_home_gridview_item,
                parent,
                false);

        // With no listener set, cells are created without any click handler at all.
        if (null != itemClickListener) {
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SPAutoTrackApi.trackViewOnClick(v);
                    itemClickListener.onItemClickListener(v);
                }
            });
        }
        viewHolder = new ItemViewHolder(v);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String iconUrl;
        SPSubApp subApp = mDataList.get(position);
        // Index-icon items use a per-item cache key. For example, id "12" gives "12home5.0.3".
        // When that key is reported expired, the index icon is shown and clearTime is called on
        // the same key; otherwise the plain icon is shown.
        if (SPHomeImageType.INDEX_ICON.getType().equals(subApp.iconShowType)) {
            String key = subApp.id + "home5.0.3";
            if (SPAdvertCache.isNaturalDayCacheExpire(key)) {
                iconUrl = subApp.indexIconUrl;
                SPAdvertCache.clearTime(key);
            } else {
                iconUrl = subApp.iconUrl;
            }
        } else if (SPHomeImageType.ACTIVITY_ICON.getType().equals(subApp.iconShowType)) {
            iconUrl = subApp.activityIconUrl;
        } else {
            iconUrl = subApp.iconUrl;
        }

        ((ItemViewHolder) holder).name.setText(subApp.name);
        // The subtitle view is null-checked because the layout may lack it; an empty subtitle is
        // made INVISIBLE rather than GONE, so the cell keeps its space.
        if (((ItemViewHolder) holder).subTitle != null) {
            if (TextUtils.isEmpty(subApp.subTitle)) {
                ((ItemViewHolder) holder).subTitle.setVisibility(View.INVISIBLE);
            } else {
                ((ItemViewHolder) holder).subTitle.setVisibility(View.VISIBLE);
                ((ItemViewHolder) holder).subTitle.setText(subApp.subTitle);
            }
        }

        // Both image views have their visibility set on each branch because reused holders may
        // have shown the other kind of icon.
        if (!TextUtils.isEmpty(iconUrl) && iconUrl.endsWith(".gif")) {
            ((ItemViewHolder) holder).gifImageView.setVisibility(View.VISIBLE);
            ((ItemViewHolder) holder).icon.setVisibility(View.GONE);
            SPEasyImageLoader.getInstance().bindImageToView(iconUrl, ((ItemViewHolder) holder).gifImageView);
        } else {
            ((ItemViewHolder) holder).gifImageView.setVisibility(View.GONE);
            ((ItemViewHolder) holder).icon.setVisibility(View.VISIBLE);
            // Exceptions from setting the image are caught and printed so that one bad icon does
            // not abort binding.
            try {
                if (TextUtils.isEmpty(iconUrl)) {
                    // A defaultIcon of -1 means no fallback, so an empty URL then sets no image.
                    if (subApp.defaultIcon != -1) {
                        ((ItemViewHolder) holder).icon.setImageResource(subApp.defaultIcon);
                    }
                } else {
                    SPEasyImageLoader.getInstance().bindImageToView(iconUrl, ((ItemViewHolder) holder).icon);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Runs on every bind, including rebinds during scrolling, and passes the icon URL actually
        // chosen.
        SPHomeCatManager.homeGridButtonShow(subApp, position, iconUrl);
    }

    @Override
    public int getItemCount() {
        // The data list is not null-checked.
        return mDataList.size();
    }

    /**
     * Holds both image views so each bind can show exactly one of them.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView gifImageView;
        ImageView icon;
        TextView name;
        TextView subTitle;

        public ItemViewHolder(View itemView) {
            super(itemView);
            gifImageView = (ImageView) itemView.findViewById(R.id.wifipay_gifImage);
            icon = (ImageView) itemView.findViewById(R.id.wifipay_smartview);
            name = (TextView) itemView.findViewById(R.id.wifipay_home_tv_appname);
            subTitle = (TextView) itemView.findViewById(R.id.wifipay_home_tv_subname);
        }
    }
}
