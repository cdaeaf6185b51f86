/*
 * Hosts the signed-in home screen: it mounts the root fragment, updates the IM profile, logs into
 * IM with the stored user id, installs the Glide loader for nine-grid images, fetches the user
 * profile and registers vendor push tokens. It listens on the event bus, fetching the profile
 * again or logging out on the matching codes. It also turns scan results returned to it into bus
 * events tagged by the fragment that started the scan. One touch listener at a time can be
 * registered to intercept or consume every touch before normal dispatch.
 */
package com.wellera.lvzhou.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.allen.library.RxHttpUtils;
import com.app.immodule.IMinit;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.api.UserApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseBindingActivity;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.model.me.UserInfoModel;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.thirdpush.ThirdPushTokenMgr;
import com.wellera.lvzhou.ui.fragment.HomeFragment;
import com.wellera.lvzhou.ui.fragment.MainFragment;
import com.wellera.lvzhou.ui.fragment.MerchantFragment;
import com.wellera.lvzhou.ui.fragment.message.MessageFragment;
import com.wellera.lvzhou.util.SPUtils;
import com.wellera.lvzhou.widget.ninegrid.NineGridView;
import com.huawei.android.hms.agent.HMSAgent;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.utils.IMFunc;
import com.vivo.push.PushClient;

import java.util.HashMap;
import com.wellera.lvzhou.eventbus.EventCode;

public class MainActivity extends BaseBindingActivity {
    /**
     * The single registered touch interceptor; registering another one replaces it, and null means
     * touches are dispatched normally.
     */
    private MyOnTouchListener myTouchListeners = null ;

    //启动当前Activity
    public static void startActivity(Context context) {
        ActivityUtils.startActivity(new Intent(context, MainActivity.class));
    }
    @Override
    public void init(Bundle savedInstanceState) {
        // After a recreate the restored fragment is found here, so loading only when none exists
        // avoids stacking a second root copy.
        if (findFragment(MainFragment.class) == null) {
            loadRootFragment(R.id.fl_container, MainFragment.newInstance());
        }
        initIMInfo();
        IMinit.loginIM(this, SPUtils.getStrSharePre(this, "userId"));
        initNineGridViewImageLoader();
        requestData();
        prepareThirdPushToken();
    }

    private void initIMInfo() {
        HashMap<String, Object> profileMap = new HashMap<>();
        // Sets the friend-add policy on the user's own IM profile so requests need confirmation; a
        // failure is only logged and does not stop init.
        profileMap.put("Tag_Profile_IM_AllowType", "AllowType_Type_NeedConfirm");
        TIMFriendshipManager.getInstance().modifySelfProfile(profileMap, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                LogUtils.e(TAG, "modifySelfProfile err code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess() {
                LogUtils.i(TAG, "modifySelfProfile success");
            }
        });
    }
    private  void initNineGridViewImageLoader(){
        //设置Glide作为图片的缓存加载
        NineGridView.setImageLoader(new GlideImageLoader());
    }
    private class GlideImageLoader implements NineGridView.ImageLoader {

        @Override
        public void onDisplayImage(Context context, ImageView imageView, String url) {
            // The loading placeholder and the error image are the same default drawable, and the
            // full disk-cache strategy keeps both the source and the transformed image.
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.ic_default_color)
                    .error(R.drawable.ic_default_color)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(context).load(url).apply(options).into(imageView);
        }

        @Override
        public Bitmap getCacheImage(String url) {
            // Always returns null, so this loader never supplies a cached bitmap directly.
            return null;
        }
    }

    private void requestData() {
        // Fetches the profile with the stored access token; on success the model is kept in the
        // application and an EventCode.M event tells listeners it changed, while an error only
        // shows a toast.
        RxHttpUtils.createApi(UserApi.class)
                .getUserInfo(MyApplication.getAccessToken())
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<UserInfoModel>() {

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(UserInfoModel userInfoModel) {
                        MyApplication.setUserInfo(userInfoModel);
                        EventBusUtil.sendEvent(new Event<>(EventCode.M));
                    }
                });
    }

    @Override
    protected void receiveEvent(Event event) {
        super.receiveEvent(event);
        // K fetches the profile again and Y runs the logout path; any other code is ignored here
        // after the base class has handled it.
        switch (event.getCode()) {
            case EventCode.K:
                requestData();
                break;
            case EventCode.Y:
                logout();
                break;
            default:

        }
    }

    private void prepareThirdPushToken() {
        // Sends any token the manager already holds to IM first, then asks the device vendor for
        // one; only Huawei and vivo devices get a vendor step.
        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
        if (IMFunc.isBrandHuawei()) {
            HMSAgent.connect(this, rst -> {
                LogUtils.i("huawei push HMS connect end:" + rst);
            });
            getHuaWeiPushToken();
        }

        if (IMFunc.isBrandVivo()) {
            // 打开vivo推送，成功后把regId交给IM
            PushClient.getInstance(getApplicationContext()).turnOnPush(state -> {
                if (state == 0) {
                    String regId = PushClient.getInstance(getApplicationContext()).getRegId();
                    LogUtils.i(TAG, "vivopush open vivo push success regId = " + regId);
                    ThirdPushTokenMgr.getInstance().setThirdPushToken(regId);
                    ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
                } else {
                    LogUtils.i(TAG, "vivopush open vivo push fail state = " + state);
                }
            });
        }
    }

    private void getHuaWeiPushToken() {
        // Only logs the result code; nothing here hands a Huawei token to the manager.
        HMSAgent.Push.getToken(rst -> {
            LogUtils.i(TAG, "huawei push get token result code: " + rst);
        });
    }

    private void logout() {
        // Clears the in-memory token, the values SPUtils stores (including the token
        // SplashActivity checks) and the auto_login flag, so the next cold start goes to login;
        // the "logout" extra lets LoginActivity know it came from here.
        MyApplication.setAccessToken("");
        SPUtils.clearSharePre(this);
        SharedPreferences sp = getSharedPreferences("user_info", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("auto_login", false);
        editor.apply();
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("logout", true);
        ActivityUtils.startActivity(intent);
        Log.e("LoginActivity", "imLogout: true");
        finish();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every request code reads the same "SCAN_RESULT" extra. They are re-sent under different
        // event codes so listeners can tell which request started the scan.
        if (resultCode == RESULT_OK) {
            String result;
            // Cancelled or failed scans never reach this switch, so no event is posted for them,
            // and unknown request codes are ignored.
            switch (requestCode) {
                case HomeFragment.REQUEST_CODE_SCAN:
                    result = data.getStringExtra("SCAN_RESULT");
                    Log.d(MessageFragment.class.getSimpleName(), "22222: " + result);
                    EventBusUtil.sendEvent(new Event<>(EventCode.SCAN_RESULT_2, result));
                    break;
                case MessageFragment.REQUEST_CODE_SCAN:
                    result = data.getStringExtra("SCAN_RESULT");
                    Log.d(MessageFragment.class.getSimpleName(), "1111: " + result);
                    EventBusUtil.sendEvent(new Event<>(EventCode.SCAN_RESULT, result));
                    break;
                case MerchantFragment.REQUEST_CODE_SCAN:
                    // 商家端扫描的提货码（MerchantFragment 处理 32771）
                    EventBusUtil.sendEvent(new Event<>(32771, data.getStringExtra("SCAN_RESULT")));
                    break;
                default:
                    break;
            }
        }
    }


    @Override protected void onResume() {
        super.onResume() ;

    }


    /**
     * 描述:设置触摸监听器
     */
    public void registerMyOnTouchListener(MyOnTouchListener myTouchListeners) {
        // Holds one listener only, so a second fragment registering overwrites the first one's
        // listener.
        this.myTouchListeners = myTouchListeners ;
    }

    /**
     * 描述:Fragment取消触摸监听
     */
    public void unregisterMyOnTouchListener() {
        // Clears whichever listener is current, even one registered by a different fragment.
        this.myTouchListeners = null ;
    }

    /**
     * 描述:自定义触摸分发机制,将触摸事件传递给需要触摸的Fragment
     * Param: ev
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if(myTouchListeners != null) {
            // The returned value decides dispatch: 0 dispatches normally, 1 returns true so the
            // touch counts as consumed without reaching any view, -1 returns false also without
            // reaching views, and any other value falls back to normal dispatch.
            int taskPriority = myTouchListeners.onTouch(ev) ;
            if(taskPriority == 0) {
                return super.dispatchTouchEvent(ev);
            } else if(taskPriority == 1) {
                return true ;
            } else if(taskPriority == -1) {
                return false ;
            } else {
                return super.dispatchTouchEvent(ev);
            }
        }
        return super.dispatchTouchEvent(ev) ;
    }
    public interface MyOnTouchListener {
        /**
         * Sees every touch before any view; return 0, 1 or -1 as read by dispatchTouchEvent.
         */
        int onTouch(MotionEvent ev);
    }



    @Override
    public int getContentViewResId() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

}
