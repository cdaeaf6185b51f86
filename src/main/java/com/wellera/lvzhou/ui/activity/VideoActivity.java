/*
 * Plays one video from a URL passed in the intent, with an optional cover poster and title, and
 * finishes at once when the URL is empty. Players are released on pause, and back presses go to
 * Jzvd first.
 */
package com.wellera.lvzhou.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.base.BaseBindingActivity;
import com.wellera.lvzhou.util.GlideUtils;

public class VideoActivity extends BaseBindingActivity {

    private static final String ARG_URL = "arg_data";
    private static final String ARG_COVER = "arg_string";
    private static final String ARG_TITLE = "arg_name";
    private String url;
    private String cover;
    private String title;
    private JzvdStd videoView;

    /**
     * init reads the extras back under these keys; the context only builds the intent, and
     * ActivityUtils starts it.
     */
    public static void startActivity(Context context,String url, String cover, String title) {
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra(ARG_URL, url);
        intent.putExtra(ARG_COVER, cover);
        intent.putExtra(ARG_TITLE, title);

        ActivityUtils.startActivity(intent);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_video;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        overridePendingTransition(R.anim.picture_anim_fade_in, 0);
        Intent intent = getIntent();
        url= intent.getStringExtra(ARG_URL);
        cover= intent.getStringExtra(ARG_COVER);
        title= intent.getStringExtra(ARG_TITLE);

        findViewById(R.id.iv_video_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        videoView = findViewById(R.id.jz_video);
        // An empty or missing URL shows a toast and finishes before the player is set up, so setUp
        // and startVideo are never reached with it.
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showShort("获取视频地址失败");
            finish();
            return;
        }

        videoView.setUp(url, title);

        // Without a cover, the player's own poster is left as it is.
        if (!TextUtils.isEmpty(cover)) {
            GlideUtils.load(cover, videoView.posterImageView);
        }

        videoView.startVideo();

    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.picture_anim_fade_out);
    }

    @Override
    public void onBackPressedSupport() {
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressedSupport();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Releasing on pause stops playback when the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }

}
