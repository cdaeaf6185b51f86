/*
 * Shows a modal privacy-policy prompt that cannot be dismissed by touching outside, by cancelling
 * or by pressing the back key. The details link opens SecretHtmlActivity, the disagree button only
 * shows a toast, and the agree button runs whatever listener was handed to setAgreeButton. The
 * greeting text is fixed inside onCreateDialog.
 */
package com.wellera.lvzhou.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.ui.activity.SecretHtmlActivity;

public class PrivacyPolicyDialogFragment extends DialogFragment {
    String msg = "";

    public void setMsg(String msg) {
        this.msg = msg;
    }

    private Button agree;
    View.OnClickListener clickListener;

    /**
     * Call this before the dialog is created, because onCreateDialog attaches clickListener to the
     * agree button only once. A later call does not reach the button, and with no call the button
     * does nothing.
     */
    public void setAgreeButton(View.OnClickListener mOnClickListener) {
        clickListener = mOnClickListener;
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        // The width is the screen width minus 150 pixels, so 1080 becomes 930, and the height
        // follows the content. It is set in onResume, after the dialog window exists.
        window.setLayout(ScreenUtils.getScreenWidth() - 150, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.MyDialogStyle);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_privacy_policy, null);
        TextView tvMsg = (TextView) view.findViewById(R.id.dialog_msg);
        TextView tvDetails = (TextView) view.findViewById(R.id.dialog_details);
        tvMsg.setText("尊敬的用户：\n泛圈应用是由示例科技为您提供的一款社区产品。示例科技十分尊重您的个人信息和数据，并会尽全力保护您的个人信息和数据的安全可靠。本政策仅适用于泛圈应用收集和存储的用户信息和数据。");
        agree = (Button) view.findViewById(R.id.dialog_btn_agree);
        Button disagree = (Button) view.findViewById(R.id.dialog_btn_disagree);
        tvDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SecretHtmlActivity.startActivity(getActivity());
            }
        });
        disagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showShort("您必须接受“用户隐私政策”方可使用本软件");
            }
        });
        agree.setOnClickListener(clickListener);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consuming the back key keeps the dialog open; any other key returns false and
                // gets normal handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false;
                }
            }
        });
        dialog.setContentView(view);
        return dialog;
    }
}
