/*
 * ID-card upload fragment holding a head image, card number, real name, contact fields, an edit
 * layout and a confirm button, and handling clicks itself as a View.OnClickListener. Setup runs
 * through onCreateView and then onViewCreated, with bundle reading, view setup and the name or ID
 * step in private methods that all forward to x. It keeps a QueryRemindResp and a status string
 * next to the string status codes below. toTakePhotoAty is public, so code outside the fragment
 * can start that step.
 */
package com.velvilor.wallet.pay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvilor.wallet.base.BaseFragment;
import com.velvilor.wallet.charge_transfer_withdraw.bean.QueryRemindResp;
import com.security.inner.c8a7b1c.x;

/**
 * 仅含拍照按钮弹框
 */
public class UploadIDcardFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Public request code, so whoever reads the resulting callback can compare against the same
     * value.
     */
    public static final int CAMERA_PERMISSION_RESULT_CODE = 825638;
    /**
     * The status codes are Strings, not ints, so they must be compared with equals; a status held
     * as a number has to be turned into its string form first.
     */
    public static final String REVIEW = "3";// 审核中
    public static final String OVERDUE = "5";// 审核失败
    public static final String BEGINNING = "2";// 未认证
    public static final String SUCCESS = "4";// 审核成功

    private ImageView mImgHead;
    private TextView mCardNumText;
    private TextView mRealNameText;
    private TextView mContact;
    private TextView mContactContent;
    private Button mConfirm;
    private LinearLayout mEditLayout;

    private QueryRemindResp mStatusRes;
    private String mRealName;
    private String mCardId;
    private String mStatus;

    /**
     * Paired static helpers: access$000 and access$100 return a String for the given fragment,
     * while access$002 and access$102 also take a new String value and return a String. All are
     * package-private so other classes in this package can use them.
     */
    static String access$000(UploadIDcardFragment fragment) {
        return (String) x.l(6915, fragment);
    }

    static String access$002(UploadIDcardFragment fragment, String value) {
        return (String) x.l(6916, fragment, value);
    }

    static String access$100(UploadIDcardFragment fragment) {
        return (String) x.l(6917, fragment);
    }

    static String access$102(UploadIDcardFragment fragment, String value) {
        return (String) x.l(6918, fragment, value);
    }

    static void access$200(UploadIDcardFragment fragment) {
        x.v(6919, fragment);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return (View) x.l(6924, this, inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        x.v(6925, this, view, savedInstanceState);
    }

    private void initBundle() {
        x.v(6920, this);
    }

    private void initView() {
        x.v(6921, this);
    }

    /**
     * One listener serves every view it is set on, so the clicked view v, passed on to x.v, is
     * what tells the taps apart.
     */
    @Override
    public void onClick(View v) {
        x.v(6923, this, v);
    }

    public void toTakePhotoAty() {
        x.v(6926, this);
    }

    private void setRealNameOrIdCard() {
        x.v(6922, this);
    }
}
