/*
 * Connects the fragment's TabLayout and ViewPager fields to their views by id and detaches them
 * again. The constructor fails if either required view is missing or has the wrong type. unbind
 * nulls both fields and can succeed only once, because a second call finds target already null and
 * throws.
 */
package com.wellera.lvzhou.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellera.lvzhou.R;
import com.google.android.material.tabs.TabLayout;

public class ShopFollowerClassifyFragment_ViewBinding implements Unbinder {
    private ShopFollowerClassifyFragment target;

    @UiThread
    public ShopFollowerClassifyFragment_ViewBinding(ShopFollowerClassifyFragment target, View source) {
        this.target = target;

        target.mTlShopGroups = Utils.findRequiredViewAsType(source, R.id.tl_shop_groups, "field 'mTlShopGroups'", TabLayout.class);
        target.mVpShopGroups = Utils.findRequiredViewAsType(source, R.id.vp_shop_groups, "field 'mVpShopGroups'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopFollowerClassifyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTlShopGroups = null;
        target.mVpShopGroups = null;
    }
}
