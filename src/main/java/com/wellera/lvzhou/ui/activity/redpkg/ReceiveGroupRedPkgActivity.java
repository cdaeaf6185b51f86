/*
 * Shows a group red packet and claims it the first time it is opened. init reads the packet id and
 * wires the buttons, then getRedPkgDetail fetches the packet. If the response counts as settled
 * (is_mock 2 or a non-empty receive value), it is rendered at once; otherwise grabRedPkg claims
 * the packet, renders the response and pops up a ReceiveRedPkgDialog. showData fills the sender
 * header, claim records, remaining amount, follow state and media. displayMedia chooses a single
 * image, a 2- or 3-column grid or a video player, and image taps open PreviewAdActivity with the
 * shared URL list.
 */
package com.wellera.lvzhou.ui.activity.redpkg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JzvdStd;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.api.RedPkgAPpi;
import com.wellera.lvzhou.api.UserApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseActivity;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.model.me.follow.FollowedStateModel;
import com.wellera.lvzhou.model.redpkg.ReceiveRedPkgResult;
import com.wellera.lvzhou.model.redpkg.RedPkgMediaInfo;
import com.wellera.lvzhou.model.redpkg.RedPkgRecordInfo;
import com.wellera.lvzhou.model.redpkg.RedPkgUserInfo;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.ui.activity.redpkg.input.ReceiveRedPkgDialog;
import com.gyf.immersionbar.ImmersionBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ReceiveGroupRedPkgActivity extends BaseActivity {
    public static void start(Context context, String pkgId) {
        Intent intent = new Intent(context, ReceiveGroupRedPkgActivity.class);
        intent.putExtra("pkgId", pkgId);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_receive_group_red_pkg;
    }

    private ImageView mIvBack;
    private TextView mBtnFollow;
    private CircleImageView mIvAvatar;
    private TextView mTvNikeName;
    private TextView mTvContent;
    private ImageView mIvAD;
    private RecyclerView mRecyclerAD;
    /**
     * Built on first use by initRecycler4 and initRecycler9 and then kept; mediaAdapter4 drives
     * the 2-column grid and mediaAdapter9 the 3-column one.
     */
    private BaseQuickAdapter<RedPkgMediaInfo, BaseViewHolder> mediaAdapter4;
    private BaseQuickAdapter<RedPkgMediaInfo, BaseViewHolder> mediaAdapter9;
    private BaseQuickAdapter<RedPkgRecordInfo, BaseViewHolder> memberAdapter;
    private JzvdStd mVideoAD;
    private TextView mTvRedPkgDetail;
    private RecyclerView mRecyclerMember;
    /**
     * URLs of the current image covers, rebuilt by displayMedia; the single image and both grids
     * pass this list to PreviewAdActivity, so its order must match the covers order.
     */
    private ArrayList<String> imgUrlList;

    private void findView() {
        mIvBack = findViewById(R.id.iv_back);
        mBtnFollow = findViewById(R.id.btn_follow);
        mIvAvatar = findViewById(R.id.iv_avatar);
        mTvNikeName = findViewById(R.id.tv_nikeName);
        mTvContent = findViewById(R.id.tv_content);
        mIvAD = findViewById(R.id.iv_AD);
        mRecyclerAD = findViewById(R.id.recycler_AD);
        mVideoAD = findViewById(R.id.video_AD);
        mTvRedPkgDetail = findViewById(R.id.tv_red_pkg_detail);
        mRecyclerMember = findViewById(R.id.recycler_member);

    }

    private String pkgId;
    /**
     * Sender's IM identifier; it stays null until showData runs, and the follow button ignores
     * taps while it is empty.
     */
    private String imId;
    private ReceiveRedPkgDialog receiveRedPkgDialog;
    /**
     * Set from is_attention == 1 in showData or from a "confirm" reply in followUser; while it is
     * true, followUser sends no request.
     */
    private boolean isAttention;

    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this).fullScreen(true).init();
        pkgId = getIntent().getStringExtra("pkgId");
        findView();
        initView();
        getRedPkgDetail();

    }

    /**
     * Fetches the packet detail, and the success callback chooses between rendering it and
     * claiming it, so opening an unclaimed packet calls receiveGroupRedPkg with no further tap.
     */
    private void getRedPkgDetail() {
        // This loading dialog is closed in the error, null and settled branches; in the claim
        // branch it stays up, and grabRedPkg's callbacks close it.
        showLoadingDialog(this, "");
        RxHttpUtils.createApi(RedPkgAPpi.class)
                .getRedPkgDetail(MyApplication.getAccessToken(), pkgId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<ReceiveRedPkgResult>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                        dismissDialog();
                    }

                    @Override
                    protected void onSuccess(ReceiveRedPkgResult data) {
                        // A null body only logs and closes the loading dialog, leaving the views
                        // unfilled.
                        if (data == null) {
                            LogUtils.e("ReceiveRedPkgResult", "抢红包结果");
                            dismissDialog();
                            return;
                        }
                        //是否已领取
                        if (data.getIs_mock() == 2 || !TextUtils.isEmpty(data.getReceive())) {
                            // Either condition is enough: is_mock 2 renders the detail even when
                            // receive is empty, and no claim request is sent.
                            dismissDialog();
                            showData(data);
                        } else {
                            //抢红包
                            grabRedPkg();
                        }
                    }
                });
    }

    private void initView() {
        mIvBack.setOnClickListener(v -> finish());
        mBtnFollow.setOnClickListener(v -> {
            // imId is filled only by showData, so taps before the detail loads do nothing.
            if (!TextUtils.isEmpty(imId)) {
                followUser();
            }

        });
    }

    /**
     * Sends one follow request for imId. On success it updates the label and isAttention; an error
     * only shows a toast.
     */
    private void followUser() {
        if (isAttention) {
            return;
        }
        RxHttpUtils.createApi(UserApi.class)
                .putFollowe(MyApplication.getAccessToken(), imId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<FollowedStateModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(FollowedStateModel data) {
                        ToastUtils.showShort(data.getMessage());
                        // Only the "confirm" follow state marks the sender as followed; any other
                        // state resets the label and leaves isAttention false, so the next tap
                        // sends the request again.
                        if (StringUtils.equals("confirm", data.getFollow())) {
                            mBtnFollow.setText("已关注");
                            isAttention = true;
                        } else {
                            mBtnFollow.setText("+关注");
                        }
                    }
                });

    }

    /**
     * 抢红包
     */
    private void grabRedPkg() {
        showLoadingDialog(this, "");
        RxHttpUtils.createApi(RedPkgAPpi.class)
                .receiveGroupRedPkg(MyApplication.getAccessToken(), pkgId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<ReceiveRedPkgResult>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                        dismissDialog();
                    }

                    @Override
                    protected void onSuccess(ReceiveRedPkgResult data) {
                        if (data == null) {
                            LogUtils.e("ReceiveRedPkgResult", "抢红包结果");
                            dismissDialog();
                            return;
                        }
                        // The claim response is rendered the same way as a detail response; the
                        // dialog then shows the sender's avatar, nickname and note with the
                        // receive value from the same data.
                        showData(data);

                        //展示抢到的红包
                        receiveRedPkgDialog = new ReceiveRedPkgDialog(ReceiveGroupRedPkgActivity.this);
                        // Kept in a field so onDestroy can dismiss it if the activity closes while
                        // it is showing.
                        receiveRedPkgDialog.showDialog();
                        receiveRedPkgDialog.setData(data.getUser().getAvatar(),
                                data.getUser().getNickname(),
                                data.getNote(), data.getReceive());
                        dismissDialog();
                    }
                });
    }

    private void showData(ReceiveRedPkgResult data) {
        // Setting imId here enables the follow button; the avatar tap reads the identifier from
        // the user object again when it fires.
        imId = data.getUser().getIm_identifier();
        mTvNikeName.setText(data.getUser().getNickname());
        GlideLoader.loadSrcImage(this, data.getUser().getAvatar(), mIvAvatar);
        mIvAvatar.setOnClickListener(v -> {
            RedPkgUserInfo userInfo = data.getUser();
            if (userInfo != null) {
                FriendActivity.startActivity(this,userInfo.getIm_identifier());
            }
        });
        mTvContent.setText(data.getNote());
        List<RedPkgRecordInfo> recordInfoList = data.getRecord();
        //剩余金额
        double leftMoney = data.getTotal_amount();
        // Each record amount is subtracted through BigDecimal.valueOf, so decimal amounts stay
        // exact. A total of 1.0 with claims of 0.9 and 0.1 goes 1.0 → 0.1 → 0.0, while plain
        // double subtraction gives 0.09999999999999998 after the first step. With no records,
        // leftMoney stays at the total and the record list is not bound.
        if (recordInfoList != null && recordInfoList.size() > 0) {
            for (RedPkgRecordInfo recordInfo : recordInfoList) {
                leftMoney = BigDecimal.valueOf(leftMoney).subtract(BigDecimal.valueOf(recordInfo.getAmount())).doubleValue();
            }
            initRedPkgRecord(recordInfoList);
        }

        // Zero remaining selects the fully-claimed text with the record count, the total and the
        // deduction value. Otherwise the text shows the claimed count out of total packets and
        // leftMoney out of the total amount.
        if (leftMoney == 0) {
            mTvRedPkgDetail.setText(String.format("共%s个，共%s元,%ss抢光", data.getRecordcount(), data.getTotal_amount(), data.getDeduction()));
        } else {
            mTvRedPkgDetail.setText(String.format("已领取%s/%s个，共%s/%s元", data.getRecordcount(), data.getTotal_packet(), leftMoney, data.getTotal_amount()));
        }
        displayMedia(data);
        // The follow state from the response replaces whatever followUser set earlier.
        isAttention = (data.getIs_attention() == 1);
        if (isAttention) {
            mBtnFollow.setText("已关注");
        } else {
            mBtnFollow.setText("+ 关注");
        }
    }

    private void displayMedia(ReceiveRedPkgResult data) {
        // Null covers leave the visibility of all three media views as it was.
        if (data.getCovers() != null) {
            //图文还是视频
            if (data.getGenre() == 1) {
                // For genre 1 (images), one cover uses the single ImageView, two to four use the
                // 2-column grid, and five or more use the 3-column grid. An empty list also falls
                // into the 2-column branch and shows no cells.
                int size = data.getCovers().size();
                imgUrlList = new ArrayList<>();
                for (RedPkgMediaInfo mediaInfo : data.getCovers()) {
                    imgUrlList.add(mediaInfo.getImg_url());
                }
                if (size == 1) {
                    mIvAD.setVisibility(View.VISIBLE);
                    mVideoAD.setVisibility(View.GONE);
                    mRecyclerAD.setVisibility(View.GONE);
                    GlideLoader.loadUriImage(this, data.getCovers().get(0).getImg_url(), mIvAD);
                    mIvAD.setOnClickListener(v -> {
                        // A single image always opens the preview at index 0.
                        PreviewAdActivity.start(this, imgUrlList, 0);
                    });
                } else if (size <= 4) {
                    mRecyclerAD.setVisibility(View.VISIBLE);
                    mIvAD.setVisibility(View.GONE);
                    mVideoAD.setVisibility(View.GONE);
                    initRecycler4(data.getCovers());

                } else {
                    mRecyclerAD.setVisibility(View.VISIBLE);
                    mIvAD.setVisibility(View.GONE);
                    mVideoAD.setVisibility(View.GONE);
                    initRecycler9(data.getCovers());
                }
            } else if (!data.getCovers().isEmpty()) {
                // Any genre other than 1 with at least one cover is treated as video: only the
                // first cover's video URL is loaded, with an empty title.
                mVideoAD.setVisibility(View.VISIBLE);
                mIvAD.setVisibility(View.GONE);
                mRecyclerAD.setVisibility(View.GONE);
                mVideoAD.setUp(data.getCovers().get(0).getVideo_url(), "");
            }

        }
    }

    private void initRedPkgRecord(List<RedPkgRecordInfo> recordInfoList) {
        // The layout manager is set on every call, while the adapter is built once and reused;
        // setNewData replaces the rows.
        mRecyclerMember.setLayoutManager(new LinearLayoutManager(this));
        if (memberAdapter == null) {
            memberAdapter = new BaseQuickAdapter<RedPkgRecordInfo, BaseViewHolder>(R.layout.item_red_pkg_record) {
                @Override
                protected void convert(BaseViewHolder helper, RedPkgRecordInfo recordInfo) {
                    CircleImageView mIvAvatar = helper.getView(R.id.iv_avatar);
                    TextView mTvNikeName = helper.getView(R.id.tv_nikeName);
                    TextView mTvMoney = helper.getView(R.id.tv_money);
                    RedPkgUserInfo userInfo = recordInfo.getUser();
                    // Records without a user still show their amount but skip the name, the avatar
                    // and the click handler.
                    if (userInfo != null) {
                        mTvNikeName.setText(userInfo.getNickname());
                        GlideLoader.loadSrcImage(ReceiveGroupRedPkgActivity.this, userInfo.getAvatar(), mIvAvatar);
                        helper.itemView.setOnClickListener(v -> {
                            FriendActivity.startActivity(ReceiveGroupRedPkgActivity.this,userInfo.getIm_identifier());
                        });
                    }
                    mTvMoney.setText(String.valueOf(recordInfo.getAmount()));
                }
            };
        }
        mRecyclerMember.setAdapter(memberAdapter);
        memberAdapter.setNewData(recordInfoList);
    }

    /**
     * Binds covers into a 2-column grid. Right and bottom spacer views inside each cell form the
     * gaps, and tapping a cell opens the preview at that cell's adapter position.
     */
    private void initRecycler4(List<RedPkgMediaInfo> imgUrlList) {
        mRecyclerAD.setLayoutManager(new GridLayoutManager(this, 2));
        if (mediaAdapter4 == null) {
            mediaAdapter4 = new BaseQuickAdapter<RedPkgMediaInfo, BaseViewHolder>(R.layout.item_red_pkg_img_4) {
                @Override
                protected void convert(BaseViewHolder helper, RedPkgMediaInfo imgUrl) {
                    ImageView mIvPhoto = helper.getView(R.id.iv_photo);
                    View mOffsetRight = helper.getView(R.id.offset_right);
                    View mOffsetBottom = helper.getView(R.id.offset_bottom);
                    GlideLoader.loadUriImage(ReceiveGroupRedPkgActivity.this, imgUrl.getImg_url(), mIvPhoto);
                    // Even positions form the left column of the 2-wide grid and show the right
                    // spacer; odd positions hide it.
                    if (helper.getAdapterPosition() % 2 == 0) {
                        mOffsetRight.setVisibility(View.VISIBLE);
                    } else {
                        mOffsetRight.setVisibility(View.GONE);
                    }
                    // The captured imgUrlList is the covers list passed on the call that created
                    // this adapter. The last two positions hide the bottom spacer; with four
                    // covers, that is positions 2 and 3.
                    int size = imgUrlList.size();
                    if (helper.getAdapterPosition() == size - 1 || helper.getAdapterPosition() == size - 2) {
                        mOffsetBottom.setVisibility(View.GONE);
                    } else {
                        mOffsetBottom.setVisibility(View.VISIBLE);
                    }
                    helper.itemView.setOnClickListener(v -> {
                        // ReceiveGroupRedPkgActivity.this.imgUrlList is the URL field, not the
                        // covers parameter with the same name, so the preview receives strings
                        // indexed like the grid.
                        PreviewAdActivity.start(ReceiveGroupRedPkgActivity.this, ReceiveGroupRedPkgActivity.this.imgUrlList, helper.getAdapterPosition());
                    });

                }
            };
        }
        mRecyclerAD.setAdapter(mediaAdapter4);
        mediaAdapter4.setNewData(imgUrlList);
    }

    private void initRecycler9(List<RedPkgMediaInfo> imgUrlList) {
        mRecyclerAD.setLayoutManager(new GridLayoutManager(this, 3));
        if (mediaAdapter9 == null) {
            mediaAdapter9 = new BaseQuickAdapter<RedPkgMediaInfo, BaseViewHolder>(R.layout.item_red_pkg_img_9) {
                @Override
                protected void convert(BaseViewHolder helper, RedPkgMediaInfo imgUrl) {
                    ImageView mIvPhoto = helper.getView(R.id.iv_photo);
                    View mOffsetRight = helper.getView(R.id.offset_right);
                    View mOffsetBottom = helper.getView(R.id.offset_bottom);
                    GlideLoader.loadUriImage(ReceiveGroupRedPkgActivity.this, imgUrl.getImg_url(), mIvPhoto);
                    // In a 3-wide grid the first and middle columns show the right spacer;
                    // positions 2, 5, 8 and so on hide it.
                    if (helper.getAdapterPosition() % 3 != 2) {
                        mOffsetRight.setVisibility(View.VISIBLE);
                    } else {
                        mOffsetRight.setVisibility(View.GONE);
                    }
                    int size = imgUrlList.size();
                    // The last three positions hide the bottom spacer: with nine covers these are
                    // positions 6, 7 and 8, and with seven covers positions 4, 5 and 6.
                    if (helper.getAdapterPosition() == size - 1 || helper.getAdapterPosition() == size - 2 || helper.getAdapterPosition() == size - 3) {
                        mOffsetBottom.setVisibility(View.GONE);
                    } else {
                        mOffsetBottom.setVisibility(View.VISIBLE);
                    }
                    helper.itemView.setOnClickListener(v -> {
                        PreviewAdActivity.start(ReceiveGroupRedPkgActivity.this, ReceiveGroupRedPkgActivity.this.imgUrlList, helper.getAdapterPosition());
                    });
                }
            };
        }
        mRecyclerAD.setAdapter(mediaAdapter9);
        mediaAdapter9.setNewData(imgUrlList);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the loading dialog and any receive dialog so neither outlives the activity, then
        // releases the players managed by JzvdStd.
        dismissDialog();
        if (receiveRedPkgDialog != null) {
            receiveRedPkgDialog.dismissDialog();
        }
        JzvdStd.releaseAllVideos();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Passes the pause to JzvdStd so the video player reacts when the screen leaves the
        // foreground.
        JzvdStd.goOnPlayOnPause();
    }
}
