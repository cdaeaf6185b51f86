/*
 * Sends a friend request to one IM user through the Tencent IM friendship manager, with the text
 * typed in the search field as the request message. The target id arrives in the arguments under
 * "arg_tag" and is read in init, and the toolbar's right text view triggers addFriend. The
 * asynchronous callback logs and toasts a failed call. When the SDK answers, it maps the result
 * code to a toast, posts an event only for code 0, and closes the fragment.
 */
package com.wellera.lvzhou.ui.fragment.contacts;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriendRequest;
import com.tencent.imsdk.friendship.TIMFriendResult;

import per.goweii.actionbarex.common.ActionBarCommon;
import com.wellera.lvzhou.eventbus.EventCode;

/**
 * @Description: 添加好友
 */
public class AddFriendFragment extends BaseDefFragment {

    @BindView(R.id.toolbar)
    ActionBarCommon toolbar;
    @BindView(R.id.et_search)
    EditText etSearch;

    /**
     * Id of the user to befriend; it stays null when the fragment was created without arguments or
     * without an "arg_tag" entry.
     */
    private String identifier;

    /**
     * Stores the target id under "arg_tag"; init reads it back with the same key, so both must
     * change together.
     */
    public static AddFriendFragment newInstance(String identify) {
        Bundle args = new Bundle();
        AddFriendFragment fragment = new AddFriendFragment();
        args.putString("arg_tag", identify);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_add_friend;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            identifier = bundle.getString("arg_tag");
        }
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        // The toolbar's right text acts as the send button, and each tap builds and sends a new
        // request; the listener is set after super.initTitleBar() has run.
        toolbar.getRightTextView().setOnClickListener(v -> addFriend());
    }

    private void addFriend() {
        // Whatever the field holds, an empty string included, becomes the add wording.
        String message = etSearch.getText().toString();
        TIMFriendRequest request = new TIMFriendRequest(identifier);
        request.setAddWording(message);
        // The source tag is the fixed string "android" for every request.
        request.setAddSource("android");

        TIMFriendshipManager.getInstance().addFriend(request, new TIMValueCallBack<TIMFriendResult>() {
            @Override
            public void onError(int i, String s) {
                LogUtils.e(TAG, "addFriend err code = " + i + ", desc = " + s);
                ToastUtils.showShort("好友添加失败");
            }

            @Override
            public void onSuccess(TIMFriendResult result) {
                LogUtils.i(TAG, "addFriend success result = " + result.toString());
                // onSuccess only means the SDK answered, and the outcome is in the result code;
                // each branch picks a toast, and only code 0 also posts the EventCode.B event.
                switch (result.getResultCode()) {
                    case 0:
                        ToastUtils.showShort("好友添加成功");
                        EventBusUtil.sendEvent(new Event(EventCode.B));
                        break;
                    case 30001:
                        // Code 30001 covers two cases, told apart by the result info: the exact
                        // string "Err_SNS_FriendAdd_Friend_Exist" means the two are already
                        // friends, and any other info is reported as the user's own friend limit.
                        if (TextUtils.equals(result.getResultInfo(), "Err_SNS_FriendAdd_Friend_Exist")) {
                            ToastUtils.showShort("对方已是您的好友");
                        } else {
                            ToastUtils.showShort("您的好友数已达系统上限");
                        }
                        break;
                    case 30014:
                        ToastUtils.showShort("对方的好友数已达系统上限");
                        break;
                    case 30515:
                        ToastUtils.showShort("被加好友在自己的黑名单中");
                        break;
                    case 30516:
                        ToastUtils.showShort("对方已禁止加好友");
                        break;
                    case 30539:
                        ToastUtils.showShort("等待好友审核同意");
                        break;
                    case 30525:
                        ToastUtils.showShort("您已被被对方设置为黑名单");
                        break;
                    case 30010:
                        ToastUtils.showShort("您的好友数已达系统上限");
                        break;
                    default:
                        // For unlisted codes, the raw code is shown, followed by a space and the
                        // result info text.
                        ToastUtils.showShort(result.getResultCode() + " " + result.getResultInfo());
                        break;
                }
                // Runs after every result code, refusals included, so the fragment closes once the
                // SDK answers; the onError path does not close it.
                pop();
            }
        });
    }
}
