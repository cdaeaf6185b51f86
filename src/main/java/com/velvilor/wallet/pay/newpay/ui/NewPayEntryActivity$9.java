/*
 * Runnable holding a card list. When run, it calls access$400 with the CashierRespone from
 * access$300, isClick set to true, and that list.
 */
package com.velvilor.wallet.pay.newpay.ui;

import java.util.ArrayList;

class NewPayEntryActivity$9 implements Runnable {
    final NewPayEntryActivity this$0;
    final ArrayList val$mCardList;

    NewPayEntryActivity$9(NewPayEntryActivity newPayEntryActivity, ArrayList arrayList) {
        this.this$0 = newPayEntryActivity;
        this.val$mCardList = arrayList;
    }

    @Override // java.lang.Runnable
    public void run() {
        NewPayEntryActivity.access$400(this.this$0, NewPayEntryActivity.access$300(this.this$0), true, this.val$mCardList);
    }
}
