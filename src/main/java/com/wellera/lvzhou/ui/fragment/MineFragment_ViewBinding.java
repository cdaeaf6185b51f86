/*
 * Connects MineFragment's annotated view fields to the inflated layout and releases them again.
 * The constructor looks up each id in the source view and casts it to the field's type. A required
 * view that is missing or of another type makes it throw, with the quoted field name in the
 * message. unbind may run once; it nulls every field so the fragment stops holding the views.
 */
package com.wellera.lvzhou.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.view.CustomCoordinatorLayout;
import com.google.android.material.tabs.TabLayout;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null to detect a second call.
     */
    private MineFragment target;

    public MineFragment_ViewBinding(MineFragment target, View source) {
        // Every lookup runs here at once, so a layout missing any of these ids fails at bind time
        // rather than when the fragment first uses that field.
        this.target = target;

        target.cl_layout = Utils.findRequiredViewAsType(source, R.id.cl_layout, "field 'cl_layout'", CustomCoordinatorLayout.class);
        target.vp_me_groups = Utils.findRequiredViewAsType(source, R.id.vp_me_groups, "field 'vp_me_groups'", ViewPager.class);
        target.tl_me_groups = Utils.findRequiredViewAsType(source, R.id.tl_me_groups, "field 'tl_me_groups'", TabLayout.class);
        target.ll_wallet = Utils.findRequiredViewAsType(source, R.id.ll_wallet, "field 'll_wallet'", LinearLayout.class);
        target.ll_ticket = Utils.findRequiredViewAsType(source, R.id.ll_ticket, "field 'll_ticket'", LinearLayout.class);
        target.ll_order = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'll_order'", LinearLayout.class);
        target.llCollection = Utils.findRequiredViewAsType(source, R.id.ll_collection, "field 'llCollection'", LinearLayout.class);
        target.btn_user = Utils.findRequiredViewAsType(source, R.id.btn_user, "field 'btn_user'", Button.class);
        target.btn_merchant = Utils.findRequiredViewAsType(source, R.id.btn_merchant, "field 'btn_merchant'", Button.class);
        target.iv_setting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'iv_setting'", ImageView.class);
        target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
        target.iv_title_bg = Utils.findRequiredViewAsType(source, R.id.iv_title_bg, "field 'iv_title_bg'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_year = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tv_year'", TextView.class);
        target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
        target.tv_fans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tv_fans'", TextView.class);
        target.tv_follow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tv_follow'", TextView.class);
        target.tv_fq_uid = Utils.findRequiredViewAsType(source, R.id.tv_fq_uid, "field 'tv_fq_uid'", TextView.class);
        target.tv_personalized = Utils.findRequiredViewAsType(source, R.id.tv_personalized, "field 'tv_personalized'", TextView.class);
        target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    }

    @Override
    public void unbind() {
        // A second call throws IllegalStateException. The binding drops its own reference to the
        // fragment before clearing the fields.
        MineFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cl_layout = null;
        target.vp_me_groups = null;
        target.tl_me_groups = null;
        target.ll_wallet = null;
        target.ll_ticket = null;
        target.ll_order = null;
        target.llCollection = null;
        target.btn_user = null;
        target.btn_merchant = null;
        target.iv_setting = null;
        target.iv_avatar = null;
        target.iv_title_bg = null;
        target.tv_name = null;
        target.tv_year = null;
        target.tv_city = null;
        target.tv_fans = null;
        target.tv_follow = null;
        target.tv_fq_uid = null;
        target.tv_personalized = null;
        target.ivSex = null;
    }
}
