/*
 * An AdvertImageView show listener bound to a BankManageEntity; onShow passes this to x.v under
 * index 518.
 */
package com.velvilor.wallet.bankmanager.presenter;

import com.velvilor.wallet.home.advert.widget.AdvertImageView;
import com.security.inner.c8a7b1c.x;

class BankManageEntity$5 implements AdvertImageView.AdvertImageShowListener {
	final BankManageEntity this$0;

	BankManageEntity$5(BankManageEntity entity) {
		this.this$0 = entity;
	}

	@Override
	public void onShow() {
        x.v(518, this);
	}
}
