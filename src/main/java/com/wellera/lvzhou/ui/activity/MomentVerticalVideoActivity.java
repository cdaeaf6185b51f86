/*
 * Shows moments passed by the caller in a vertical pager, one row per screen, and plays the row
 * that settles on screen. The layout manager's page callbacks drive playback: play on first
 * layout, stop when the playing page is released, and play again when a new page is selected.
 * mCurrentPosition ties these callbacks together. Taps on a row's children like the moment on the
 * server, open comments, forward it, open the author's profile or close the screen.
 */
package com.wellera.lvzhou.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.api.MomentsApi;
import com.wellera.lvzhou.api.UserApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseBindingActivity;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.model.home.moment.MomentItemModel;
import com.wellera.lvzhou.model.home.moment.MomentLikeEntity;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.rongim.model.ImUserModel;
import com.wellera.lvzhou.ui.fragment.home.moments.MomentVideoCommentFragment;
import com.wellera.lvzhou.util.tiktok.MomentVerticalVideoAdapter;
import com.wellera.lvzhou.util.tiktok.OnViewPagerListener;
import com.wellera.lvzhou.util.tiktok.ViewPagerLayoutManager;
import com.wellera.lvzhou.view.JzvdStdTikTok;

import java.util.ArrayList;
import java.util.List;

import cn.jzvd.Jzvd;

/**
 * The video moments of a feed, one full-screen page each, starting at the tapped one: play, like,
 * comments, forward, the author's profile.
 */
public class MomentVerticalVideoActivity extends BaseBindingActivity {
    private RecyclerView rvTiktok;
    private ViewPagerLayoutManager mViewPagerLayoutManager;
    private MomentVerticalVideoAdapter mAdapter;
    /**
     * Index of the page whose video plays; it is -1 until the first selection, so the first
     * onPageSelected always goes ahead.
     */
    private int mCurrentPosition = -1;

    public static void startActivity(Context context, ArrayList<MomentItemModel> list, int position) {
        Intent intent = new Intent(context, MomentVerticalVideoActivity.class);
        intent.putExtra("arg_data", list);
        intent.putExtra("arg_int", position);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_vertical_video;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void init(Bundle savedInstanceState) {
        List<MomentItemModel> list = (List<MomentItemModel>) getIntent().getSerializableExtra("arg_data");
        // The index of the tapped moment; a missing extra means the first page.
        int position = getIntent().getIntExtra("arg_int", 0);
        rvTiktok = findViewById(R.id.rv_tiktok);
        mAdapter = new MomentVerticalVideoAdapter(list);
        mViewPagerLayoutManager = new ViewPagerLayoutManager(this, RecyclerView.VERTICAL);
        rvTiktok.setLayoutManager(mViewPagerLayoutManager);
        rvTiktok.setAdapter(mAdapter);
        // i is the adapter position of the row whose child was tapped; a null item ends the
        // handler with nothing done.
        mAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            MomentItemModel item = mAdapter.getItem(i);
            if (item == null) {
                return;
            }
            if (view.getId() == R.id.tv_video_like) {
                setMomentLike(item, (TextView) view);
            } else if (view.getId() == R.id.tv_video_comment) {
                MomentVideoCommentFragment.newInstance(item)
                        .show(getSupportFragmentManager(), MomentVideoCommentFragment.class.getSimpleName());
            } else if (view.getId() == R.id.tv_video_share) {
                // Forwarding opens the post screen with this moment.
                ReleaseMomentActivity.startActivity(this, item);
            } else if (view.getId() == R.id.iv_avatar) {
                // The profile is fetched by IM identifier only when the author has one; otherwise
                // the avatar tap does nothing.
                if (item.userInfo != null && !TextUtils.isEmpty(item.userInfo.im_identifier)) {
                    getUserInfo(item.userInfo.im_identifier);
                }
            } else if (view.getId() == R.id.iv_video_back) {
                finish();
            }
        });
        mViewPagerLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                // First layout done: plays the page on screen, which is the starting one.
                autoPlayVideo();
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // Only a release of the playing page stops playback; releasing any other page
                // leaves the current video running.
                if (mCurrentPosition == position) {
                    // releaseAllVideos stops every player, not just this page's.
                    Jzvd.releaseAllVideos();
                }
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // Selecting the same page again does nothing, so the video does not restart.
                if (mCurrentPosition == position) {
                    return;
                }
                // Trace: settling on page 3 after page 2 plays the visible row and sets
                // mCurrentPosition to 3. A later release of page 2 then no longer matches and
                // leaves page 3 playing.
                autoPlayVideo();
                mCurrentPosition = position;
            }
        });
        // Page 0 needs no scroll; for the others the list jumps straight to the tapped moment
        // without animation.
        if (position > 0) {
            mViewPagerLayoutManager.scrollToPosition(position);
        }
    }

    /** Plays the page on screen (the first attached row). */
    private void autoPlayVideo() {
        // With one page filling the screen, child 0 is the visible page; before layout there is no
        // child, so nothing plays.
        View page = rvTiktok.getChildAt(0);
        if (page == null) {
            return;
        }
        JzvdStdTikTok jzvd = page.findViewById(R.id.videoplayer);
        // Rows whose player is missing or not visible are skipped, so nothing starts for them.
        if (jzvd != null && jzvd.getVisibility() == View.VISIBLE) {
            jzvd.startVideoAfterPreloading();
        }
    }

    private void setMomentLike(MomentItemModel item, TextView tv) {
        // The same request toggles the like; the server's reply text tells whether the moment is
        // now liked or unliked.
        RxHttpUtils.createApi(MomentsApi.class).setMomentLike(MyApplication.getAccessToken(), item.id)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<MomentLikeEntity>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(MomentLikeEntity data) {
                        // moment_like_total must be numeric text, because Long.parseLong throws on
                        // null or on other text.
                        long total = Long.parseLong(item.moment_like_total);
                        // Only the exact like-success text counts as liked; any other message is
                        // treated as an unlike. Example: a total of "5" becomes "6" on a like and
                        // "4" on an unlike, while "0" stays "0".
                        if (TextUtils.equals(data.getMessage(), "点赞成功")) {
                            item.fabulous = 1;
                            item.moment_like_total = String.valueOf(total + 1);
                        } else {
                            item.fabulous = 0;
                            if (total > 0) {
                                item.moment_like_total = String.valueOf(total - 1);
                            }
                        }
                        // Updates the tapped view and the model, then broadcasts the changed item
                        // on the event bus.
                        tv.setSelected(item.fabulous == 1);
                        tv.setText(item.moment_like_total);
                        EventBusUtil.sendEvent(new Event<>(196616, item));
                    }
                });
    }

    private void getUserInfo(String imId) {
        RxHttpUtils.createApi(UserApi.class).getUserInfo(MyApplication.getAccessToken(), imId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<ImUserModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(ImUserModel data) {
                        // Passes 3 and the IM identifier the server returned to FriendsActivity;
                        // the last argument comes from the answer, not from the tapped row.
                        FriendsActivity.startActivity(MomentVerticalVideoActivity.this, 3, null, data.getIm_identifier());
                    }
                });
    }

    @Override
    public void onBackPressedSupport() {
        // A player that handles back, for example by leaving full screen, consumes the press, so
        // the screen stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressedSupport();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops all playback whenever the screen is left; nothing here restarts it on resume.
        Jzvd.releaseAllVideos();
    }
}
