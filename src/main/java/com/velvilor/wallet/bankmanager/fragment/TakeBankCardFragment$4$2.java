/*
 * Runnable whose body matches TakeBankCardFragment$4$1. It shows the captured response's
 * resultMessage as a long, centred toast, using the fragment's base activity as context.
 */
package com.velvilor.wallet.bankmanager.fragment;

import android.view.Gravity;
import android.widget.Toast;

import com.velvilor.wallet.bankmanager.bean.RecognizeBankCardResp;

class TakeBankCardFragment$4$2 implements Runnable {
    final TakeBankCardFragment$4 this$1;
    final RecognizeBankCardResp val$recognizeBankCardResp;

    TakeBankCardFragment$4$2(TakeBankCardFragment$4 outer, RecognizeBankCardResp resp) {
        this$1 = outer;
        val$recognizeBankCardResp = resp;
    }

    @Override
    public void run() {
        // The context is reached through two hops: from this$1, the response callback, to this$0,
        // the fragment.
        Toast toast = Toast.makeText(this$1.this$0.getBaseActivity(), val$recognizeBankCardResp.resultMessage, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
