/*
 * Binds feed cards with a cover image, title, nickname, follower count, avatar and follow icon,
 * each picked at random from the fixed arrays below on every bind. Glide loads the cover as a
 * bitmap. When the bitmap arrives, its pixel height is stored per adapter position in hashMap.
 * Later binds of that position size the cover to half the screen width and to that stored height.
 */
package com.wellera.lvzhou.adapter.home;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.model.home.HomeModel;

import java.util.HashMap;
import java.util.List;

public class HomeAdapter extends BaseQuickAdapter<HomeModel, BaseViewHolder> {
    public HomeAdapter(List<HomeModel> data) {
        super(R.layout.item_home, data);
    }

    /**
     * Candidate drawables for the cover. Each bind picks one with (int)(Math.random() * length),
     * which gives an index from 0 to length - 1.
     */
    private int[] arrCover = {R.drawable.fengmian,R.drawable.fengmian2};
    private String[] arrTitle = {"爱爆团畅享品质生活","i爆团社群","服装群","潮男服装群"};
    private int[] arrBuddha = {R.drawable.touxiang,R.drawable.touxiang2};
    private String[] arrName = {"奧特曼","艾玛"};
    /**
     * Picked at random on each bind to choose between the collected and uncollected icons.
     */
    private boolean[] arrAttention = {true,false};
    private String[] arrAttentionNum = {"11.1w","11.2w"};

    /**
     * Maps an adapter position to the pixel height of the first bitmap loaded for it. The Glide
     * listener writes it and the start of convert reads it, so sizing only applies from a
     * position's second bind on.
     */
    private HashMap<Integer,Integer> hashMap = new HashMap();//用来存item高度

    @Override
    protected void convert(BaseViewHolder helper, HomeModel item) {
        ImageView imageView = (ImageView) helper.getView(R.id.iv_cover);

        // On a position's first bind there is no stored height, so the view keeps its layout size.
        if(hashMap.get(helper.getAdapterPosition()) != null ){
            // For example, a 1080-pixel-wide screen gives 540. The width is set to that, and the
            // stored bitmap height is used as is.
            int screenWidth=mContext.getResources().getDisplayMetrics().widthPixels/2;
            int i = hashMap.get(helper.getAdapterPosition());
            ViewGroup.LayoutParams layoutParams =  imageView.getLayoutParams();
            layoutParams.width = screenWidth;
            layoutParams.height= i;
            imageView.setLayoutParams(layoutParams);

            Log.d("mmmm","S_height"+helper.getAdapterPosition()+"="+hashMap.get(helper.getAdapterPosition()));
        }

        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.icon_no_shop)
                .error(R.mipmap.icon_no_shop);

        Glide.with(mContext)
                .asBitmap()
                .apply(options)
                .addListener(new RequestListener<Bitmap>() {

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap>
                            target, boolean isFirstResource) {
                        // Returning false lets Glide go on to show the error drawable.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap>
                            target, DataSource dataSource, boolean isFirstResource) {
                        int resourceHeight = resource.getHeight();

                        // Only the first height per position is kept, so later loads of a
                        // different random cover do not replace it.
                        if(hashMap.get(helper.getAdapterPosition()) == null){
                            hashMap.put(helper.getAdapterPosition(),resourceHeight);
                        }

                        // Returning false lets Glide still set the bitmap into the target view.
                        return false;
                    }
                })
               .load(arrCover[(int) (Math.random()* arrCover.length)])
                .into(imageView);


                // Every text and icon is drawn at random, so a row that is rebound after scrolling
                // can show different values.
                helper.setText(R.id.tv_title,arrTitle[(int) (Math.random()* arrTitle.length)])//标题
                .setText(R.id.tv_nickname,arrName[(int) (Math.random()* arrName.length)])//昵称
                .setText(R.id.tv_attention_num,arrAttentionNum[(int) (Math.random()* arrAttentionNum.length)])//关注量
                .setImageResource(R.id.iv_icon,arrBuddha[(int) (Math.random()* arrBuddha.length)])//头像
                .setImageResource(R.id.iv_attention,arrAttention[(int) (Math.random()* arrAttention.length)] ? R.mipmap.ic_collect:R.mipmap.ic_un_collect);//关注情况

    }
}
