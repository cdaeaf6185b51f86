/*
 * Hosts the coupon web page in a ProgressWebView and bridges it to the app. The page loads lazily,
 * with the user's token as a query parameter. Links to the page's own host stay in the view, and
 * other links open through an ACTION_VIEW intent. A file-upload request from the page stores the
 * WebView's callback in a field and opens an image picker; onActivityResult later hands the picked
 * file back, or null. Page scripts call back into Android through the object named android, to go
 * back, close the screen or send events.
 */
package com.wellera.lvzhou.ui.fragment.me.ticket;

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

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.api.ApiUrl;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.widget.ProgressWebView;

import java.io.File;
import com.wellera.lvzhou.eventbus.EventCode;

public class TicketHtmlFragment extends BaseDefFragment {
    @BindView(R.id.web_view)
    ProgressWebView mWebView;
    /**
     * Ties the chooser result in onActivityResult back to showFileChooser; results with any other
     * request code are ignored there.
     */
    int REQUEST_CODE_FILE_CHOOSER = 0x112;
    /**
     * Set afresh on every showFileChooser call to a file under external storage, named by the
     * current time in milliseconds plus .jpg.
     */
    String mCameraFilePath;
    /**
     * Pending upload callbacks: the openFileChooser overloads fill this one and onShowFileChooser
     * fills mUploadCallBackAboveL. Each is nulled after it receives a value, so a callback is
     * answered at most once.
     */
    ValueCallback<Uri> mUploadCallBack;
    ValueCallback<Uri[]> mUploadCallBackAboveL;

    public static TicketHtmlFragment newInstance() {
        Bundle args = new Bundle();
        TicketHtmlFragment fragment = new TicketHtmlFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_ticket_html;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The clients and the bridge are installed before any saved state is restored, so a
        // restored page already has them.
        initWebView();
        if (savedInstanceState != null) {
            mWebView.restoreState(savedInstanceState);
        }
    }

    private void initWebView() {
        // Page scripts reach AndroidWebView's methods under this name, for example
        // android.goHome().
        mWebView.addJavascriptInterface(new AndroidWebView(), "android");
        mWebView.setWebViewClient(new WebViewClient() {
            // Hosts are compared without regard to case. A URL whose parsed host is null never
            // equals the coupon host, so it also goes to an outside activity.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Another site's page opens in the browser, away from the bridge. Both branches
                // below keep this site's pages inside this WebView.
                if (!Uri.parse(ApiUrl.MY_COUPON_URL).getHost().equalsIgnoreCase(Uri.parse(url).getHost())) {
                    ActivityUtils.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }
                // Below Android O the URL is loaded here and true is returned; from O on,
                // returning false lets the WebView load it itself.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    view.loadUrl(url);
                    return true;
                }
                return false;
            }
        });
        // The back key steps back through the WebView history while there is any; once there is
        // none, returning false leaves the key to the usual back handling.
        mWebView.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
                mWebView.goBack();
                return true;
            }
            return false;
        });
        // onShowFileChooser is the framework override added in API 21. The openFileChooser
        // overloads carry no @Override and store the single-Uri callback instead.
        mWebView.setWebChromeClient(new WebChromeClient() {
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                mUploadCallBack = uploadMsg;
                showFileChooser();
            }

            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                mUploadCallBack = uploadMsg;
                showFileChooser();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                mUploadCallBack = uploadMsg;
                showFileChooser();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                mUploadCallBackAboveL = filePathCallback;
                showFileChooser();
                // Returning true means the callback will be answered later, by onActivityResult or
                // clearUploadMessage.
                return true;
            }
        });
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The URL is built by plain concatenation, so a token abc gives MY_COUPON_URL followed by
        // ?token=abc.
        mWebView.loadUrl(ApiUrl.MY_COUPON_URL + "?token=" + MyApplication.getToken());
    }

    private void goBack() {
        // JavascriptInterface methods are called off the UI thread, so WebView access and pop are
        // posted to the activity's UI thread.
        _mActivity.runOnUiThread(() -> {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                // With no page history left, the fragment itself is closed.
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
        mWebView.destroy();
        super.onDestroy();
    }

    private void showFileChooser() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        mCameraFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + System.currentTimeMillis() + ".jpg";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri uri = FileProvider.getUriForFile(getActivity(), "com.wellera.lvzhou.provider", new File(mCameraFilePath));
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mCameraFilePath)));
        }
        // The chooser wraps the pick intent under the given title, and its result returns to
        // onActivityResult under REQUEST_CODE_FILE_CHOOSER.
        Intent chooser = new Intent(Intent.ACTION_CHOOSER);
        chooser.putExtra(Intent.EXTRA_TITLE, "选择图片");
        chooser.putExtra(Intent.EXTRA_INTENT, intent);
        startActivityForResult(chooser, REQUEST_CODE_FILE_CHOOSER);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // resultCode is not checked. A cancelled pick has a null intent, so afterChosePic returns
        // null and both callbacks receive null.
        if (requestCode == REQUEST_CODE_FILE_CHOOSER) {
            Uri mPath = afterChosePic(intent);
            if (mPath == null) {
                clearUploadMessage();
                return;
            }
            // On Lollipop and later only the array callback is answered, and on older releases
            // only the single-Uri one. If the matching one is null, clearUploadMessage sends null
            // to whichever remains.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (mUploadCallBackAboveL != null) {
                    mUploadCallBackAboveL.onReceiveValue(new Uri[]{mPath});
                    mUploadCallBackAboveL = null;
                    return;
                }
            } else {
                if (mUploadCallBack != null) {
                    mUploadCallBack.onReceiveValue(mPath);
                    mUploadCallBack = null;
                    return;
                }
            }
            clearUploadMessage();
        }
    }

    private Uri afterChosePic(Intent data) {
        Uri mPath = null;
        String[] images = {MediaStore.Images.ImageColumns.DATA};
        if (data != null) {
            // managedQuery hands the cursor's lifecycle to the activity, so it is not closed here.
            Cursor cursor = getActivity().managedQuery(data.getData(), images, null, null, null);
            if (cursor == null) {
                ToastUtils.showShort("上传的图片仅支持png或jpg格式");
                return null;
            }
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
            cursor.moveToFirst();
            String path = cursor.getString(column_index);
            if (path != null && (path.endsWith(".png") || path.endsWith(".PNG") || path.endsWith(".jpg") || path.endsWith(".JPG") || path.endsWith(".jpeg") || path.endsWith(".JPEG"))) {
                mPath = Uri.fromFile(new File(path));
            } else {
                ToastUtils.showShort("上传的图片仅支持png或jpg格式");
            }
        }
        return mPath;
    }

    /**
     * Sending null tells the WebView the pick ended without a file. Nulling each field afterwards
     * keeps a later result from answering the same callback again.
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

    class AndroidWebView {
        @JavascriptInterface
        public void goback() {
            goBack();
        }

        @JavascriptInterface
        public void goHome() {
            // The event is sent on the bridge thread before the pop is posted to the UI thread.
            EventBusUtil.sendEvent(new Event<>(EventCode.Z));
            _mActivity.runOnUiThread(() -> pop());
        }

        @JavascriptInterface
        public void modifyUserData() {
        }

        @JavascriptInterface
        public void logout() {
            //退出登陆，由安卓端处理
            EventBusUtil.sendEvent(new Event<>(EventCode.Y));
        }

        @JavascriptInterface
        public void share_wx() {
        }

    }
}
