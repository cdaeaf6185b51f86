/*
 * Activity whose creation and permission-result callbacks each hand this and their arguments to
 * x.v under separate numbers, with no other logic.
 */
package com.velvilor.wallet.pay.activity;

import android.os.Bundle;

import com.velvilor.wallet.base.BaseActivity;
import com.security.inner.c8a7b1c.x;

public class AuthenticationActivity extends BaseActivity{
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    x.v(6520, this, savedInstanceState);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,String permissions[],int[] grantResults){
	    x.v(6521, this,requestCode, permissions, grantResults);
	}

}
