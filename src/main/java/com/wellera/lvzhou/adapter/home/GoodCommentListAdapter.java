/*
 * Binds one product review per row: reviewer avatar and nickname, review text, a subtitle of the
 * review date plus the ordered goods name, a nine-grid of review photos, and a nested list of
 * replies. The nickname and subtitle built here are also passed to the nine-grid click adapter, so
 * the photo preview carries the same labels as the row. Each bind creates fresh grid and reply
 * adapters. The nested list's divider is added at most once per recycled view.
 */
package com.wellera.lvzhou.adapter.home;

import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.decoration.HorizontalDividerItemDecoration;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.model.association.UserModel;
import com.wellera.lvzhou.model.home.comments.ChildModel;
import com.wellera.lvzhou.model.home.comments.CommentsModel;
import com.wellera.lvzhou.model.home.comments.OrderModel;
import com.wellera.lvzhou.widget.ninegrid.ImageInfo;
import com.wellera.lvzhou.widget.ninegrid.NineGridView;
import com.wellera.lvzhou.widget.ninegrid.preview.NineGridViewClickAdapter;

import java.util.ArrayList;
import java.util.List;

public class GoodCommentListAdapter extends BaseQuickAdapter<CommentsModel, BaseViewHolder> {
    public GoodCommentListAdapter(@Nullable List<CommentsModel> data) {
        super(R.layout.item_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentsModel item) {
        UserModel user = item.getUser();
        // Starts empty so that a missing user hands an empty name to the photo preview.
        String userName ="";
        // Without a user, the avatar and name views are cleared by this bind.
        if(user != null ){
            GlideLoader.loadUrlImage(mContext,user.getAvatar(),(ImageView)helper.getView(R.id.iv_avatar));
            userName = user.getNickname();
            helper.setText(R.id.tv_name,user.getNickname());
        } else {
            helper.setImageDrawable(R.id.iv_avatar, null);
            helper.setText(R.id.tv_name,"");
        }
        helper.setText(R.id.tv_content,item.getContent());
        String orderItemContent ="";
        // comment_time is read as epoch milliseconds and formatted as a date only, with no time of
        // day.
        String timeFormat = TimeUtils.millis2String(item.getComment_time().longValue(),"yyyy-MM-dd");
        orderItemContent = timeFormat;
        OrderModel orderItem = item.getOrderItem();
        // With no order item the subtitle is just the date. Otherwise two spaces and the goods
        // name follow it, e.g. the date, then "  Tea set".
        if(orderItem != null){
            orderItemContent = orderItemContent +"  "+ orderItem.getGoods_name();
        }
        helper.setText(R.id.tv_attribute,orderItemContent);

        //图片九宫格
        ArrayList<ImageInfo> imageInfoList = new ArrayList<>();
        List<String> image_path = item.getImage_path();
        if(image_path != null ){
            // Each URL serves as both the thumbnail and the full-size image. A null list leaves
            // the grid adapter with an empty list.
            for (String url : image_path){
                ImageInfo info = new ImageInfo();
                info.setThumbnailUrl(url);
                info.setBigImageUrl(url);
                imageInfoList.add(info);
            }
        }
        NineGridView nineGridView = helper.getView(R.id.nine_grid_view);
        NineGridViewClickAdapter mNineGridViewClickAdapter = new NineGridViewClickAdapter(mContext, imageInfoList,userName,orderItemContent,item.getContent());
        nineGridView.setAdapter(mNineGridViewClickAdapter);

        RecyclerView recyclerView =(RecyclerView) helper.getView(R.id.recyclerView);
        // A new layout manager is set on every bind because the row view may be recycled from a
        // different review.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        List<ChildModel> childList = item.getChild();
        GoodsCommentListChildAdapter imgAdapter = new GoodsCommentListChildAdapter(childList);
        // Recycled rows keep their decorations, so checking the count stops another white 10dp
        // divider from stacking up on each rebind.
        if(recyclerView.getItemDecorationCount() == 0){
            recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext).color(mContext.getResources().getColor(R.color.white)).sizeResId(R.dimen.dp_10).build());
        }
        // Replacing the adapter drops the previous review's replies from a recycled view.
        recyclerView.setAdapter(imgAdapter);

    }
}
