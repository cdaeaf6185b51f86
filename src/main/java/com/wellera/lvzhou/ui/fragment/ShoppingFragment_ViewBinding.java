/*
 * Binds the views of a ShoppingFragment's layout to that fragment's fields, sends clicks on three
 * image views to its onClick method, and undoes both on unbind. The constructor looks up each
 * required id in the source view tree, casts the view to the field's type and stores it on the
 * fragment. The three clickable views are also kept in this object's own fields so that unbind can
 * later detach their listeners. unbind may run only once after construction: it sets target to
 * null first, so a second call throws IllegalStateException.
 */
package com.wellera.lvzhou.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellera.lvzhou.R;
import com.google.android.material.tabs.TabLayout;

public class ShoppingFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled. It is set to null by unbind, and that null is how a
     * repeated unbind is detected.
     */
    private ShoppingFragment target;

    /**
     * Holds the cart image view so unbind can remove its click listener. view7f0902ae and
     * view7f0902af hold the classify and search images for the same reason.
     */
    private View view7f0902ad;
    private View view7f0902ae;
    private View view7f0902af;

    /**
     * The source view must already contain every id looked up here. A missing id or a view of the
     * wrong class makes the lookup throw, and the description string names the field or method in
     * that error.
     */
    public ShoppingFragment_ViewBinding(final ShoppingFragment target, View source) {
        this.target = target;

        View view;
        // This view is both a field and a click target, so it is found once, then cast and stored,
        // and the same reference is reused for the listener.
        view = Utils.findRequiredView(source, R.id.img_shop_car, "field 'mIvShopCart' and method 'onClick'");
        target.mIvShopCart = Utils.castView(view, R.id.img_shop_car, "field 'mIvShopCart'", ImageView.class);
        view7f0902ad = view;
        // All three listeners call the same target.onClick with the tapped view, so onClick has to
        // tell the buttons apart by the view's id. The debouncing wrapper drops rapid repeated
        // taps before they reach it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views that are only fields use the single find-and-cast call, and no reference to them
        // is kept here because they have no listener to remove.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rl_icon, "field 'mRecyclerView'", RecyclerView.class);
        target.mTlShopGroups = Utils.findRequiredViewAsType(source, R.id.tl_shop_groups, "field 'mTlShopGroups'", TabLayout.class);
        target.mVpShopGroups = Utils.findRequiredViewAsType(source, R.id.vp_shop_groups, "field 'mVpShopGroups'", ViewPager.class);
        target.mLlFollowerList1 = Utils.findRequiredViewAsType(source, R.id.ll_followerList1, "field 'mLlFollowerList1'", LinearLayout.class);
        target.mLlFollowerList2 = Utils.findRequiredViewAsType(source, R.id.ll_followerList2, "field 'mLlFollowerList2'", LinearLayout.class);
        target.mLlFollowerList3 = Utils.findRequiredViewAsType(source, R.id.ll_followerList3, "field 'mLlFollowerList3'", LinearLayout.class);
        target.mLlOneyuanList1 = Utils.findRequiredViewAsType(source, R.id.ll_oneyuanList1, "field 'mLlOneyuanList1'", LinearLayout.class);
        target.mLlOneyuanList2 = Utils.findRequiredViewAsType(source, R.id.ll_oneyuanList2, "field 'mLlOneyuanList2'", LinearLayout.class);
        target.mIvCoverPicture1 = Utils.findRequiredViewAsType(source, R.id.iv_cover_picture1, "field 'mIvCoverPicture1'", ImageView.class);
        target.mIvCoverPicture2 = Utils.findRequiredViewAsType(source, R.id.iv_cover_picture2, "field 'mIvCoverPicture2'", ImageView.class);
        target.mIvCoverPicture3 = Utils.findRequiredViewAsType(source, R.id.iv_cover_picture3, "field 'mIvCoverPicture3'", ImageView.class);
        target.mIvOneyuanPicture1 = Utils.findRequiredViewAsType(source, R.id.iv_oneyuan_picture1, "field 'mIvOneyuanPicture1'", ImageView.class);
        target.mIvOneyuanPicture2 = Utils.findRequiredViewAsType(source, R.id.iv_oneyuan_picture2, "field 'mIvOneyuanPicture2'", ImageView.class);
        target.mTvFollowerName1 = Utils.findRequiredViewAsType(source, R.id.tv_follower_name1, "field 'mTvFollowerName1'", TextView.class);
        target.mTvFollowerName2 = Utils.findRequiredViewAsType(source, R.id.tv_follower_name2, "field 'mTvFollowerName2'", TextView.class);
        target.mTvFollowerName3 = Utils.findRequiredViewAsType(source, R.id.tv_follower_name3, "field 'mTvFollowerName3'", TextView.class);
        target.mTvFollowerPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_follower_price1, "field 'mTvFollowerPrice1'", TextView.class);
        target.mTvFollowerPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_follower_price2, "field 'mTvFollowerPrice2'", TextView.class);
        target.mTvFollowerPrice3 = Utils.findRequiredViewAsType(source, R.id.tv_follower_price3, "field 'mTvFollowerPrice3'", TextView.class);
        // The cast checks for TextView, so the layout must declare a TextView at this id and at
        // iv_oneyuan_price2, whatever the id prefix suggests.
        target.mTvOneyuanPrice1 = Utils.findRequiredViewAsType(source, R.id.iv_oneyuan_price1, "field 'mTvOneyuanPrice1'", TextView.class);
        target.mTvOneyuanPrice2 = Utils.findRequiredViewAsType(source, R.id.iv_oneyuan_price2, "field 'mTvOneyuanPrice2'", TextView.class);
        target.mLlFollower = Utils.findRequiredViewAsType(source, R.id.ll_follower, "field 'mLlFollower'", LinearLayout.class);
        target.mTvOneyuan = Utils.findRequiredViewAsType(source, R.id.tv_oneyuan, "field 'mTvOneyuan'", TextView.class);
        // The classify and search images have no field on the fragment. Only their click is bound,
        // which is why the description mentions just the method.
        view = Utils.findRequiredView(source, R.id.img_shop_classify, "method 'onClick'");
        view7f0902ae = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_shopping_search, "method 'onClick'");
        view7f0902af = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShoppingFragment target = this.target;
        // A second unbind, or an unbind after clearing, fails loudly here instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment's view fields are null, so fragment code running after unbind
        // must not touch them.
        target.mIvShopCart = null;
        target.mRecyclerView = null;
        target.mTlShopGroups = null;
        target.mVpShopGroups = null;
        target.mLlFollowerList1 = null;
        target.mLlFollowerList2 = null;
        target.mLlFollowerList3 = null;
        target.mLlOneyuanList1 = null;
        target.mLlOneyuanList2 = null;
        target.mIvCoverPicture1 = null;
        target.mIvCoverPicture2 = null;
        target.mIvCoverPicture3 = null;
        target.mIvOneyuanPicture1 = null;
        target.mIvOneyuanPicture2 = null;
        target.mTvFollowerName1 = null;
        target.mTvFollowerName2 = null;
        target.mTvFollowerName3 = null;
        target.mTvFollowerPrice1 = null;
        target.mTvFollowerPrice2 = null;
        target.mTvFollowerPrice3 = null;
        target.mTvOneyuanPrice1 = null;
        target.mTvOneyuanPrice2 = null;
        target.mLlFollower = null;
        target.mTvOneyuan = null;

        // Removing the listeners breaks the view-to-fragment reference held by each anonymous
        // listener before the stored views are dropped.
        view7f0902ad.setOnClickListener(null);
        view7f0902ad = null;
        view7f0902ae.setOnClickListener(null);
        view7f0902ae = null;
        view7f0902af.setOnClickListener(null);
        view7f0902af = null;
    }
}
