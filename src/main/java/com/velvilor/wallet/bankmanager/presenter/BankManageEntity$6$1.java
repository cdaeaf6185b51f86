/*
 * A scroll listener that BankManageEntity$6 installs when the advert was not yet visible; on every
 * scroll change it asks access$500 again and, when true, calls statInScreen on the AdvertImageView
 * from access$600.
 */
package com.velvilor.wallet.bankmanager.presenter;

import com.velvilor.wallet.framework.widget.ObservableScrollView;
import com.velvilor.wallet.framework.widget.ScrollViewListener;

class BankManageEntity$6$1 implements ScrollViewListener {
	final BankManageEntity$6 owner;

	BankManageEntity$6$1(BankManageEntity$6 runnable) {
		this.owner = runnable;
	}

	@Override
	public void onScrollChanged(ObservableScrollView scrollView, int l, int t, int oldl, int oldt) {
		if(BankManageEntity.access$500(this.owner.this$0)) {
            BankManageEntity.access$600(this.owner.this$0).statInScreen();
		}

	}
}
