/*
 * Wraps a Dialog that shows a message with a cancel and a confirm button, each of which can report
 * to its own listener. The constructor inflates and wires the layout; setMessage, the two listener
 * setters and setForceControl configure it before show. Cancel runs its listener and then
 * dismisses, while confirm dismisses first and then runs its listener.
 */
package com.wellera.lvzhou.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellera.lvzhou.R;

/**
 * 功能描述：通用弹框
 */
public class CurrencyDialog implements View.OnClickListener {

    private Dialog mDialog;
    private TextView tv_content;
    private OnClickPositiveListener listener;

    private OnClickNegativeListener negativeListener;
    public CurrencyDialog(Context context) {
        initView(context);
    }

    @SuppressLint("InflateParams")
    private void initView(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_currency_dialog, null);
        mDialog = new Dialog(context, R.style.MyDialog);
        mDialog.setContentView(inflate);
        mDialog.setCanceledOnTouchOutside(true);
        // Both buttons go to the one onClick, which switches on the view id.
        inflate.findViewById(R.id.tv_off).setOnClickListener(this::onClick);
        inflate.findViewById(R.id.tv_yes).setOnClickListener(this::onClick);
        tv_content = inflate.findViewById(R.id.tv_content);
    }


    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public boolean isShow() {
        return mDialog.isShowing();
    }

    public void setOnclick(OnClickPositiveListener listener) {
        this.listener = listener;
    }

    public void setOnNegativeClick(OnClickNegativeListener listener){
        this.negativeListener = listener;
    }
    public void setMessage(String str) {
        tv_content.setText(str);
    }

    /**
     * With cancelable off, neither the back key nor a touch outside closes the dialog; the key
     * listener also consumes back presses, so only the two buttons dismiss it.
     */
    public void setForceControl() {
        mDialog.setCancelable(false);
        mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        return true;
                }
                return false;
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Any other view id falls through to the empty default and does nothing.
        switch (v.getId()) {
            case R.id.tv_off:
                //取消
                if(negativeListener != null){
                    negativeListener.onClick(v);
                }
                dismiss();
                break;
            case R.id.tv_yes:
                //确定
                dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
                break;
            default:
        }
    }

    public interface OnClickPositiveListener {
        void onClick(View view);
    }

    public interface OnClickNegativeListener{
        void onClick(View view);
    }
}
