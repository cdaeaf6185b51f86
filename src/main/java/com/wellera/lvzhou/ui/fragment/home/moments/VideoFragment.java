/*
 * Shows a single video in a JZVideo player and starts it as soon as the view exists. newInstance
 * stores the url, cover and title under "arg_data", "arg_string" and "arg_name", and init reads
 * them back to set up the player and its poster image. The lifecycle overrides pause and resume
 * playback along with the fragment and release every player when the view is destroyed.
 */
package com.wellera.lvzhou.ui.fragment.home.moments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.util.GlideUtils;

/**视频详情
 */
public class VideoFragment extends BaseDefFragment {

    /***视频JZ**/
    private JzvdStd videoView;

    /***视频地址、封面、标题*/
    private String url,cover,title;

    public static VideoFragment newInstance(String url,String cover,String title) {
        Bundle args = new Bundle();
        VideoFragment fragment = new VideoFragment();
        args.putString("arg_data",url);
        args.putString("arg_string",cover);
        args.putString("arg_name",title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_video;
    }

    /**
     * Left empty, because setup happens in the overload below, which receives the root view needed
     * for findViewById.
     */
    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        super.init(view, savedInstanceState);

        //页面传参
        Bundle bundle = getArguments();
        if (bundle != null) {
            url = bundle.getString("arg_data");
            cover = bundle.getString("arg_string");
            title = bundle.getString("arg_name");
        }
        //播放器
        videoView = view.findViewById(R.id.jz_video);
        // A missing url only shows a toast; setUp and startVideo still run with it.
        if (TextUtils.isEmpty(url)){
            ToastUtils.showShort("获取视频地址失败");
        }
        videoView.setUp(url ,title);
        //播放器封面
        if (!TextUtils.isEmpty(cover)) {
            // The cover is loaded only when present; otherwise the poster keeps its layout
            // default.
            GlideUtils.load(cover, videoView.posterImageView);
        }
        videoView.startVideo();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

    }

    @Override
    public void onPause() {
        super.onPause();
        // These static Jzvd calls act on whichever player is current, so playback pauses and
        // resumes with the fragment.
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();
    }

    @Override
    public void onDestroyView() {
        // Players are released before super so playback stops while the view still exists.
        Jzvd.releaseAllVideos();
        super.onDestroyView();
    }
}
