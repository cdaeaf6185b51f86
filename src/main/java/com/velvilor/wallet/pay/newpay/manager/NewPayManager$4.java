/*
 * Orders PayCard objects by ascending seqNum.
 */
package com.velvilor.wallet.pay.newpay.manager;

import com.velvilor.wallet.common.bean.PayCard;

import java.util.Comparator;

class NewPayManager$4 implements Comparator<PayCard> {
    final NewPayManager this$0;

    NewPayManager$4(NewPayManager newPayManager) {
        this.this$0 = newPayManager;
    }

    @Override // java.util.Comparator
    public int compare(PayCard lhs, PayCard rhs) {
        // Negative when lhs sorts first: seqNum 3 against 5 gives -2, so the card with 3 comes
        // first; equal seqNum values give 0.
        return lhs.seqNum - rhs.seqNum;
    }
}
