/*
 * Lays out, in code, a padded row with two parts: a gray label read once from the XML attribute,
 * and a value text. The value fills the rest of the row, is aligned to its end and is set later
 * through setName.
 */
package com.wellera.lvzhou.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellera.lvzhou.R;

/**
 * One line of an order's details: its label (app:item_title) and its value (setName).
 */
public class MerchantOrderDetailItemView extends LinearLayout {
    private final TextView tvValue;

    public MerchantOrderDetailItemView(Context context) {
        this(context, null);
    }

    public MerchantOrderDetailItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        TextView tvTitle = new TextView(context);
        // The attributes are read only at construction. A missing item_title leaves the label
        // empty, and recycle frees the TypedArray once it has been read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MerchantOrderDetailItemView);
        tvTitle.setText(a.getString(R.styleable.MerchantOrderDetailItemView_item_title));
        a.recycle();
        tvTitle.setTextColor(context.getResources().getColor(R.color.gray60));
        addView(tvTitle);
        tvValue = new TextView(context);
        tvValue.setGravity(Gravity.END);
        tvValue.setTextColor(context.getResources().getColor(R.color.gray10));
        // Width 0 with weight 1 gives the value whatever space the label leaves.
        addView(tvValue, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setName(String value) {
        tvValue.setText(value);
    }
}
