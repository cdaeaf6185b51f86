/*
 * Full-screen viewer for a single image: the URL passed as the "avatar" extra is loaded into
 * ivAvatar, and tapping the image closes the screen.
 */
package com.wellera.lvzhou.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.base.BaseBindingActivity;
import com.wellera.lvzhou.glide.GlideLoader;

/**
 * 查看图片
 */
public class ShowImageActivity extends BaseBindingActivity {
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;

    public static void startActivity(Context context, String avatar) {
        Intent intent = new Intent(context, ShowImageActivity.class);
        intent.putExtra("avatar", avatar);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_show_image;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The image also acts as the close button; no other control is set up on this screen.
        ivAvatar.setOnClickListener(v -> {
            finish();
        });
        String headRes = getIntent().getStringExtra("avatar");
        GlideLoader.loadUrlImage(this, headRes, ivAvatar);
    }
}
