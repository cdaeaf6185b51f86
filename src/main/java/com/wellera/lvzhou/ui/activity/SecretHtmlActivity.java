/*
 * Shows an agreement page from ApiUrl.AGREEMENT_URL in a ProgressWebView and links it to the
 * page's script through an object registered as "android". Back navigation goes through web
 * history first: the back key walks it while canGoBack is true, and the script's goback does the
 * same but finishes the activity at the start of history. The script's goHome finishes the
 * activity at once.
 */
package com.wellera.lvzhou.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.api.ApiUrl;
import com.wellera.lvzhou.widget.ProgressWebView;

/*
 * 隐私政策页面类 -
 */
public class SecretHtmlActivity extends AppCompatActivity {
    public static void startActivity(Activity context) {
        Intent intent = new Intent(context, SecretHtmlActivity.class);
        ActivityUtils.startActivity(intent);
    }

    /**
     * Set from the "arg_tag" extra when the intent is present; null otherwise.
     */
    private String id;
    ProgressWebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_agreement_html);
        mWebView = findViewById(R.id.web_view);
        Intent intent = getIntent();
        if (intent!=null) {
            id = intent.getStringExtra("arg_tag");
        }
        initWebView();
        if (savedInstanceState != null) {
            // Restores the WebView's history from the saved bundle when the activity is recreated.
            mWebView.restoreState(savedInstanceState);
        }
        // The page loads after any restore, with a fixed query id.
        mWebView.loadUrl(ApiUrl.AGREEMENT_URL + "?id=6");

    }

    private void initWebView() {
        // The object becomes visible to script on the next page load, which is why this runs ahead
        // of loadUrl.
        mWebView.addJavascriptInterface(new AndroidWebView(), "android");
        // Returns true only when it consumed the back key by going back in history; otherwise
        // false lets the activity handle back as usual.
        mWebView.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (mWebView.canGoBack()) {
                        mWebView.goBack();
                        return true;
                    }
                }
            }
            return false;
        });
    }


    private void goBack() {
        // Bridge methods are called on a WebView background thread, so the history check and
        // navigation are posted to the UI thread.
        runOnUiThread(() -> {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                finish();
            }
        });
    }


    @Override
    public void onDestroy() {
        // The WebView is destroyed before the activity's own teardown runs.
        mWebView.destroy();
        super.onDestroy();
    }

    class AndroidWebView {
        @JavascriptInterface
        public void goback() {
            goBack();
        }

        @JavascriptInterface
        public void logout() {

        }

        @JavascriptInterface
        public void modifyUserData() {

        }

        @JavascriptInterface
        public void share_wx() {

        }

        @JavascriptInterface
        public void goHome() {
            finish();
        }

    }
}
