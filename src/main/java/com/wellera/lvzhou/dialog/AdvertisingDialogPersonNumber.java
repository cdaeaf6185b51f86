/*
 * Shows a modal Android Dialog with one text field for a count and cancel and confirm buttons, and
 * forwards the clicks to optional caller listeners. The constructor builds the whole view, after
 * which show, dismiss and getEditText are usable. Confirm keeps the dialog open with a toast
 * unless the field holds text whose integer value is at most 3. Only a passing value closes the
 * dialog and reaches the positive listener. Cancel calls the negative listener if one is set, then
 * closes.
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
public class AdvertisingDialogPersonNumber implements View.OnClickListener{
    private Dialog mDialog;
    private OnClickPositiveListener listener;
    private OnClickNegativeListener negativeListener;
    private EditText et_content;
    public AdvertisingDialogPersonNumber(Context context) {
        initView(context);
    }



    private void initView(Context context) {
        View alertView = LayoutInflater.from(context).inflate(R.layout.layout_advertising_dialog_person_number, null);
        mDialog = new Dialog(context, R.style.MyDialog);
        mDialog.setContentView(alertView);
        mDialog.setCanceledOnTouchOutside(true);//触摸被非边界外区域取消
        alertView.findViewById(R.id.tv_off).setOnClickListener(this::onClick);
        alertView.findViewById(R.id.tv_yes).setOnClickListener(this::onClick);
        et_content=alertView.findViewById(R.id.et_content);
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
    public View getEditText(){return et_content;}

    /**
     * This is an opt-in lock. Making the dialog non-cancelable and swallowing BACK in the key
     * listener leaves the two buttons as the user's way to close it.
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
                // The empty check must run first so that parseInt below never receives an empty
                // string.
                if (et_content.getText().toString().isEmpty()){
                    ToastUtils.showShort("内容为空");
                    return;
                }
                // "3" passes, while "4" shows the toast and leaves the dialog open. Text that
                // parseInt rejects, such as a value past 2147483647, throws NumberFormatException
                // here, and onClick does not catch it.
                if (Integer.parseInt(et_content.getText().toString())>3){
                    ToastUtils.showShort("超出次数");
                    return;
                }
                // The dialog closes before the positive listener runs, so the listener finds it
                // dismissed while the field still holds the entered text.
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
