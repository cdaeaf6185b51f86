/*
 * Edits a friend's remark nickname, capped at 24 characters, and saves it through the same
 * getFriendRemark call as the other remark screens, sending friend_id and nick_name. On success it
 * also refreshes RongIM's cached user info so chat screens show the new name. It then stamps the
 * target id onto the returned bean, sends it through EventBusUtil under code 589827 rather than
 * RxBus, and pops back.
 */
package com.wellera.lvzhou.ui.fragment.friends;

import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.api.UserApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseFragment;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.model.friends.RemarkBean;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.util.ProjectUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * description : 备注名
 */
public class RemarkNicknameFragment extends BaseFragment {

    @BindView(R.id.toolbar)
    ActionBarCommon toolbar;

    @BindView(R.id.et_nickname)
    EditText mNickname;

    private String id;
    private String nickname;
    /**
     * Passed in under the "arg_name" argument key. It is used both as the RongIM user id and as
     * the id stamped onto the result bean.
     */
    private String targetId;
    private String avatar;

    public static RemarkNicknameFragment newInstance(String id, String remark, String targetId,String avatar) {
        RemarkNicknameFragment fragment = new RemarkNicknameFragment();
        Bundle args = new Bundle();
        args.putString("arg_id", id);
        args.putString("arg_tag", remark);
        args.putString("arg_name", targetId);
        args.putString("arg_avatar",avatar);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_remark_nickname;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        if (getArguments() != null) {
            id = getArguments().getString("arg_id");
            nickname = getArguments().getString("arg_tag");
            targetId = getArguments().getString("arg_name");
            avatar = getArguments().getString("arg_avatar");
        }
        // Input passes the project's character filter and is capped at 24 characters.
        mNickname.setFilters(new InputFilter[]{ProjectUtils.charInputFilter, new InputFilter.LengthFilter(24)});
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        toolbar.getRightTextView().setOnClickListener((View v)->updateFriendRemark());
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Shows the current nickname in the field once lazy init runs.
        mNickname.setText(nickname);
    }

    private void updateFriendRemark() {
        // Blocks null or zero-length text before any request is made.
        if (StringUtils.isEmpty(mNickname.getText())) {
            ToastUtils.showShort("备注昵称不可为空");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("friend_id", id);
        map.put("nick_name", mNickname.getText().toString());
        RxHttpUtils
                .createApi(UserApi.class)
                .getFriendRemark(MyApplication.getAccessToken(), map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<RemarkBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(RemarkBean data) {
                        // A null response skips the cache refresh and the event, and the screen is
                        // not popped.
                        if(data==null){
                            return;
                        }
                        // The cached name comes from the server's response rather than from the
                        // typed text; the avatar string passed in is parsed as the image Uri.
                        UserInfo info =new UserInfo(targetId,data.getNickname(),Uri.parse(avatar));
                        RongIM.getInstance().refreshUserInfoCache(info);
                        // Set before the event is sent, so receivers can tell which chat user the
                        // new nickname belongs to.
                        data.setTargetId(targetId);
                        EventBusUtil.sendEvent(new Event<>(589827, data));
                        pop();
                    }
                });
    }
}
