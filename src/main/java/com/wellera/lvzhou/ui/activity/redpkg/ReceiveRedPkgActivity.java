/*
 * Claims the red packet whose id arrives in the intent, then shows the result: the sender's name
 * and avatar, the note, the amount and an advertisement area. init reads the id, binds the views
 * and listeners, then sends the claim request, and its success callback hands the result to
 * showData. showData shows exactly one of three ad views by genre and cover count: a single image,
 * an image grid or a video. The two grids use lazily built adapters with 2 or 3 columns, and each
 * image tap opens the preview with the shared URL list and the tapped index. The video player is
 * paused and released with the activity's lifecycle.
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
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JzvdStd;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.api.RedPkgAPpi;
import com.wellera.lvzhou.api.UserApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseActivity;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.model.me.UserInfoModel;
import com.wellera.lvzhou.model.redpkg.ReceiveRedPkgResult;
import com.wellera.lvzhou.model.redpkg.RedPkgMediaInfo;
import com.wellera.lvzhou.observer.DataObserver;
import com.gyf.immersionbar.ImmersionBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ReceiveRedPkgActivity extends BaseActivity {

    private ImageView mIvBack;
    private CircleImageView mIvAvatar;
    private TextView mTvNikeName;
    private TextView mTvRedPkgContent;
    private ImageView mIvAD;
    private RecyclerView mRecyclerAD;
    private JzvdStd mVideoAD;
    private TextView mTvMoney;
    private TextView mBtnLook;

    /**
     * Built on first use and then reused, so later calls to initRecycler4 or initRecycler9 only
     * swap in new data.
     */
    private BaseQuickAdapter<RedPkgMediaInfo, BaseViewHolder> mediaAdapter4;
    private BaseQuickAdapter<RedPkgMediaInfo, BaseViewHolder> mediaAdapter9;


    /**
     * Image URLs in cover order, rebuilt for every image-type result; preview handlers index into
     * it with the tapped position, so it must stay aligned with the covers list.
     */
    private ArrayList<String> imgUrlList;


    /**
     * Stores the id under the key "pkgId", the same key init reads, so the two must change
     * together.
     */
    public static void start(Context activity, String pkgId) {
        Intent intent = new Intent(activity, ReceiveRedPkgActivity.class);
        intent.putExtra("pkgId", pkgId);
        activity.startActivity(intent);
    }

    private String pkgId;

    private void findView() {
        mIvBack = findViewById(R.id.iv_back);
        mIvAvatar = findViewById(R.id.iv_avatar);
        mTvNikeName = findViewById(R.id.tv_nikeName);
        mTvRedPkgContent = findViewById(R.id.tv_red_pkg_content);
        mIvAD = findViewById(R.id.iv_AD);
        mRecyclerAD = findViewById(R.id.recycler_AD);
        mVideoAD = findViewById(R.id.video_AD);
        mTvMoney = findViewById(R.id.tv_money);
        mBtnLook = findViewById(R.id.btn_look);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_receive_red_pkg;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .fullScreen(true)
                .init();

        // Must be read before receiveRedPkg runs, because the request sends this id; it is null if
        // the activity was started without the extra.
        pkgId = getIntent().getStringExtra("pkgId");

        // findView must come first because initView attaches listeners to these fields and
        // showData writes to them; the request goes last so its callback finds the views bound.
        findView();
        initView();
        receiveRedPkg();

    }


    private void initView() {

        mIvBack.setOnClickListener(v -> finish());

        // Starts the voucher list without finishing, so this screen stays underneath it.
        mBtnLook.setOnClickListener(v -> {
            VoucherListActivity.startActivity(ReceiveRedPkgActivity.this);
        });
    }


    /**
     * 抢红包
     */
    private void receiveRedPkg() {
        // Sends the access token and the packet id; switchSchedulers delivers the callbacks on the
        // main thread so showData can update views.
        RxHttpUtils.createApi(RedPkgAPpi.class)
                .receiveRedPkg(MyApplication.getAccessToken(), pkgId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<ReceiveRedPkgResult>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // On failure only the message is shown, and the views keep their layout
                        // contents.
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(ReceiveRedPkgResult data) {
                        // A null body is only logged, and nothing on screen changes.
                        if (data == null) {
                            LogUtils.e("ReceiveRedPkgResult", "抢红包结果");
                            return;
                        }

                        showData(data);
                    }
                });
    }

    /**
     * 获取用户信息，判断是否是自己
     */
    private void getUserInfo(ReceiveRedPkgResult data) {
        RxHttpUtils
                .createApi(UserApi.class)
                .getUserInfo(MyApplication.getAccessToken())
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<UserInfoModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        dismissDialog();
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(UserInfoModel userModel) {
                        if (userModel == null) return;
                        //判断是否是自己的红包

                        boolean isYourRedPkg = TextUtils.equals(userModel.getId(), data.getUser().getId());

                    }
                });
    }

    /**
     * 显示布置广告数据
     */
    private void showData(ReceiveRedPkgResult data) {
        // Expects data.getUser() to be non-null, since name and avatar are both read from it.
        mTvNikeName.setText(data.getUser().getNickname());
        GlideLoader.loadSrcImage(ReceiveRedPkgActivity.this, data.getUser().getAvatar(), mIvAvatar);
        mTvRedPkgContent.setText(data.getNote());
        // %s prints the amount as the server sends it, e.g. a total_amount of 8.88 gives "¥ 8.88".
        mTvMoney.setText(String.format("¥ %s", data.getTotal_amount()));

        // A null covers list leaves all three ad views as the layout defines them.
        if (data.getCovers() != null) {
            if (data.getGenre() == 1) {
                //红包类型（1 图文，其他 视频）
                imgUrlList = new ArrayList<>();
                // Collected before a layout is chosen, so every image branch, the single image
                // included, previews the full list.
                for (RedPkgMediaInfo redPkgMediaInfo : data.getCovers()) {
                    imgUrlList.add(redPkgMediaInfo.getImg_url());
                }
                // Picks the view by count: 1 gives the single ImageView, 2 to 4 the two-column
                // grid, 5 or more the three-column grid; an empty list also meets mediaSize <= 4
                // and reaches initRecycler4 with no items.
                int mediaSize = data.getCovers().size();
                if (mediaSize == 1) {
                    //一张图片
                    mIvAD.setVisibility(View.VISIBLE);
                    mVideoAD.setVisibility(View.GONE);
                    mRecyclerAD.setVisibility(View.GONE);
                    GlideLoader.loadUriImage(ReceiveRedPkgActivity.this, data.getCovers().get(0).getImg_url(), mIvAD);
                    mIvAD.setOnClickListener(view -> {
                        // Preview opens at index 0, the only image.
                        PreviewAdActivity.start(ReceiveRedPkgActivity.this, imgUrlList, 0);
                    });
                } else if (mediaSize <= 4) {
                    //最多四张图片
                    mRecyclerAD.setVisibility(View.VISIBLE);
                    mIvAD.setVisibility(View.GONE);
                    mVideoAD.setVisibility(View.GONE);
                    initRecycler4(data.getCovers());
                } else {
                    //多于四张图片
                    mRecyclerAD.setVisibility(View.VISIBLE);
                    mIvAD.setVisibility(View.GONE);
                    mVideoAD.setVisibility(View.GONE);
                    initRecycler9(data.getCovers());
                }
            } else if (!data.getCovers().isEmpty()) {
                //视频
                mVideoAD.setVisibility(View.VISIBLE);
                mIvAD.setVisibility(View.GONE);
                mRecyclerAD.setVisibility(View.GONE);

                // Only the first cover's video_url is played, with an empty title.
                mVideoAD.setUp(data.getCovers().get(0).getVideo_url(), "");
            }
        }
    }


    /**
     * 4张广告图片
     */

    private void initRecycler4(List<RedPkgMediaInfo> mediaList) {
        // The layout manager is replaced on every call, while the adapter below is created only
        // once.
        mRecyclerAD.setLayoutManager(new GridLayoutManager(this, 2));
        if (mediaAdapter4 == null) {
            mediaAdapter4 = new BaseQuickAdapter<RedPkgMediaInfo, BaseViewHolder>(R.layout.item_red_pkg_img_4) {
                @Override
                protected void convert(BaseViewHolder helper, RedPkgMediaInfo item) {
                    ImageView mIvPhoto = helper.getView(R.id.iv_photo);
                    View mOffsetRight = helper.getView(R.id.offset_right);
                    View mOffsetBottom = helper.getView(R.id.offset_bottom);


                    GlideLoader.loadUriImage(ReceiveRedPkgActivity.this, item.getImg_url(), mIvPhoto);

                    // Even positions form the left column of two and show the right spacer:
                    // positions 0 and 2 show it, 1 and 3 hide it.
                    if (helper.getAdapterPosition() % 2 == 0) {
                        mOffsetRight.setVisibility(View.VISIBLE);
                    } else {
                        mOffsetRight.setVisibility(View.GONE);
                    }

                    int adapterSize = mediaList.size();

                    // The last two positions drop the bottom spacer as the final row; with 4 items
                    // that is positions 2 and 3.
                    if (helper.getAdapterPosition() == adapterSize - 1 || helper.getAdapterPosition() == adapterSize - 2) {
                        mOffsetBottom.setVisibility(View.GONE);
                    } else {
                        mOffsetBottom.setVisibility(View.VISIBLE);
                    }

                    helper.itemView.setOnClickListener(view -> {
                        // The position is read at tap time, not at bind time, and serves as the
                        // index into imgUrlList.
                        PreviewAdActivity.start(ReceiveRedPkgActivity.this, imgUrlList, helper.getAdapterPosition());
                    });
                }
            };
        }

        mRecyclerAD.setAdapter(mediaAdapter4);

        // setNewData replaces the adapter's items with this list.
        mediaAdapter4.setNewData(mediaList);
    }


    /**
     * 9张广告图片
     */

    private void initRecycler9(List<RedPkgMediaInfo> mediaList) {
        mRecyclerAD.setLayoutManager(new GridLayoutManager(this, 3));
        if (mediaAdapter9 == null) {
            mediaAdapter9 = new BaseQuickAdapter<RedPkgMediaInfo, BaseViewHolder>(R.layout.item_red_pkg_img_9) {
                @Override
                protected void convert(BaseViewHolder helper, RedPkgMediaInfo item) {
                    ImageView mIvPhoto = helper.getView(R.id.iv_photo);
                    View mOffsetRight = helper.getView(R.id.offset_right);
                    View mOffsetBottom = helper.getView(R.id.offset_bottom);


                    GlideLoader.loadUriImage(ReceiveRedPkgActivity.this, item.getImg_url(), mIvPhoto);

                    // In 3 columns the left and middle columns show the right spacer; positions 2,
                    // 5, 8 and so on hide it.
                    if (helper.getAdapterPosition() % 3 != 2) {
                        mOffsetRight.setVisibility(View.VISIBLE);
                    } else {
                        mOffsetRight.setVisibility(View.GONE);
                    }

                    int adapterSize = mediaList.size();

                    // The last three positions drop the bottom spacer; with 9 items that is 6, 7
                    // and 8, the third row.
                    if (helper.getAdapterPosition() == adapterSize - 1 ||
                            helper.getAdapterPosition() == adapterSize - 2 ||
                            helper.getAdapterPosition() == adapterSize - 3) {
                        mOffsetBottom.setVisibility(View.GONE);
                    } else {
                        mOffsetBottom.setVisibility(View.VISIBLE);
                    }

                    helper.itemView.setOnClickListener(view -> {
                        PreviewAdActivity.start(ReceiveRedPkgActivity.this, imgUrlList, helper.getAdapterPosition());
                    });
                }
            };
        }

        mRecyclerAD.setAdapter(mediaAdapter9);

        mediaAdapter9.setNewData(mediaList);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the playing video when the screen leaves the foreground.
        JzvdStd.goOnPlayOnPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every player once the activity is torn down.
        JzvdStd.releaseAllVideos();
    }
}
