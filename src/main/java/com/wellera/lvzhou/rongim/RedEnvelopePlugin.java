/*
 * Adds a red-envelope entry to the chat input's plugin panel, supplying its icon and title and
 * handling taps. A tap records the conversation type, target id and title from the extension, then
 * requests the current user's profile with the stored access token. If that profile has a pay
 * password, the group or one-to-one send screen opens; otherwise the pay-password setup screen
 * opens first. The fields set in onClick are shared with the network callback and sendRedPkgPager,
 * so they always reflect the most recent tap.
 */
package com.wellera.lvzhou.rongim;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.api.UserApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.model.me.UserInfoModel;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.ui.activity.redpkg.SendGroupRedPkgActivity;
import com.wellera.lvzhou.ui.activity.redpkg.SendOneRedPkgActivity;
import com.wellera.lvzhou.ui.activity.redpkg.SettingPayPwdActivity;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.HashMap;
import java.util.Map;

/*
 * 红包插件，实现了 IPluginModule 接口，即可自定义 RongExtension Plugin
 * */

public class RedEnvelopePlugin implements IPluginModule {

    public static final String IS_FROM_CARD = "isFromCard";
    private static final int REQUEST_CONTACT = 55;
    /**
     * Set on each onClick and read later by the asynchronous success callback, so a second tap
     * before the first response returns overwrites what that callback sees.
     */
    private Context context;
    private Conversation.ConversationType conversationType;
    private String targetId;
    private String name;
    private String mJson;

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.rc_ext_plugin_red_selectr);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.rc_plugins_redenvelope);
    }

    @Override
    public void onClick(final Fragment currentFragment, RongExtension extension) {
        // Captured before the request is sent, because the callback that uses these values runs
        // only after the user info arrives.
        this.context = currentFragment.getActivity();
        conversationType = extension.getConversationType();
        targetId = extension.getTargetId();
        name = extension.getTransitionName();
        Map<String, Object> params = new HashMap<>();
        params.put("targetId", targetId);
        params.put("name", name);
        mJson = GsonUtils.toJson(params);
        // A profile request is made on every tap, and the branch below depends only on whether its
        // pay_password is empty.
        RxHttpUtils.createApi(UserApi.class)
                .getUserInfo(MyApplication.getAccessToken())
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<UserInfoModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(UserInfoModel data) {
                        // A null body ends the flow silently: no screen opens and no toast is
                        // shown.
                        if (data == null) {
                            return;
                        }
                        // TextUtils.isEmpty treats both null and "" as unset, so either value
                        // routes to the pay-password setup screen.
                        if (!TextUtils.isEmpty(data.getPay_password())) {
                            sendRedPkgPager(currentFragment);
                        } else {
                            // The second argument is 1 for a group conversation and 0 for any
                            // other type, and the target id and title are passed too, so the setup
                            // screen gets the same conversation details the send screens would.
                            SettingPayPwdActivity.start(currentFragment.getActivity(),
                                    conversationType == Conversation.ConversationType.GROUP ? 1 : 0, 0
                                    , targetId, name);
                        }
                    }
                });
    }

    private void sendRedPkgPager(Fragment currentFragment) {
        // Group conversations get the group envelope screen; every other conversation type,
        // private included, uses the one-to-one screen.
        if (conversationType == Conversation.ConversationType.GROUP) {
            SendGroupRedPkgActivity.start(currentFragment.getActivity(), targetId, name);
        } else {
            SendOneRedPkgActivity.start(currentFragment.getActivity(), targetId, name);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
