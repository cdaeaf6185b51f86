/*
 * Shows the signed-in user's card: profile fields that can be edited, plus a QR code image that
 * can be saved or shared. On first display, onLazyInitView takes the cached profile from
 * MyApplication or fetches it. setUserData fills the views and then asks the server for a merchant
 * QR code. If none comes back, it asks for a personal code built from the IM identifier. An edited
 * field is saved on its own when Enter is pressed, and every non-empty field is sent together in
 * onPause. Each save replaces the cached profile. The toolbar's right icon opens a share popup.
 */
package com.wellera.lvzhou.ui.fragment.me;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.api.UserApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseFragment;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.im.ImUtils;
import com.wellera.lvzhou.im.bean.QrCodeBean;
import com.wellera.lvzhou.im.bean.QrCodeMerchantBean;
import com.wellera.lvzhou.model.ShareJsonModel;
import com.wellera.lvzhou.model.home.moment.MomentItemModel;
import com.wellera.lvzhou.model.me.UserInfoModel;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.ui.activity.ReleaseMomentActivity;
import com.wellera.lvzhou.ui.fragment.association.ContactsSearchFragment;
import com.wellera.lvzhou.util.SPUtils;
import com.wellera.lvzhou.widget.popup.EasyPopup;
import com.mob.MobSDK;

import java.util.HashMap;

import per.goweii.actionbarex.common.ActionBarCommon;
import com.wellera.lvzhou.eventbus.EventCode;

/**
 * Implements PlatformActionListener so that shareWebpager can register this fragment for ShareSDK
 * results; the three callbacks at the end have empty bodies.
 */
public class MyQrCodeFragment extends BaseFragment implements PlatformActionListener {
    @BindView(R.id.toolbar)
    ActionBarCommon toolbar;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_signature)
    TextView tvSignature;
    @BindView(R.id.et_company)
    EditText etCompany;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_position)
    EditText etPosition;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_postcode)
    EditText etPostcode;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_mailbox)
    EditText etMailbox;
    /**
     * Holds the profile last loaded, either from the application cache or from getUserInfo. The
     * share popup's friend row does nothing while this is null.
     */
    private UserInfoModel userInfo;

    @OnEditorAction({R.id.et_address,
            R.id.et_company,
            R.id.et_mailbox,
            R.id.et_name,
            R.id.et_phone,
            R.id.et_position,
            R.id.et_postcode})
    boolean onEditorAction(TextView view, int actionId, KeyEvent key) {
        // Each editor action is logged with its KeyEvent, which may be null. Returning true
        // reports every action as handled, including soft-keyboard action keys that this method
        // does not save.
        LogUtils.d("onEditorAction", String.valueOf(key));
        //只处理回车键事件，软键盘动作键时 key 为 null
        if (key != null && key.getKeyCode() == KeyEvent.KEYCODE_ENTER
                && actionId == EditorInfo.IME_NULL) {
            // Maps the view that fired to the server field it edits and sends only that field. The
            // name box writes "nickname", the same value the header shows.
            switch (view.getId()) {
                case R.id.et_company:
                    updateUser("company", view.getText().toString());
                    break;
                case R.id.et_name:
                    updateUser("nickname", view.getText().toString());
                    break;
                case R.id.et_position:
                    updateUser("com_title", view.getText().toString());
                    break;
                case R.id.et_address:
                    updateUser("com_address", view.getText().toString());
                    break;
                case R.id.et_postcode:
                    updateUser("postcode", view.getText().toString());
                    break;
                case R.id.et_phone:
                    updateUser("phone", view.getText().toString());
                    break;
                case R.id.et_mailbox:
                    updateUser("email", view.getText().toString());
                    break;
            }
        }
        return true;
    }


    /**
     * The arguments bundle is empty, and this fragment reads no arguments.
     */
    public static MyQrCodeFragment newInstance() {
        MyQrCodeFragment fragment = new MyQrCodeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_my_qr_code;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        // The right toolbar icon is the only entry point to the share popup.
        toolbar.setOnRightIconClickListener(v -> {
            showSharePop();
        });
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Uses the cached profile when there is one, so a network fetch happens only when the
        // cache is empty.
        userInfo = MyApplication.getUserInfo();
        if (userInfo != null) {
            setUserData(userInfo);
        } else {
            getUserInfo();
        }
    }


    private void getUserInfo() {
        // Without a saved token the method returns quietly, and the fields and QR image stay
        // empty.
        String token = SPUtils.getStrSharePre(_mActivity, "token");
        if (StringUtils.isTrimEmpty(token)) {
            return;
        }

        RxHttpUtils
                .createApi(UserApi.class)
                .getUserInfo(MyApplication.getAccessToken())
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<UserInfoModel>() {

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(UserInfoModel data) {
                        // On success the data is kept locally, shown, written to the application
                        // cache, and announced with an EventCode.M event so other listeners can
                        // react. A null response changes nothing.
                        if (data != null) {
                            userInfo = data;
                            setUserData(data);
                            MyApplication.setUserInfo(data);
                            EventBusUtil.sendEvent(new Event<>(EventCode.M));
                        }
                    }
                });
    }

    /**
     * The nickname fills both the header and the editable name box. Every call ends by requesting
     * the QR code again.
     */
    private void setUserData(UserInfoModel userData) {
        tvNickname.setText(userData.getNickname());
        tvSignature.setText(userData.getPersonalized());
        etCompany.setText(userData.getCompany());
        etName.setText(userData.getNickname());
        etPosition.setText(userData.getCom_title());
        etAddress.setText(userData.getCom_address());
        etPostcode.setText(userData.getPostcode());
        etPhone.setText(userData.getPhone());
        etMailbox.setText(userData.getEmail());

        getMerchantQrCodeData(userData.getIm_identifier());
    }

    /**
     * The id parameter is not part of the merchant request. It is only passed on to getUserCode
     * when the fallback branch runs.
     */
    private void getMerchantQrCodeData(String id) {

        RxHttpUtils
                .createApi(UserApi.class)
                .createMerchantQrCode(MyApplication.getAccessToken())
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<QrCodeMerchantBean>() {

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(QrCodeMerchantBean data) {
                        // A missing response or a blank agent QR URL falls back to the personal
                        // code. Only the agent branch replaces the toolbar title with a fixed
                        // label.
                        if (data != null && !StringUtils.isTrimEmpty(data.getAgent_qrcode())) {
                            toolbar.getTitleTextView().setText("商会理事长");
                            GlideLoader.loadUrlImage(getContext(), data.getAgent_qrcode(), ivCode);
                        } else {
                            getUserCode(id);
                        }
                    }
                });

    }

    private void getUserCode(String id) {
        // The QR payload is built locally from the IM identifier and sent to the server, which
        // returns the image URL to display.
        String result = ImUtils.generateQrCode(id);
        RxHttpUtils
                .createApi(UserApi.class)
                .createQrCode(MyApplication.getAccessToken(), result)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<QrCodeBean>() {

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(QrCodeBean data) {
                        if (data != null) {
                            // A null response or an empty URL leaves whatever ivCode already
                            // shows.
                            if (!StringUtils.isEmpty(data.getQrcode_url())) {
                                GlideLoader.loadUrlImage(getContext(), data.getQrcode_url(), ivCode);
                            }
                        }
                    }
                });

    }


    /**
     * Bulk save, called from onPause. Reads all seven boxes but puts only the non-empty ones into
     * the map, so clearing a box never clears that field through this path. Example: if only phone
     * and email hold text, the map has just "phone" and "email".
     */
    private void updateUser() {
        String companyName = etCompany.getText().toString();
        String name = etName.getText().toString();
        String position = etPosition.getText().toString();
        String address = etAddress.getText().toString();
        String postCode = etPostcode.getText().toString();
        String phoneNum = etPhone.getText().toString();
        String email = etMailbox.getText().toString();

        HashMap<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(companyName)) {
            map.put("company", companyName);
        }

        if (!TextUtils.isEmpty(name)) {
            map.put("nickname", name);
        }

        if (!TextUtils.isEmpty(position)) {
            map.put("com_title", position);
        }

        if (!TextUtils.isEmpty(address)) {
            map.put("com_address", address);
        }

        if (!TextUtils.isEmpty(postCode)) {
            map.put("postcode", postCode);
        }

        if (!TextUtils.isEmpty(phoneNum)) {
            map.put("phone", phoneNum);
        }

        if (!TextUtils.isEmpty(email)) {
            map.put("email", email);
        }

        RxHttpUtils
                .createApi(UserApi.class)
                .updateUserInfo(MyApplication.getAccessToken(), map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<UserInfoModel>() {

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(UserInfoModel data) {
                        // The server's response replaces the cached profile, so later reads of
                        // MyApplication.getUserInfo see the saved values.
                        MyApplication.setUserInfo(data);
                    }
                });

    }


    /**
     * Single-field save from onEditorAction. Unlike the bulk version, the value is sent even when
     * it is an empty string.
     */
    private void updateUser(String filed, String value) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(filed, value);

        RxHttpUtils
                .createApi(UserApi.class)
                .updateUserInfo(MyApplication.getAccessToken(), map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<UserInfoModel>() {

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(UserInfoModel data) {
                        MyApplication.setUserInfo(data);
                    }
                });

    }


    @OnClick({R.id.tv_download, R.id.tv_share})
    public void onViewClicked(View view) {
        // Only the download id has a case. It renders ivCode, as currently drawn, into a bitmap
        // and saves it to the album as JPEG, so if the code has not loaded yet, the saved image is
        // whatever the view shows at that moment.
        switch (view.getId()) {
            case R.id.tv_download:
                ToastUtils.showShort("下载成功");
                Bitmap bitmap = ImageUtils.view2Bitmap(ivCode);
                ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG);
                break;
        }
    }

    private void showSharePop() {
        // A new popup is built on each call. It spans the full width, dims the background to 0.5,
        // and closes on an outside touch.
        EasyPopup mSharePop = EasyPopup.create()
                .setContext(_mActivity)
                .setContentView(R.layout.layout_pay_success_share_pop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.5f)
                .setOnViewListener((view, popup) -> {
                    // The listeners below are attached when the popup's content view is ready.
                    // Several rows only dismiss the popup.
                    view.findViewById(R.id.iv_choice).setOnClickListener(v -> {
                        popup.dismiss();
                    });
                    view.findViewById(R.id.rl_friend).setOnClickListener(v -> {
                        // The friend row serializes the profile's nickname, IM identifier and id
                        // into a ShareJsonModel as JSON and opens ContactsSearchFragment with it.
                        // It does nothing until a profile is loaded.
                        if (userInfo == null) {
                            return;
                        }
                        ShareJsonModel model = new ShareJsonModel();
                        model.setContent(userInfo.getNickname());
                        model.setTargetId(userInfo.getIm_identifier());
                        model.setName(userInfo.getNickname());
                        model.setId(userInfo.getId());
                        start(ContactsSearchFragment.newInstance(3, GsonUtils.toJson(model), 6));
                        popup.dismiss();
                    });

                    view.findViewById(R.id.rl_groups).setOnClickListener(v -> {
                        MomentItemModel momentItemModel = new MomentItemModel();
                        if (momentItemModel.forwardInfo != null && !TextUtils.isEmpty(momentItemModel.forwardInfo.id)) {
                            ReleaseMomentActivity.startActivity(_mActivity, momentItemModel.forwardInfo);
                        } else {
                            ReleaseMomentActivity.startActivity(_mActivity, momentItemModel);
                        }
                        popup.dismiss();
                    });

                    // The app share starts before the popup is dismissed.
                    view.findViewById(R.id.rl_wechat).setOnClickListener(v -> {
                        showShare();
                        popup.dismiss();
                    });

                    view.findViewById(R.id.rl_wechat_moments).setOnClickListener(v -> {
                        popup.dismiss();
                    });
                    view.findViewById(R.id.rl_qzone).setOnClickListener(v -> {
                        popup.dismiss();
                    });
                    view.findViewById(R.id.rl_weibo).setOnClickListener(v -> {
                        popup.dismiss();
                    });
                    view.findViewById(R.id.rl_complaint).setOnClickListener(v -> {
                        popup.dismiss();
                    });
                    view.findViewById(R.id.rl_copyurl).setOnClickListener(v -> {
                        popup.dismiss();
                    });
                    view.findViewById(R.id.rl_collection).setOnClickListener(v -> {
                        popup.dismiss();
                    });
                    view.findViewById(R.id.rl_adjustment).setOnClickListener(v -> {
                        popup.dismiss();
                    });
                    view.findViewById(R.id.rl_refresh).setOnClickListener(v -> {
                        popup.dismiss();
                    });
                    view.findViewById(R.id.rl_preservation).setOnClickListener(v -> {
                        popup.dismiss();
                    });
                })
                .apply();

        // The toolbar supplies the window to attach to, and Gravity.BOTTOM places the popup at the
        // bottom edge of that window.
        mSharePop.showAtLocation(toolbar, Gravity.BOTTOM, 0, 0);
    }

    private void showShare() {
        // isClientValid checks whether the Wechat client is installed. Without it, only a toast
        // asking the user to install it is shown.
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        boolean clientBool = platform.isClientValid();
        if (clientBool) {
            // OnekeyShare is fixed to the Wechat platform. The text is the app name, the title is
            // the group invite description, and the image and link are fixed addresses.
            OnekeyShare oks = new OnekeyShare();
            oks.setPlatform(Wechat.NAME);
            oks.setText(getString(R.string.app_name));
            oks.setTitle(getString(R.string.im_action_group_invit_desc));
            oks.setImageUrl("https://resource.example/user/avatar/default.png");
            oks.setUrl("https://api.example/v1/app-downloads-html/index");
            oks.show(MobSDK.getContext());
        } else {
            ToastUtils.showShort("请先安装微信客户端");
        }
    }

    /**
     * Sends the same content directly as a SHARE_WEBPAGE through the platform API, with this
     * fragment as the result listener. The OnekeyShare panel is not used.
     */
    public void shareWebpager() {
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        boolean clientBool = platform.isClientValid();
        if (!clientBool) {
            ToastUtils.showShort("请先安装微信客户端");
            return;
        }
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setText(getString(R.string.app_name));
        shareParams.setTitle(getString(R.string.im_action_group_invit_desc));
        shareParams.setUrl("https://api.example/v1/app-downloads-html/index");
        shareParams.setImageUrl("https://resource.example/user/avatar/default.png");
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        platform.setPlatformActionListener(this);
        platform.share(shareParams);
    }


    //sharesdk回调
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {

    }

    @Override
    public void onCancel(Platform platform, int i) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves every non-empty field on each pause. A field already sent with Enter is sent again
        // here.
        updateUser();
    }
}
