/*
 * Shows a modal Android Dialog, built from the age-group layout, that collects a start age and an
 * end age in two text fields and passes clicks on its two buttons to optional caller listeners.
 * The constructor inflates the view and wires both buttons to onClick, so show, dismiss and the
 * field getters work as soon as it returns. Confirm closes the dialog only when both fields hold
 * text, and only then calls the positive listener. Cancel calls the negative listener if one is
 * set, then closes. setForceControl is an opt-in that stops back-key and outside-touch dismissal.
 */
package com.wellera.lvzhou.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;

/**
 * @describe -通用dialog-<br >
 */
public class AdvertisingDialogAgeGroup implements View.OnClickListener{
    private Dialog mDialog;
    private OnClickPositiveListener listener;
    private OnClickNegativeListener negativeListener;
    private EditText et_age_from;
    private EditText et_age_to;
    public AdvertisingDialogAgeGroup(Context context) {
        initView(context);
    }



    /**
     * The layout is inflated with a null parent because the Dialog supplies its own window. Both
     * buttons share this object's onClick, which tells them apart by view id.
     */
    private void initView(Context context) {
        View alertView = LayoutInflater.from(context).inflate(R.layout.layout_advertising_dialog_age_group, null);
        mDialog = new Dialog(context, R.style.MyDialog);
        mDialog.setContentView(alertView);
        mDialog.setCanceledOnTouchOutside(true);//触摸被非边界外区域取消
        alertView.findViewById(R.id.tv_off).setOnClickListener(this::onClick);
        alertView.findViewById(R.id.tv_yes).setOnClickListener(this::onClick);
        et_age_from=alertView.findViewById(R.id.et_age_from);
        et_age_to=alertView.findViewById(R.id.et_age_to);
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public boolean isShow() {
        if (mDialog.isShowing()) {
            return true;
        } else {
            return false;
        }
    }

    public void setOnclick(OnClickPositiveListener listener) {
        this.listener = listener;
    }
    public void setOnNegativeClick(OnClickNegativeListener listener) {
        negativeListener = listener;
    }
    /**
     * Both getters return the fields typed as View, so a caller that reads the entered ages casts
     * them to EditText.
     */
    public View getAgeFromEditText(){return et_age_from;}
    public View getAgeToEditText(){return et_age_to;}

    /**
     * setCancelable(false) stops back-key and outside-touch cancelling, which overrides the
     * setCanceledOnTouchOutside(true) from initView. The key listener also consumes BACK before
     * the dialog's default handling sees it.
     */
    public void setForceControl() {
        mDialog.setCancelable(false);//点击屏幕或物理返回键是否关闭dialog
        mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;//不执行默认操作
                }
                return false;//执行默认操作
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_off:
                if (negativeListener != null) {
                    negativeListener.onClick(v);
                }
                dismiss();
                break;
            case R.id.tv_yes:
                // Only emptiness is checked here. The texts are not parsed, so any pair of entries
                // reaches the listener, including a start age above the end age.
                if (et_age_from.getText().toString().isEmpty()){
                    ToastUtils.showShort("起始年龄为空");
                    return;
                }
                if (et_age_to.getText().toString().isEmpty()){
                    ToastUtils.showShort("终止年龄为空");
                    return;
                }
                dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
                break;
        }
    }

    /**
     * 肯定按钮被点击的监听器
     */
    public interface OnClickPositiveListener {
        void onClick(View v);
    }
    /**
     * 否定按钮被点击的监听器
     */
    public interface OnClickNegativeListener {
        void onClick(View v);
    }

}
