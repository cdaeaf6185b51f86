/*
 * Shows a web page whose address comes from the "url" argument and lets that page talk back to the
 * app through a JavaScript object named "android". Inside the page, the hardware back key and the
 * page's goback call walk back through the web history, and goback closes the fragment once no
 * history is left. When the page asks for a file, every file-chooser hook stores its callback and
 * opens a gallery picker. onActivityResult then checks that the picked image is a png or jpg and
 * hands it to whichever stored callback is set, or answers null. The stored callbacks are the
 * state shared between the chooser hooks and the result handling, and each is cleared after its
 * one answer.
 */
package com.wellera.lvzhou.ui.fragment.me;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.widget.ProgressWebView;

import java.io.File;
import com.wellera.lvzhou.eventbus.EventCode;

public class DianqianUrlFragment extends BaseDefFragment {

    @BindView(R.id.web_view)
    ProgressWebView mWebView;
    /**
     * Read from the arguments in init and loaded only in onLazyInitView, so init must run first.
     */
    private String myUrl;

    public static DianqianUrlFragment newInstance(String url) {

        Bundle args = new Bundle();
        DianqianUrlFragment fragment = new DianqianUrlFragment();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_agreement_html;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // getArguments() is not null-checked, so the fragment must be created through newInstance.
        myUrl = getArguments().getString("url");
        initWebView();
        // The saved web state is restored here, but onLazyInitView still loads myUrl afterwards.
        if (savedInstanceState != null) {
            mWebView.restoreState(savedInstanceState);
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void initWebView() {
        // The bridge object is exposed to page scripts as window.android; its methods are called
        // on a WebView background thread, not the UI thread.
        mWebView.addJavascriptInterface(new AndroidWebView(), "android");
        mWebView.setWebViewClient(
                new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                        // Below Android O the link is loaded into this same view and true tells
                        // WebView the app handled it; from O on, false lets WebView load the link
                        // itself.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                            view.loadUrl(url);
                            return true;
                        } else {
                            return false;
                        }
                    }
                });
        // Only the key-down event of a back press is consumed, and only while there is web
        // history; otherwise false lets the host handle back, for example to close the fragment.
        mWebView.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
                    //  网页内点击返回按钮
                    mWebView.goBack();
                    return true;
                }
            }
            return false;
        });
        // Several openFileChooser overloads are declared because older WebView versions call them
        // by signature; they fill the single-Uri callback, while onShowFileChooser fills the Uri
        // array callback.
        mWebView.setWebChromeClient(new WebChromeClient() {

            // The undocumented magic method override
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                mUploadCallBack = uploadMsg;
                showFileChooser();
            }

            // The undocumented magic method override
            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                mUploadCallBack = uploadMsg;
                showFileChooser();
            }

            // The undocumented magic method override
            public void openFileChooser(ValueCallback<Uri> uploadMsg,
                    String acceptType,
                    String capture) {
                mUploadCallBack = uploadMsg;
                showFileChooser();
            }

            // For Android 5.0 and above
            @Override
            public boolean onShowFileChooser(WebView webView,
                    ValueCallback<Uri[]> filePathCallback,
                    FileChooserParams fileChooserParams) {
                mUploadCallBackAboveL = filePathCallback;
                showFileChooser();
                // Returning true commits the app to answering filePathCallback later, which
                // onActivityResult or clearUploadMessage always does, even if only with null.
                return true;
            }
        });
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Loading is deferred to lazy init so the page is fetched only when the fragment is first
        // shown.
        mWebView.loadUrl(myUrl);
    }

    class AndroidWebView {

        @JavascriptInterface
        public void goback() {
            // Runs the same history-or-close logic as the back key, but switched to the UI thread
            // because bridge calls arrive off it.
            goBack();
        }

        @JavascriptInterface
        public void modifyUserData() {
        }

        @JavascriptInterface
        public void logout() {
            // Posts an event with code Y and leaves the page open.
            EventBusUtil.sendEvent(new Event<>(EventCode.Y));
        }

        @JavascriptInterface
        public void goHome() {
            EventBusUtil.sendEvent(new Event<>(EventCode.Z));
            // pop must run on the UI thread, so it is posted there after the event with code Z is
            // sent.
            _mActivity.runOnUiThread(() -> pop());
        }

        @JavascriptInterface
        public void share_wx() {

        }


    }

    /**
     * Goes back in the web history, or closes the page when there is none.
     */
    private void goBack() {
        // Both the WebView and the fragment stack may only be touched on the UI thread, hence the
        // runOnUiThread wrapper for callers from the JavaScript bridge.
        _mActivity.runOnUiThread(() -> {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                pop();
            }
        });
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before the fragment's own teardown so it stops loading and
        // releases its resources.
        mWebView.destroy();
        super.onDestroy();
    }

    /**
     * Request code passed to startActivityForResult and matched again in onActivityResult.
     */
    int REQUEST_CODE_FILE_CHOOSER = 0x112;
    /**
     * Set by the openFileChooser overloads and answered on pre-Lollipop devices.
     */
    ValueCallback<Uri> mUploadCallBack;
    /**
     * Set by onShowFileChooser and answered on Lollipop and newer devices.
     */
    ValueCallback<Uri[]> mUploadCallBackAboveL;

    /**
     * Overwritten on every chooser launch with a fresh external-storage path such as
     * ".../12345.jpg".
     */
    String mCameraFilePath;

    /**
     * 图片选择
     */
    private void showFileChooser() {
        // Create the File chooser intent
        Intent galleryiIntent = new Intent(Intent.ACTION_PICK, null);
        // Restricts the gallery pick to image types, so the result is a media content URI that
        // afterChosePic can query.
        galleryiIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");

        // Create camera captrue image intent
        final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Create file storage address
        final String imageFileName = System.currentTimeMillis() + ".jpg";
        final String imageFormatStorageDir = Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator;
        // The timestamp in the name makes each launch use a new file instead of overwriting the
        // previous capture.
        mCameraFilePath = imageFormatStorageDir + imageFileName;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            final Uri uri = FileProvider.getUriForFile(getActivity(),
                    "com.wellera.lvzhou.provider",
                    new File(mCameraFilePath));
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(new File(mCameraFilePath)));
        }

        // The chooser wraps the gallery intent and shows the title as its heading.
        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        // Set title
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "选择图片");
        // Add gallery intent
        chooserIntent.putExtra(Intent.EXTRA_INTENT, galleryiIntent);

        // Setting activity results
        startActivityForResult(chooserIntent, REQUEST_CODE_FILE_CHOOSER);
    }

    @SuppressLint("NewApi")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Base on activity result to set file path.
        if (requestCode == REQUEST_CODE_FILE_CHOOSER) {
            // Get image uri
            Uri result = afterChosePic(intent);
            // A null result covers a cancelled pick (null intent), a failed query and a rejected
            // file type; clearing still answers the page with null.
            if (result == null) {
                clearUploadMessage();
                return;
            }
            // Deliver the value to the callback matching the Android version
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // On Lollipop and newer only the array callback is checked; if it is null, the
                // code falls through and clears whatever else is stored.
                if (mUploadCallBackAboveL != null) {
                    mUploadCallBackAboveL.onReceiveValue(new Uri[]{result});
                    // Set callback to null
                    mUploadCallBackAboveL = null;
                    return;
                }
            } else {
                // Below Lollipop only the single-Uri callback is answered.
                if (mUploadCallBack != null) {
                    mUploadCallBack.onReceiveValue(result);
                    // Set callback to null
                    mUploadCallBack = null;
                    return;
                }
            }

            // Setting default value to null
            clearUploadMessage();
        }
    }

    private Uri afterChosePic(Intent choosePic) {
        final String[] filePathColumn = {MediaStore.MediaColumns.DATA};
        if (choosePic != null) {
            // Looks up the DATA column, the file-system path of the picked media item, for the
            // returned URI.
            Cursor cursor = getActivity().managedQuery(choosePic.getData(), filePathColumn, null,
                    null, null);
            if (cursor == null) {
                ToastUtils.showShort("上传的图片仅支持png或jpg格式");
                return null;
            }
            // Only the first row is read, because a single pick yields a single row.
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
            cursor.moveToFirst();
            String picturePath = cursor.getString(column_index);
            // 判断图片格式
            if (picturePath != null
                    && (picturePath.endsWith(".png")
                    || picturePath.endsWith(".PNG")
                    || picturePath.endsWith(".jpg")
                    || picturePath.endsWith(".JPG")
                    || picturePath.endsWith(".jpeg")
                    || picturePath.endsWith(".JPEG"))) {
                // The type check is on the path suffix in exact lower or upper case, so "a.jpg"
                // passes while "a.Jpg" or "a.webp" shows the toast and yields null.
                return Uri.fromFile(new File(picturePath));
            } else {
                ToastUtils.showShort("上传的图片仅支持png或jpg格式");
                return null;
            }
        }

        // Reached when the picker returned no intent, as on cancel.
        return null;
    }

    /**
     * Answers each stored callback with null and then drops it, so WebView is not left waiting and
     * a later chooser can start again.
     */
    private void clearUploadMessage() {
        if (mUploadCallBackAboveL != null) {
            mUploadCallBackAboveL.onReceiveValue(null);
            mUploadCallBackAboveL = null;
        }
        if (mUploadCallBack != null) {
            mUploadCallBack.onReceiveValue(null);
            mUploadCallBack = null;
        }
    }
}
