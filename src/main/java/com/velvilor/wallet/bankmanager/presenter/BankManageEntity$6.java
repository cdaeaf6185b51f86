/*
 * A Runnable that checks access$500 once: when true it calls statInScreen on the advert view at
 * once, otherwise it installs BankManageEntity$6$1 on the scroll view from access$700 so the check
 * repeats on scrolling.
 */
package com.velvilor.wallet.bankmanager.presenter;

class BankManageEntity$6 implements Runnable {
	final BankManageEntity this$0;

	BankManageEntity$6(BankManageEntity entity) {
		this.this$0 = entity;
	}

	@Override
	public void run() {
		if(BankManageEntity.access$500(this.this$0)) {
            BankManageEntity.access$600(this.this$0).statInScreen();
		} else {
            BankManageEntity.access$700(this.this$0).setScrollViewListener(new BankManageEntity$6$1(this));
		}

	}
}
