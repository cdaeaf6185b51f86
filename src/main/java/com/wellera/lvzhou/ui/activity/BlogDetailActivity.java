/*
 * Shows one blog entry. startActivity puts the BlogInfoBean under the "blog" key, and init passes
 * that same object unchanged to BlogDetailFragment.
 */
package com.wellera.lvzhou.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.base.BaseBindingActivity;
import com.wellera.lvzhou.model.home.moment.MomentItemModel;
import com.wellera.lvzhou.ui.fragment.home.moments.BlogDetailFragment;

public class BlogDetailActivity extends BaseBindingActivity {
    /**
     * Any caller must pass a Serializable BlogInfoBean, since putExtra stores it through
     * Serializable.
     */
    public static void startActivity(Context context, MomentItemModel.BlogInfoBean blog) {
        Intent intent = new Intent(context, BlogDetailActivity.class);
        intent.putExtra("blog", blog);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_main;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The extra is read on every init, including when the fragment already exists. A missing
        // extra gives null, which is passed on without a check.
        MomentItemModel.BlogInfoBean blog = (MomentItemModel.BlogInfoBean) getIntent().getSerializableExtra("blog");
        if (findFragment(BlogDetailFragment.class) == null) {

            // Loaded only when findFragment returned null for BlogDetailFragment.
            loadRootFragment(R.id.fl_container, BlogDetailFragment.newInstance(blog));
        }
    }


}
