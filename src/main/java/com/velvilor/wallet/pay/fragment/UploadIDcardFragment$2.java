/*
 * Permission callback for UploadIDcardFragment with two outcomes, success and failed, each
 * forwarding itself to x.v; the fragment is kept in this$0.
 */
package com.velvilor.wallet.pay.fragment;

import com.velvilor.wallet.base.BaseFragment;
import com.security.inner.c8a7b1c.x;

 class UploadIDcardFragment$2 implements BaseFragment.permissionCallBack {
    final /* synthetic */ UploadIDcardFragment this$0;

    UploadIDcardFragment$2(UploadIDcardFragment uploadIDcardFragment) {
        this.this$0 = uploadIDcardFragment;
    }

    public void success() {
        x.v(6914, this);
    }

    public void failed() {
        x.v(6913, this);
    }
}
