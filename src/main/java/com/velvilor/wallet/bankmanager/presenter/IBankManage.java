/*
 * Operations BankManageEntity implements: view setup, a start step, taking a QueryHpsCardResp for
 * the adapter, a change notification and an AdvertDetail notification.
 */
package com.velvilor.wallet.bankmanager.presenter;

import com.velvilor.wallet.home.advert.bean.AdvertDetail;
import com.velvilor.wallet.user.bean.QueryHpsCardResp;

public interface IBankManage {
    void initView();
    void onStart();
    void setAdapter(QueryHpsCardResp queryHpsCardResp);
    void notifyChange();

    void notifyAdvert(AdvertDetail advertDetail);
}
