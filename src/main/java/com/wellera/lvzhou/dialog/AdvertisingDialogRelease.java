/*
 * Shows a modal Android Dialog that displays a caller-supplied message with cancel and confirm
 * buttons, and hands each click to an optional listener. The constructor inflates the layout and
 * finds the message view, so setMessage may be called before or after show. Unlike the input
 * dialogs in this package, confirm performs no check. It always closes the dialog and then calls
 * the positive listener if one is set. setForceControl optionally stops back-key and outside-touch
 * dismissal.
 */
package com.wellera.lvzhou.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellera.lvzhou.R;

/**
 * @describe -通用dialog-<br >
 */
public class AdvertisingDialogRelease implements View.OnClickListener{
    private Dialog mDialog;
    private OnClickPositiveListener listener;
    private OnClickNegativeListener negativeListener;
    private TextView tv_content;
    public AdvertisingDialogRelease(Context context) {
        initView(context);
    }



    private void initView(Context context) {
        View alertView = LayoutInflater.from(context).inflate(R.layout.layout_advertising_dialog_release, null);
        mDialog = new Dialog(context, R.style.MyDialog);
        mDialog.setContentView(alertView);
        mDialog.setCanceledOnTouchOutside(true);//触摸被非边界外区域取消
        alertView.findViewById(R.id.tv_off).setOnClickListener(this::onClick);
        alertView.findViewById(R.id.tv_yes).setOnClickListener(this::onClick);
        tv_content=alertView.findViewById(R.id.tv_content);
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
     * This replaces the text of the layout's tv_content view. It can be called any time after
     * construction, including while the dialog is showing.
     */
    public void setMessage(String msg){
        tv_content.setText(msg);
    }

    /**
     * setCancelable(false) overrides the outside-touch cancelling enabled in initView, and the key
     * listener swallows BACK before the default handling sees it.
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
            // Cancel notifies its listener before dismissing, which is the reverse of confirm. A
            // negative listener therefore runs while the dialog is still showing.
            case R.id.tv_off:
                if (negativeListener != null) {
                    negativeListener.onClick(v);
                }
                dismiss();
                break;
            case R.id.tv_yes:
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
