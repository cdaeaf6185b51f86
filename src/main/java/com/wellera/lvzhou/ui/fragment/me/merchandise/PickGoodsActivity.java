/*
 * Shows a buyer where to collect a self-pickup order and the QR code to present there. init reads
 * the order id extra and calls getPickGoodsInfo. Its success handler serializes the pickup and
 * order numbers to JSON and passes that to genQrCode, which stores and displays the returned image
 * URL. The same handler fills the address and contact text and caches the phone, coordinates and
 * address in fields. The phone, location and save handlers read those fields and return early
 * while they are still empty, so taps made before the data arrives do nothing.
 */
package com.wellera.lvzhou.ui.fragment.me.merchandise;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.api.OrderApi;
import com.wellera.lvzhou.api.UserApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseActivity;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.im.bean.QrCodeBean;
import com.wellera.lvzhou.model.merchat.PickGoodsInfoModel;
import com.wellera.lvzhou.observer.DataObserver;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import pub.devrel.easypermissions.EasyPermissions;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * @Description 提货
 */
public class PickGoodsActivity extends BaseActivity {

    private ImageView mIvBack;
    private TextView mTvTag;
    private TextView mTvSave;
    private TextView mTvLocation;
    private ImageView mIvLocation;
    private TextView mTvContactPerson;
    private TextView mTvContactPhone;
    private ImageView mIvContactPhone;
    private ImageView mIvQrCode;

    /**
     * Set only when a pickup info response carries an address object. Until then callPhone returns
     * without dialing.
     */
    private String phoneNum;
    /**
     * Zero means nothing has loaded yet, and the location click requires both coordinates to be
     * non-zero.
     */
    private double lat;
    private double lon;
    private String addressName;
    /**
     * Set only after genQrCode receives a non-empty URL, and the save button checks it.
     */
    private String qrCodeImgUrl;

    /**
     * The "orderId" extra key must match the key that init reads back.
     */
    public static void start(Context activity, String orderId) {
        Intent intent = new Intent(activity, PickGoodsActivity.class);
        intent.putExtra("orderId", orderId);
        activity.startActivity(intent);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_pick_goods;
    }

    private void findView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvTag = findViewById(R.id.tv_tag);
        mTvSave = findViewById(R.id.tv_save);
        mTvLocation = findViewById(R.id.tv_location);
        mIvLocation = findViewById(R.id.iv_location);
        mTvContactPerson = findViewById(R.id.tv_contact_person);
        mTvContactPhone = findViewById(R.id.tv_contact_phone);
        mIvContactPhone = findViewById(R.id.iv_contact_phone);
        mIvQrCode = findViewById(R.id.iv_qr_code);

    }

    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this).fullScreen(true).init();
        findView();

        String orderId = getIntent().getStringExtra("orderId");
        // The request starts before the listeners are attached. Its callbacks are delivered on the
        // main thread after init returns, so the fields they fill are ready for the handlers.
        getPickGoodsInfo(orderId);

        mIvBack.setOnClickListener(v -> finish());
        mIvContactPhone.setOnClickListener(v -> callPhone());
        mIvLocation.setOnClickListener(v -> {
            // All three values come from the same address object, so this checks that pickup
            // address data has arrived.
            if (lat != 0 && lon != 0 && !TextUtils.isEmpty(addressName)) {
                openGaoDeMap(lat, lon, addressName);
            }
        });
        mTvSave.setOnClickListener(v -> {
            if (TextUtils.isEmpty(qrCodeImgUrl)) {
                return;
            }
            saveImageUrlToGallery(qrCodeImgUrl);
        });
    }

    private void getPickGoodsInfo(String orderId) {
        RxHttpUtils.createApi(OrderApi.class)
                .getPickGoodsInfo(MyApplication.getAccessToken(), orderId)
                .compose(Transformer.switchSchedulers()).subscribe(new DataObserver<PickGoodsInfoModel>() {
            @Override
            protected void onError(String errorMsg) {
                ToastUtils.showShort(errorMsg);
            }

            @Override
            protected void onSuccess(PickGoodsInfoModel data) {
                if (data != null) {
                    // The QR payload is the JSON of a PickGoodsQrCodeInfo built from the pickup
                    // number, the fixed string "SelfExtraction" and the order number. The code is
                    // requested even when the address object is missing.
                    PickGoodsQrCodeInfo qrCodeInfo = new PickGoodsQrCodeInfo(data.self_raising_no, "SelfExtraction", data.order_no);
                    genQrCode(GsonUtils.toJson(qrCodeInfo));
                    // Without an address, the text views keep their layout content and the cached
                    // fields stay empty. The call and map taps then do nothing.
                    if (data.selfRaisingAddress != null) {
                        mTvLocation.setText(data.selfRaisingAddress.address);
                        mTvContactPerson.setText(String.format("联系人: %s", data.selfRaisingAddress.name));
                        mTvContactPhone.setText(String.format("联系电话: %s", data.selfRaisingAddress.phone));

                        phoneNum = data.selfRaisingAddress.phone;
                        lat = data.selfRaisingAddress.lat;
                        lon = data.selfRaisingAddress.lng;
                        addressName = data.selfRaisingAddress.address;
                    }
                }

            }
        });
    }

    /**
     * The parameter holds the JSON payload built in getPickGoodsInfo, not a bare number, and it is
     * passed unchanged to createQrCode with the access token.
     */
    private void genQrCode(String pickGoodsNo) {
        RxHttpUtils.createApi(UserApi.class)
                .createQrCode(MyApplication.getAccessToken(), pickGoodsNo)
                .compose(Transformer.switchSchedulers()).subscribe(new DataObserver<QrCodeBean>() {
            @Override
            protected void onError(String errorMsg) {
                ToastUtils.showShort(errorMsg);
            }

            @Override
            protected void onSuccess(QrCodeBean data) {
                // A null response or empty URL leaves qrCodeImgUrl unset and the image empty, so
                // the save button stays inert.
                if (data != null && !StringUtils.isEmpty(data.getQrcode_url())) {
                    qrCodeImgUrl = data.getQrcode_url();
                    GlideLoader.loadUrlImage(PickGoodsActivity.this, data.getQrcode_url(), mIvQrCode);
                }
            }
        });
    }

    /**
     * This does nothing without a number. ACTION_CALL dials immediately and needs the CALL_PHONE
     * permission at run time; without it the permission is asked for and the next tap calls.
     */
    public void callPhone() {
        if (TextUtils.isEmpty(phoneNum)) {
            return;
        }
        String[] perms = {Manifest.permission.CALL_PHONE};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "如果没有请求的权限，联系人功能可能无法正常工作。", 0, perms);
            return;
        }

        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * Builds a route request that starts from "我的位置" and ends at the pickup coordinates. The
     * coordinates are appended as Java's double text, for example 30.5 becomes "30.5". The name is
     * URI-encoded because it can contain spaces or Chinese characters. setPackage limits the
     * intent to the package checked above.
     */
    private void openGaoDeMap(double dlat, double dlon, String dname) {
        if (checkMapAppsIsExist(this, "com.autonavi.minimap")) {
            Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse(
                    "androidamap://route?sourceApplication=2131820601&sname=我的位置&dlat=" + dlat + "&dlon=" + dlon + "&dname=" + Uri.encode(dname) + "&dev=0&m=0&t=1"));
            intent.setPackage("com.autonavi.minimap");
            intent.addCategory(Intent.CATEGORY_DEFAULT);

            startActivity(intent);
        } else {
            ToastUtils.showShort("高德地图未安装");
        }

    }

    /**
     * getPackageInfo throws for a package the package manager does not know. The exception is
     * caught and leaves packageInfo null, so the method returns false.
     */
    public boolean checkMapAppsIsExist(Context context, String packagename) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packagename, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    public void saveImageUrlToGallery(String url) {
        // Glide's get() blocks until the download finishes, so the mapping runs on an IO thread
        // and the toast and gallery insert run on the main thread.
        Observable.just(url)
                .map(s -> {
                    File file = null;
                    try {
                        // Integer.MIN_VALUE for width and height is Glide's SIZE_ORIGINAL, so the
                        // cached file holds the image at its original size.
                        file = Glide.with(this).load(s).downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return file;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> {
                    if (file != null) {
                        // The downloaded file sits in Glide's cache, and saveImageToGallery copies
                        // it into the media store.
                        saveImageToGallery(this, file.getAbsolutePath());
                        ToastUtils.showShort("保存成功");
                    } else {
                        LogUtils.e("保存失败");
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    LogUtils.e("保存失败");
                });
    }

    /**
     * 保存图片到相册，并通知图库更新
     */
    public void saveImageToGallery(Context context, String path) {
        File file = new File(path);
        try {
            String filename = path.substring(path.lastIndexOf("/") + 1);
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), filename, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // 通知系统更新媒体库
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // From KitKat on, the file path is scanned first, and the URI the scan returns is then
            // broadcast as well.
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, Uri uri) {
                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    mediaScanIntent.setData(uri);
                    context.sendBroadcast(mediaScanIntent);
                }
            });
        } else {
            // Before KitKat, a media-mounted broadcast for the file's parent directory prompts the
            // system to rescan that directory.
            String relationDir = file.getParent();
            File file1 = new File(relationDir);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(file1.getAbsoluteFile())));
        }
    }
}
