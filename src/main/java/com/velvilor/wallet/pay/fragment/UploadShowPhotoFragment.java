/*
 * Fragment working with photo bitmaps: it holds front and opposite-side Bitmaps, a file path, a
 * birthday string, two WPTwoTextView fields and a button, and handles clicks as its own
 * View.OnClickListener. Helpers turn a path into a Bitmap, turn a Bitmap into bytes, test file
 * names and collect image paths. Date helpers compute an end date from a start and an age from a
 * birth string. Date choice goes through showTimePick and the handler in
 * UploadShowPhotoFragment$3, and the numbered StringCallback classes carry network responses for
 * it; each body forwards to x.
 */
package com.velvilor.wallet.pay.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.velvilor.wallet.base.BaseFragment;
import com.velvilor.wallet.framework.widget.WPTwoTextView;
import com.velvilor.wallet.user.bean.UploadResp;
import com.security.inner.c8a7b1c.x;

import java.io.IOException;
import java.util.List;

/**
 * 显示大图界面....
 */
public class UploadShowPhotoFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Argument key with the value "path"; it is public so the code that fills the arguments and
     * the code that reads them share one spelling.
     */
    public static final String M_PATH_ARG = "path";

    private WPTwoTextView mStart;
    private WPTwoTextView mExpiry;
    private Button mBtn;
    private String mPath;
    private String birthday;

    /**
     * Bitmap pixel data can be large, so these references keep that memory in use for as long as
     * the fragment holds them.
     */
    private Bitmap mBitmapFront;
    private Bitmap mBitmapOpp;

    static String access$000(UploadShowPhotoFragment fragment) {
        return (String) x.l(6935, fragment);
    }

    static String access$002(UploadShowPhotoFragment fragment, String value) {
        return (String) x.l(6936, fragment, value);
    }

    static WPTwoTextView access$100(UploadShowPhotoFragment fragment) {
        return (WPTwoTextView) x.l(6937, fragment);
    }

    static WPTwoTextView access$200(UploadShowPhotoFragment fragment) {
        return (WPTwoTextView) x.l(6938, fragment);
    }

    /**
     * access$300 takes an UploadResp along with the fragment, and access$400 takes a start string
     * and returns a String. These match the argument shapes of afterUploadTwoRes and countEndDate.
     */
    static void access$300(UploadShowPhotoFragment fragment, UploadResp res) {
        x.v(6939, fragment, res);
    }

    static String access$400(UploadShowPhotoFragment fragment, String start) {
        return (String) x.l(6940, fragment, start);
    }

    static Button access$500(UploadShowPhotoFragment fragment) {
        return (Button) x.l(6941, fragment);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return (View) x.l(6953, this, inflater, container, savedInstanceState);
    }

    /**
     * Static, so it needs no fragment instance; it declares IOException, so every caller must
     * catch it or declare it in turn.
     */
    public static Bitmap getBitmapByPath(String path) throws IOException {
        return (Bitmap) x.l(6945, path);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        x.v(6955, this, view, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        x.v(6954, this);
    }

    private void initBundle() {
        x.v(6947, this);
    }

    @Override
    public void onClick(View v) {
        x.v(6952, this, v);
    }

    /**
     * The parameter is final, so an inner class can capture it; UploadShowPhotoFragment$3 carries
     * such an int as val$what.
     */
    private void showTimePick(final int what) {
        x.v(6949, this, what);
    }

    private String countEndDate(String start) {
        return (String) x.l(6944, this, start);
    }

    private byte[] Bitmap2Bytes(Bitmap bm) {
        return (byte[]) x.l(6934, this, bm);
    }

    private void initData() {
        x.v(6948, this);
    }

    private void uploadPhotoCopy() {
        x.v(6950, this);
    }

    private void afterUploadTwoRes(UploadResp res) {
        x.v(6942, this, res);
    }

    private boolean checkIsImageFile(String fName) {
        return x.z(6943, this, fName);
    }

    /**
     * The cast from the returned Object to List<String> is unchecked: only the List type is
     * verified here, and an element that is not a String fails only when it is read as one.
     */
    private List<String> getImagePathFromSD() {
        return (List<String>) x.l(6946, this);
    }

    public int getAge(String birth) {
        return x.i(6951, this, birth);
    }
}
