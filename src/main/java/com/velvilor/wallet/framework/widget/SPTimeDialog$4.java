/*
 * Month-column listener. It ignores the label and has the dialog re-read its pickers through
 * dayChange, which rebuilds the day column.
 */
package com.velvilor.wallet.framework.widget;

class SPTimeDialog$4 implements SPPickerView.onSelectListener {
    final SPTimeDialog this$0;

    SPTimeDialog$4(SPTimeDialog this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onSelect(String text) {
        SPTimeDialog.access$300(this.this$0);
    }
}
