/*
 * Binds pending friend requests to list rows, showing the name, the request's add wording and the
 * avatar, and lets the user answer a request from its row. convert records in holders which view
 * holder currently shows each item. The asynchronous success callbacks of doResponse and doReject,
 * reached through NewFriendAdapter$1 and NewFriendAdapter$2, use that map to find the row and swap
 * its buttons for the state label. loadAvatar fetches avatars from the IM profile service and
 * falls back to the locally cached profile.
 */
package com.wellera.lvzhou.adapter.contacts;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.glide.GlideLoader;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriendPendencyItem;
import com.tencent.imsdk.friendship.TIMFriendResponse;
import com.tencent.imsdk.friendship.TIMFriendResult;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewFriendAdapter extends BaseQuickAdapter<TIMFriendPendencyItem, BaseViewHolder> {

    /**
     * These are reassigned on every bind, so they point at the views of the row bound most
     * recently; they are only valid inside the convert call that set them.
     */
    private TextView tvSend;
    private TextView tvConfirm;
    private TextView tvReject;
    /**
     * Maps each item to the holder showing it now. Because convert removes a holder before putting
     * it, a holder sits under at most one key.
     */
    private final Map<TIMFriendPendencyItem, BaseViewHolder> holders = new HashMap<>();

    public NewFriendAdapter(List<TIMFriendPendencyItem> data) {
        super(R.layout.item_new_friend, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, TIMFriendPendencyItem item) {

        // The name falls back to the identifier when the nickname is empty. The avatar shows a
        // placeholder until loadAvatar's callback replaces it.
        helper.setImageResource(R.id.iv_avatar, R.drawable.ic_personal_member)
                .setText(R.id.tv_name, TextUtils.isEmpty(item.getNickname()) ? item.getIdentifier() : item.getNickname())
                .setText(R.id.tv_description, item.getAddWording());
        avatarIv = helper.getView(R.id.iv_avatar);
        tvConfirm = helper.getView(R.id.tv_confirm);
        tvReject = helper.getView(R.id.tv_reject);
        tvSend = helper.getView(R.id.tv_state);
        // A recycled holder may still be mapped to the item it showed before. Removing that entry
        // first stops a late callback for the old item from changing the row that now shows this
        // one.
        holders.values().remove(helper);
        holders.put(item, helper);
        // Type 1 shows the confirm and reject buttons and hides the state label, and types 2 and 3
        // do the reverse. Any other type keeps the visibility and listeners the recycled holder
        // already had.
        switch (item.getType()) {
            case 1:
                helper.setGone(R.id.tv_state, false)
                        .setGone(R.id.tv_confirm, true)
                        .setGone(R.id.tv_reject, true);
                // New listeners capture this item, so a recycled button never acts on the row's
                // earlier item.
                tvConfirm.setOnClickListener(new NewFriendAdapter$1(this, item));

                tvReject.setOnClickListener(new NewFriendAdapter$2(this, item));
                break;
            case 2:
            case 3:
                helper.setGone(R.id.tv_state, true)
                        .setGone(R.id.tv_confirm, false)
                        .setGone(R.id.tv_reject, false);
                break;
        }
        loadAvatar(item.getIdentifier());
    }

    /**
     * Overwritten on every bind, like the text view fields; loadAvatar copies it before the
     * request starts.
     */
    ImageView avatarIv;

    /**
     * Asks for one user's profile and loads its face URL into the row's avatar. On error, or when
     * the result list is empty, it uses queryUserProfile's cached profile instead; if that is also
     * null, nothing is loaded.
     */
    private void loadAvatar(String identifier) {
        // keep the view of the row being bound; the field moves on to later rows before the callback fires
        ImageView target = avatarIv;
        List<String> users = new ArrayList<>();
        users.add(identifier);
        TIMFriendshipManager.getInstance().getUsersProfile(users, true, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override

            public void onError(int code, String msg) {
                TIMUserProfile profile = TIMFriendshipManager.getInstance().queryUserProfile(identifier);
                if (profile != null){
                    GlideLoader.loadUriImage(mContext, profile.getFaceUrl(), target);
                }
            }

            @Override

            public void onSuccess(List<TIMUserProfile> res) {
                if (res != null && !res.isEmpty()) {
                    TIMUserProfile info = res.get(0);
                    if (info != null) {
                        GlideLoader.loadUriImage(mContext, info.getFaceUrl(), target);
                    }
                }else {
                    TIMUserProfile profile = TIMFriendshipManager.getInstance().queryUserProfile(identifier);
                    if (profile != null){
                        GlideLoader.loadUriImage(mContext, profile.getFaceUrl(), target);
                    }
                }
            }
        });
    }

    /**
     * Sends response type 1 for the item's identifier. On success, the row mapped to the item
     * shows its state label in place of the buttons. On error, a toast shows the code and
     * description.
     */
    final void doResponse(TIMFriendPendencyItem item) {
        TIMFriendResponse response = new TIMFriendResponse();
        response.setIdentifier(item.getIdentifier());
        response.setResponseType(1);
        TIMFriendshipManager.getInstance().doResponse(response, new TIMValueCallBack<TIMFriendResult>() {
            @Override
            public void onError(int code, String desc) {
                LogUtils.e(TAG, "deleteFriends err code = " + code + ", desc = " + desc);
                ToastUtil.toastShortMessage("Error code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess(TIMFriendResult result) {
                LogUtils.i(TAG, "deleteFriends success");
                BaseViewHolder holder = holders.get(item);
                // There is no holder if the item was never bound or another item took over its
                // holder, so no row needs updating.
                if (holder == null) {
                    return;
                }
                holder.getView(R.id.tv_state).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_confirm).setVisibility(View.GONE);
                holder.getView(R.id.tv_reject).setVisibility(View.GONE);
            }
        });
    }

    /**
     * Follows the same flow as doResponse but with response type 2; on success it also sets fixed
     * text on the state label before showing it.
     */
    final void doReject(TIMFriendPendencyItem item) {
        TIMFriendResponse response = new TIMFriendResponse();
        response.setIdentifier(item.getIdentifier());
        response.setResponseType(2);
        TIMFriendshipManager.getInstance().doResponse(response, new TIMValueCallBack<TIMFriendResult>() {
            @Override
            public void onError(int code, String desc) {
                LogUtils.e(TAG, "deleteFriends err code = " + code + ", desc = " + desc);
                ToastUtil.toastShortMessage("Error code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess(TIMFriendResult result) {
                LogUtils.i(TAG, "deleteFriends success");
                BaseViewHolder holder = holders.get(item);
                if (holder == null) {
                    return;
                }
                holder.setText(R.id.tv_state, "已拒绝");
                holder.getView(R.id.tv_state).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_confirm).setVisibility(View.GONE);
                holder.getView(R.id.tv_reject).setVisibility(View.GONE);
            }
        });
    }
}
