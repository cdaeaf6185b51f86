/*
 * Shows one media item as a pager page: a blurred copy of the image fills the background, with
 * either a JzvdStd video player or the plain image in front. getInstance stores the
 * CommunityMediaInfo in the arguments, init reads it back, and setUrl picks which view to show.
 * startVideo is called from outside and plays only while the page is resumed. The lifecycle
 * methods pause, resume and release the player through JzvdStd's static calls.
 */
package com.wellera.lvzhou.ui.fragment.community;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import cn.jzvd.JzvdStd;

import com.blankj.utilcode.util.LogUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.base.BaseFragment;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.model.association.CommunityMediaInfo;

public class CommunityMediaPagerFragment extends BaseFragment {
    private ImageView mIvCommunityBg;
    private ImageView mIvCommunityThumb;
    private JzvdStd mVideoView;
    private String imgUrl;
    private String videoUrl;
    private boolean isVideo;
    /**
     * True between onResume and onPause; it gates startVideo so a page that is not resumed never
     * starts playback.
     */
    private boolean isResume = false;

    /**
     * Instances must come from here, because init reads getArguments without checking it for null.
     */
    public static CommunityMediaPagerFragment getInstance(CommunityMediaInfo mediaInfo) {
        CommunityMediaPagerFragment pagerFragment = new CommunityMediaPagerFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("mediaInfo", mediaInfo);
        pagerFragment.setArguments(bundle);

        return pagerFragment;
    }

    public CommunityMediaPagerFragment() {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_community_media_pager;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    private void findView(View view) {
        mIvCommunityBg = view.findViewById(R.id.iv_community_bg);
        mIvCommunityThumb = view.findViewById(R.id.iv_community_thumb);
        mVideoView = view.findViewById(R.id.video_view);
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        findView(view);
        CommunityMediaInfo mediaInfo = (CommunityMediaInfo) getArguments().getSerializable("mediaInfo");
        if (mediaInfo != null ) {
            LogUtils.e("mediaInfo",mediaInfo.toString());
            // A cover type of 2 selects the video layout and any other value shows the image; if
            // mediaInfo is null both urls stay null and isVideo stays false.
            isVideo = mediaInfo.getCover_type() == 2;
            imgUrl = mediaInfo.getImg_url().url;
            videoUrl = mediaInfo.getVideo_url();

        }

        setUrl();
    }

    private void setUrl() {
        // 图片高斯模糊铺底
        GlideLoader.loadBlurImage(getActivity(), imgUrl, mIvCommunityBg);
        if (isVideo) {
            mVideoView.setVisibility(View.VISIBLE);
            mIvCommunityThumb.setVisibility(View.GONE);
            // setUp only prepares the player; playback begins in startVideo.
            mVideoView.setUp(videoUrl, "");
        } else {
            mVideoView.setVisibility(View.GONE);
            mIvCommunityThumb.setVisibility(View.VISIBLE);
            GlideLoader.loadUrlImage(getActivity(), imgUrl, mIvCommunityThumb);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        JzvdStd.goOnPlayOnResume();
        isResume = true;
    }

    public void startVideo() {
        if (isVideo&&isResume) {
            // The start is posted on the view's queue with a 100 ms delay rather than run at once.
            mVideoView.postDelayed(() ->mVideoView.startVideo(),100);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        JzvdStd.goOnPlayOnPause();
        isResume = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // releaseAllVideos is static, so it releases every JzvdStd player, not only this page's.
        JzvdStd.releaseAllVideos();
    }
}
