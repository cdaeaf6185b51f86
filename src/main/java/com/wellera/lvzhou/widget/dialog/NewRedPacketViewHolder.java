/*
 * Binds a red packet dialog layout with ButterKnife, fills it from a RedPacketEntity, and sends
 * clicks to one listener. The constructor binds the views, so setData only works after
 * construction. The listener can be set at any time, and clicks before that are ignored.
 */
package com.wellera.lvzhou.widget.dialog;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.widget.RoundImageView;

/**
 * 功能：红包弹出框视图
 */
public class NewRedPacketViewHolder {

    @BindView(R.id.iv_off)
    ImageView mIvOff;
    @BindView(R.id.iv_avatar)
    RoundImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_msg)
    TextView mTvMsg;
    @BindView(R.id.tv_open)
    TextView mTvOpen;
    @BindView(R.id.tv_number)
    TextView mTvNumber;

    private OnNewRedPacketDialogClickListener mListener;
    private Context mContext;



    public NewRedPacketViewHolder(Context context, View view) {
        this.mContext = context;
        ButterKnife.bind(this, view);
    }

    @OnClick({R.id.iv_off, R.id.tv_open})
    public void onClick(View v) {
        // The close icon and the open text share one branch, so both call onOpenClick. The
        // receiver tells them apart by v.getId().
        switch (v.getId()) {
            case R.id.iv_off:
            case R.id.tv_open:
                if (mListener != null) {
                    mListener.onOpenClick(v);
                }
                break;
        }
    }

    public void setData(RedPacketEntity entity) {
        // The avatar is center-cropped, then cut to a circle.
        RequestOptions options = new RequestOptions();
        options.centerCrop().circleCrop();
        // For an empty avatar nothing is loaded, and the image view keeps its current drawable.
        if (!StringUtils.isEmpty(entity.avatar)) {
            Glide.with(mContext).load(entity.avatar).apply(options).into(mIvAvatar);
        }

        // The name is followed by a fixed red suffix, rendered through Html.fromHtml. For example,
        // name "Li" shows "Li" and then the red text.
        String text = entity.name + "<font color='#FF1324'>的助力红包</font>";
        mTvName.setText(Html.fromHtml(text));

        String msg = "恭喜发财  万事如意";
        mTvMsg.setText(msg);

        mTvNumber.setText(entity.number);
    }

    public void setOnRedPacketDialogClickListener(OnNewRedPacketDialogClickListener listener) {
        this.mListener = listener;
    }

}
