// Stand-in for the Kongzue DialogV3 library: a dialog shown at once on an AlertDialog; its OK button
// calls the OK listener and closes the dialog unless the listener returns true, cancel just closes it.
package com.kongzue.dialog.util;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseDialog {
    protected final AlertDialog dialog;

    protected BaseDialog(AppCompatActivity activity, CharSequence title, CharSequence message,
                         CharSequence okText, CharSequence cancelText, View content) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setPositiveButton(okText, null);
        if (cancelText != null) builder.setNegativeButton(cancelText, null);
        if (content != null) builder.setView(content);
        dialog = builder.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            if (!onOk(v)) doDismiss();
        });
    }

    /** Runs the OK listener; true keeps the dialog open. */
    protected abstract boolean onOk(View v);

    public void doDismiss() {
        dialog.dismiss();
    }
}
