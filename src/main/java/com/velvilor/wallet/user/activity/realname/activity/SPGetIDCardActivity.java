/*
 * Photographs an ID card through a camera preview, crops a fixed band of the picture, saves it as
 * a JPEG in app storage, and returns its path as the activity result. The preview is sized to the
 * screen's shorter side at a 9:16 ratio and appears 500 ms after setup. Tapping the preview
 * focuses the camera, and tapping the button captures a photo. Decoding, cropping and saving run
 * on a pool thread. On success the activity finishes with RESULT_OK; on failure the preview
 * restarts, and both paths re-enable the controls and recycle the bitmaps on the UI thread.
 */
package com.velvilor.wallet.user.activity.realname.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.velvilor.analytics.api.auto.SPAutoTrackApi;
import com.velvilor.core.other.SPThreadPoolManager;
import com.wellera.lvzhou.R;
import com.velvilor.wallet.bindcard.utils.SPCameraPreview;
import com.velvilor.wallet.bizbase.ui.SPBaseActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class SPGetIDCardActivity extends SPBaseActivity implements View.OnClickListener {
    private ImageView camera_take;
    private SPCameraPreview cameraPreview;
    /**
     * Both bitmaps are written on the pool thread and recycled on the UI thread once processing
     * ends.
     */
    private Bitmap mCropBitmap;
    private Bitmap mOriginalBitMap;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wifipay_activity_take_idcard);

        initView();

    }

    private void initView() {
        cameraPreview = (SPCameraPreview) findViewById(R.id.camera_surface);
        camera_take = (ImageView) findViewById(R.id.camera_take);
        // Example: a 1080x2340 screen gives a shorter side of 1080, so the preview is 1080 wide
        // and 1080 / 9 * 16 = 1920 tall, centred.
        float screeMinSize = Math.min(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
        float maxSize = (screeMinSize / 9) * 16;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) screeMinSize, (int) maxSize);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        cameraPreview.setLayoutParams(layoutParams);

        cameraPreview.setOnClickListener(this);
        camera_take.setOnClickListener(this);
        // Hides the soft keyboard, but only if the input method manager reports itself active.
        HideKeyboard(cameraPreview);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                cameraPreview.setVisibility(View.VISIBLE);
            }
        }, 500);

    }

    @Override
    public void onClick(View v) {
        SPAutoTrackApi.trackViewOnClick(v);
        if (v.getId() == R.id.camera_surface) {
            cameraPreview.focus();
        } else if (v.getId() == R.id.camera_take) {
            takePhoto();
        }
    }

    private void takePhoto() {
        // Taps on the preview and the capture button are ignored while a shot is processed. The
        // finally block re-enables them on the UI thread.
        cameraPreview.setEnabled(false);
        camera_take.setEnabled(false);
        cameraPreview.takePhoto(new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(final byte[] data, final Camera camera) {
                // Freezes the preview while the shot is processed; the catch path starts it again.
                camera.stopPreview();
                // Decoding, cropping and file writing run on the pool thread; later UI work is
                // posted back with runOnUiThread.
                SPThreadPoolManager.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            mOriginalBitMap = BitmapFactory.decodeByteArray(data, 0, data.length);
                            WindowManager manager = getWindowManager();
                            DisplayMetrics outMetrics = new DisplayMetrics();
                            manager.getDefaultDisplay().getMetrics(outMetrics);
                            int bitMapW = mOriginalBitMap.getWidth();
                            int bitMapH = mOriginalBitMap.getHeight();
                            // 在底层处理时针对于横屏的这个要做旋转
                            if (bitMapW > bitMapH) {
                                Matrix matrix = new Matrix();
                                matrix.postRotate(90);
                                mOriginalBitMap = Bitmap.createBitmap(mOriginalBitMap, 0, 0, mOriginalBitMap.getWidth(),
                                        mOriginalBitMap.getHeight(), matrix, true);
                                // Width and height are read again because a 90-degree rotation
                                // swaps them.
                                bitMapW = mOriginalBitMap.getWidth();
                                bitMapH = mOriginalBitMap.getHeight();
                            }
                            // The crop takes a horizontal band of the picture. Example: for
                            // 3000x4000, x = 210, y = 1080, width = 3000 - 210 * 1.8 = 2622 and
                            // height = 1200, so the band ends at x 2832 and y 2280, inside the
                            // bitmap.
                            int xPostion = (int) (bitMapW * 0.07);
                            int YPostion = (int) (bitMapH * 0.27);
                            int wPixels = (int) (bitMapW - xPostion * 1.8);
                            int hPixels = (int) (bitMapH * 0.3);
                            mCropBitmap = Bitmap.createBitmap(mOriginalBitMap, xPostion, YPostion, wPixels, hPixels);
                            File file = saveImage(mCropBitmap);
                            // A failed save is turned into an exception so it takes the same path
                            // as decode or crop errors: the preview restarts and the activity
                            // stays open.
                            if (file == null) {
                                throw new IOException("image not saved");
                            }
                            Intent intent = new Intent();
                            // The caller reads the saved image's absolute path from the "path"
                            // extra.
                            intent.putExtra("path", file.getAbsolutePath());
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // startPreview can throw a RuntimeException if the camera
                                        // is no longer usable, so the error is caught and only
                                        // printed.
                                        camera.startPreview();
                                    } catch (RuntimeException re) {
                                        re.printStackTrace();
                                    }
                                }
                            });
                        } finally {
                            // Runs after both success and failure, so the controls are always
                            // re-enabled and any bitmap created is recycled, even after finish on
                            // success.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    cameraPreview.setEnabled(true);
                                    camera_take.setEnabled(true);
                                    if (mOriginalBitMap != null) {
                                        mOriginalBitMap.recycle();
                                    }
                                    if (mCropBitmap != null) {
                                        mCropBitmap.recycle();
                                    }
                                }
                            });

                        }
                    }
                });


            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        if (cameraPreview != null) {
            // The preview's onStop is called on both pause and stop, so the camera is released as
            // soon as the activity leaves the foreground.
            cameraPreview.onStop();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (cameraPreview != null) {
            cameraPreview.onStop();
        }
    }

    private void HideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
    }

    /**
     * Writes the bitmap into a "Boohee" folder under the app's files directory, naming it with the
     * current milliseconds and ".jpeg". Returns null if the file cannot be opened, writing throws,
     * or compress reports failure.
     */
    private File saveImage(Bitmap bmp) {
        File appDir = new File(getFilesDir().getAbsolutePath(), "Boohee");
        if (!appDir.exists()) {
            // mkdir creates only the last folder, which is enough because getFilesDir already
            // exists.
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpeg";
        File file = new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // JPEG at quality 100. Null is returned if writing fails.
            boolean written = bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            // The stream is flushed and closed before the compress result is checked, so a failed
            // compress still closes the file.
            fos.flush();
            fos.close();
            if (!written) {
                return null;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file;
    }


}
