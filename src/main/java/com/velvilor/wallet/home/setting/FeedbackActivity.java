/*
 * Activity whose creation, click handling, setup and response-handling methods each forward this
 * activity and any arguments to x. It keeps an EditText, a WPEditTextView and a login name string
 * as fields.
 */
package com.velvilor.wallet.home.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.velvilor.wallet.base.BaseActivity;
import com.velvilor.wallet.framework.widget.WPEditTextView;
import com.velvilor.wallet.home.bean.FeedBackResp;
import com.security.inner.c8a7b1c.x;

public class FeedbackActivity extends BaseActivity {
    private EditText mContent;
    private WPEditTextView mPhone;
    private String loginName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        x.v(6118, this, savedInstanceState);
    }

    /**
     * Created during construction, before onCreate runs. Inside onClick, this refers to the
     * anonymous listener rather than the activity, so x receives the listener object.
     */
    private View.OnClickListener mListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            x.v(6111, this, v);
        }
    };

    private void init() {
        x.v(6113, this);
    }

    private void initTitle() {
        x.v(6114, this);
    }


    public void handleHomeInfo(FeedBackResp feedBackResp) {
        x.v(6117, this, feedBackResp);
    }

    private void setUserInfoPhone() {
        x.v(6116, this);
    }

    private void sendContent() {
        x.v(6115, this);
    }

}
