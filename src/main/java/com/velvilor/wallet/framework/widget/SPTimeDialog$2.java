/*
 * Cancel-button handler for an SPTimeDialog. It dismisses the dialog without calling the
 * ResultHandler, leaving the selection unchanged.
 */
package com.velvilor.wallet.framework.widget;

import android.view.View;

class SPTimeDialog$2 implements View.OnClickListener {
    final SPTimeDialog this$0;

    SPTimeDialog$2(SPTimeDialog this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(View v) {
        SPTimeDialog.access$000(this.this$0).dismiss();
    }
}
