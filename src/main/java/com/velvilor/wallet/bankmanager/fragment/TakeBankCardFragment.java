/*
 * Holds the state of a bank-card photo screen: a CameraPreview, the original and cropped Bitmaps,
 * a String made from the crop, bind-card and H5 fields, and a NetWorkStateReceiver that reports
 * through onNetWorkChange. Every method forwards to x.v, x.l or x.z with its own integer. Results
 * from x.l are cast to the declared return type, and x.z supplies the booleans for the two
 * title-button callbacks. The inner classes keep this fragment. $1 and $3 have nested runnables,
 * $2 handles a click while holding a Dialog, $3 is the picture callback, $4 is a response callback
 * whose $4$1 and $4$2 show toasts, and $5 and $6 are dialog buttons.
 */
package com.velvilor.wallet.bankmanager.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvilor.wallet.bankmanager.bean.BindCardParams;
import com.velvilor.wallet.bankmanager.utils.CameraPreview;
import com.velvilor.wallet.base.BaseFragment;
import com.velvilor.wallet.framework.widget.WPImageView;
import com.velvilor.wallet.home.manager.NetWorkStateReceiver;
import com.security.inner.c8a7b1c.x;

/**
 * 拍摄银行卡页面
 */
public class TakeBankCardFragment extends BaseFragment implements View.OnClickListener, NetWorkStateReceiver.NetChangeInterface {
    private WPImageView wpImageView;
    private CameraPreview cameraPreview;
    private String trueName;
    private TextView tv_true_name;
    private TextView tv_net_state_tips;

    /**
     * The view field is shadowed by the parameters named view in HideKeyboard and onClick.
     */
    private View view;
    private ImageView cropView;
    /**
     * There are two bitmaps, the cropped one and mOriginalBitMap below. Both are null until
     * something assigns them.
     */
    private Bitmap mCropBitmap;
    private String cropBitmapBase64Str;
    private BindCardParams bindCardParams;
    private String bindCardType;
    private String certNo;
    private String mBindCardSource;
    private NetWorkStateReceiver mNetWorkStateReceiver;
    /**
     * False by default, and stays false unless something sets it, for example while reading H5
     * data.
     */
    private boolean isFromH5;
    private String fromExt;
    private String h5CallBack;
    private Bitmap mOriginalBitMap;

    /**
     * Static helpers whose first argument is the fragment to act on. They let code holding only a
     * fragment reference reach it.
     */
    static CameraPreview access$000(TakeBankCardFragment fragment) {
        return (CameraPreview) x.l(455, fragment);
    }

    /**
     * The Bitmap helpers come in pairs. access$100 and access$200 take only the fragment, while
     * access$102 and access$202 also take a Bitmap. All four return a Bitmap cast from x.l.
     */
    static Bitmap access$100(TakeBankCardFragment fragment) {
        return (Bitmap) x.l(456, fragment);
    }

    static Bitmap access$102(TakeBankCardFragment fragment, Bitmap bitmap) {
        return (Bitmap) x.l(457, fragment, bitmap);
    }

    static Bitmap access$200(TakeBankCardFragment fragment) {
        return (Bitmap) x.l(458, fragment);
    }

    static Bitmap access$202(TakeBankCardFragment fragment, Bitmap bitmap) {
        return (Bitmap) x.l(459, fragment, bitmap);
    }

    /**
     * A String pair built the same way: access$300 takes just the fragment, and access$302 also
     * takes a String.
     */
    static String access$300(TakeBankCardFragment fragment) {
        return (String) x.l(460, fragment);
    }

    static String access$302(TakeBankCardFragment fragment, String value) {
        return (String) x.l(461, fragment, value);
    }

    /**
     * Has the same parameter and return types as Bitmap2Bytes, but is static, so the fragment is
     * passed explicitly.
     */
    static byte[] access$400(TakeBankCardFragment fragment, Bitmap bitmap) {
        return (byte[]) x.l(462, fragment, bitmap);
    }

    static void access$500(TakeBankCardFragment fragment, String imgBase64Str) {
        x.v(463, fragment, imgBase64Str);
    }

    /**
     * Takes cardNo and resultMessage in the same order as uploadRecognizeBankResultHandle.
     */
    static void access$600(TakeBankCardFragment fragment, String cardNo, String resultMessage) {
        x.v(464, fragment, cardNo, resultMessage);
    }

    static void access$700(TakeBankCardFragment fragment) {
        x.v(465, fragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        x.v(476, this, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return (View) x.l(477, this, inflater, container, savedInstanceState);
    }

    @Override
    public boolean onTitleLeftClick() {
        // The boolean from x.z becomes the answer given to the caller of the title-bar left click.
        return x.z(486, this);
    }

    private void initView() {
        x.v(468, this);
    }

    @Override
    public void onResume() {
        x.v(482, this);
    }

    /**
     * The parameter view shadows the view field, so inside this method the name refers to the
     * argument.
     */
    private void HideKeyboard(View view) {
        x.v(454, this, view);
    }

    private void takePhoto() {
        x.v(471, this);
    }

    /**
     * The parameter shadows the mOriginalBitMap field, so here the name refers to the Bitmap
     * passed in, not the stored one. The x.l result is cast to byte[].
     */
    private byte[] Bitmap2Bytes(Bitmap mOriginalBitMap) {
        return (byte[]) x.l(453, this, mOriginalBitMap);
    }

    private void rePlay() {
        x.v(470, this);
    }

    /**
     * 调用图片识别接口
     *
     * @param imgBase64Str
     */
    private void uploadRecognizeBankCardImg(String imgBase64Str) {
        x.v(472, this, imgBase64Str);
    }

    /**
     * 处理图片识别接口返回的结果
     *
     * @param cardNo
     * @param resultMessage
     */
    private void uploadRecognizeBankResultHandle(String cardNo, String resultMessage) {
        x.v(473, this, cardNo, resultMessage);
    }

    /**
     * Receives the Intent as given and passes it to x.v without any check here.
     */
    private void getDataFromH5(Intent intent) {
        x.v(467, this, intent);
    }

    @Override
    public void onDestroy() {
        x.v(478, this);
    }

    @Override
    public void onClick(View view) {
        // The parameter view shadows the view field, as in HideKeyboard.
        x.v(474, this, view);
    }


    private void checkPermissionSetting() {
        x.v(466, this);
    }

    private void netWorkReceiver() {
        x.v(469, this);
    }

    @Override
    public void onNetWorkChange(int netWorkState) {
        // The int state is passed on unchanged, with no range check here.
        x.v(480, this, netWorkState);
    }

    @Override
    public void onPause() {
        x.v(481, this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        x.v(483, this, outState);
    }

    @Override
    public void onStart() {
        x.v(484, this);
    }

    @Override
    public void onStop() {
        x.v(485, this);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        // Overriding this method means configuration changes reach x.v with the new Configuration.
        x.v(475, this, configuration);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // hidden is passed on as given.
        x.v(479, this, hidden);
    }

    @Override
    public boolean onTitleRightClick() {
        // Like onTitleLeftClick, the result comes from x.z, with a different integer.
        return x.z(487, this);
    }

}
