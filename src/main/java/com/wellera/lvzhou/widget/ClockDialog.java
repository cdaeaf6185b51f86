package com.wellera.lvzhou.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.wellera.lvzhou.R;

/**
 * The short notice after a complaint is sent: it has been taken and will be dealt with.
 */
public class ClockDialog extends Dialog {

    public ClockDialog(Context context) {
        super(context, R.style.MyDialog);
        TextView text = new TextView(context);
        int pad = (int) (24 * context.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setGravity(Gravity.CENTER);
        text.setBackgroundColor(context.getResources().getColor(R.color.white));
        text.setTextColor(context.getResources().getColor(R.color.gray10));
        text.setText(R.string.clock_dialog_text);
        setContentView(text);
    }
}
