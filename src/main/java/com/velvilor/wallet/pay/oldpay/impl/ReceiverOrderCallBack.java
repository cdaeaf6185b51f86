/*
 * A callback interface that receives a UnionOrder; OldPayManager.onCreatOder and
 * OldPayOrderCallback both take one as a parameter.
 */
package com.velvilor.wallet.pay.oldpay.impl;

import com.velvilor.wallet.pay.bean.UnionOrder;

public interface ReceiverOrderCallBack {
   void receiverOrderCallBack(UnionOrder mUnionOrder);
}
