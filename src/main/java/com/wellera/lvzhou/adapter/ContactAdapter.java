/*
 * Binds contact rows for a BaseQuickAdapter list. Each row shows a display name, plus either a
 * fixed icon for three special entries whose ID equals a string resource, or the contact's phone
 * and avatar. The new-friend entry also asks the IM SDK for pending friend requests and shows
 * their count as a badge when the callback arrives. When setOnSelectChangedListener turns on
 * selection, rows that are not top items show a check box. Its state lives in mChecked, keyed by
 * IM account, so it survives view recycling, and each change is reported to the listener.
 */
package com.wellera.lvzhou.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.glide.GlideLoader;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriendPendencyRequest;
import com.tencent.imsdk.friendship.TIMFriendPendencyResponse;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.wellera.lvzhou.model.friends.UserFriendsInfoBean;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ContactAdapter extends BaseQuickAdapter<UserFriendsInfoBean, BaseViewHolder> {

    /** Told when a row's check box changes; the check boxes show only while selectable. */
    public interface OnSelectChangedListener {
        void onSelectChanged(UserFriendsInfoBean bean, boolean selected);
    }

    private OnSelectChangedListener mOnSelectChangedListener;
    private boolean mSelectable;
    /** IM accounts of the checked rows, so a rebound row keeps its check. */
    private final Set<String> mChecked = new HashSet<>();

    public ContactAdapter(List<UserFriendsInfoBean> list) {
        super(R.layout.item_contact_selecable, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserFriendsInfoBean item) {
        final TextView unreadText = (TextView) helper.getView(R.id.conversation_unread);
        ImageView ivAvatar = (ImageView) helper.getView(R.id.iv_avatar);
        TextView tvPhone = (TextView)helper.getView(R.id.tv_phone);
        ImageView iv_phone = (ImageView)helper.getView(R.id.iv_phone);
        // The name falls back from remark name to nickname to ID, taking the first that isn't
        // empty.
        if (!TextUtils.isEmpty(item.getRemarkname())) {
            helper.setText(R.id.tv_name, item.getRemarkname());
        } else if (!TextUtils.isEmpty(item.getNickname())) {
            helper.setText(R.id.tv_name, item.getNickname());
        } else {
            helper.setText(R.id.tv_name, item.getId());
        }
        // The badge and phone views are reset on every bind because recycled views keep what an
        // earlier row set. Only the branches below turn them back on.
        unreadText.setVisibility(View.GONE);
        // The tag records which item this view is bound to, so the asynchronous pendency callback
        // can tell whether the view has been reused since.
        unreadText.setTag(item);
        tvPhone.setVisibility(View.GONE);
        iv_phone.setVisibility(View.GONE);
        CheckBox checkBox = (CheckBox) helper.getView(R.id.contact_check_box);
        // The listener is cleared before setChecked, so restoring a recycled row's state doesn't
        // fire the previous row's listener, change mChecked or notify the listener.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(mChecked.contains(item.getIm_identifier()));
        // Top items never show a check box, even in selectable mode, though a stored check for
        // their account is still restored.
        checkBox.setVisibility(mSelectable && !item.isTop() ? View.VISIBLE : View.GONE);
        // Rows that share an IM account share one entry in mChecked, so checking one checks the
        // others on their next bind.
        checkBox.setOnCheckedChangeListener((button, checked) -> {
            if (checked) {
                mChecked.add(item.getIm_identifier());
            } else {
                mChecked.remove(item.getIm_identifier());
            }
            if (mOnSelectChangedListener != null) {
                mOnSelectChangedListener.onSelectChanged(item, checked);
            }
        });
        // The special entries are recognized by comparing the item ID with string resources read
        // through TUIKit's app context.
        if (TextUtils.equals(TUIKit.getAppContext().getResources().getString(R.string.new_friend), item.getId())) {
            ivAvatar.setImageResource(R.mipmap.ic_new_friend);
            TIMFriendPendencyRequest request = new TIMFriendPendencyRequest();
            request.setTimPendencyGetType(1);
            // The list is fetched on every bind of this row, and the result arrives later, after
            // convert has returned.
            TIMFriendshipManager.getInstance().getPendencyList(request, new TIMValueCallBack<TIMFriendPendencyResponse>() {
                @Override
                public void onError(int code, String desc) {
                    ToastUtils.showShort("Error code = " + code + ", desc = " + desc);

                }

                @Override
                public void onSuccess(TIMFriendPendencyResponse result) {
                    // A mismatch means the view now shows a different item, so the badge is left
                    // alone.
                    if (unreadText.getTag() != item) {
                        return;
                    }
                    // A null item list leaves the badge hidden from the reset above. Zero hides
                    // it, and any other size shows the count.
                    if (result.getItems() != null) {
                        int size = result.getItems().size();
                        if (size == 0){
                            unreadText.setVisibility(View.GONE);
                        }else {
                            unreadText.setVisibility(View.VISIBLE);
                            unreadText.setText(""+size);
                        }
                    }
                }
            });
        }else if (TextUtils.equals(TUIKit.getAppContext().getResources().getString(R.string.attention), item.getId())) {
            ivAvatar.setImageResource(R.mipmap.ic_im_attention);
        }else if (TextUtils.equals(TUIKit.getAppContext().getResources().getString(R.string.association), item.getId())) {
            ivAvatar.setImageResource(R.mipmap.ic_association);
        }else {
            tvPhone.setVisibility(View.VISIBLE);
            iv_phone.setVisibility(View.VISIBLE);
            // Only regular contacts register the phone icon click, which goes to the adapter's
            // item-child click listener.
            helper.addOnClickListener(R.id.iv_phone);
            tvPhone.setText(item.getPhone());

            // Without an avatar URL, groups and people get different placeholder drawables;
            // otherwise GlideLoader loads the URL.
            if (TextUtils.isEmpty(item.getAvatar())) {
                if (item.isGroup()) {
                    ivAvatar.setImageResource(R.drawable.conversation_group);
                }else {
                    ivAvatar.setImageResource(R.drawable.ic_personal_member);
                }
            } else {
                GlideLoader.loadUriImage(mContext,item.getAvatar(),ivAvatar);
            }
        }
    }

    /**
     * Both values are set together. The adapter doesn't refresh itself here, so visible rows only
     * show or hide their check boxes when they are next bound.
     */
    public void setOnSelectChangedListener(OnSelectChangedListener listener, boolean selectable) {
        mOnSelectChangedListener = listener;
        mSelectable = selectable;
    }

    public OnSelectChangedListener getOnSelectChangedListener() {
        return mOnSelectChangedListener;
    }

    public boolean isSelectable() {
        return mSelectable;
    }
}
