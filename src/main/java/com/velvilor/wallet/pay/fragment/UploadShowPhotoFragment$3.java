/*
 * WPTimeDialog result handler tied to UploadShowPhotoFragment. It stores the int passed at
 * construction in val$what, and handle forwards the selected date string to x.v.
 */
package com.velvilor.wallet.pay.fragment;

import com.velvilor.wallet.framework.widget.WPTimeDialog;
import com.security.inner.c8a7b1c.x;

 class UploadShowPhotoFragment$3 implements WPTimeDialog.ResultHandler {
    final /* synthetic */ UploadShowPhotoFragment this$0;
    /**
     * Carries the caller's int into the dialog result, so one handler class can serve several
     * pickers that differ only in this value.
     */
    final /* synthetic */ int val$what;

    UploadShowPhotoFragment$3(UploadShowPhotoFragment uploadShowPhotoFragment, int i) {
        this.this$0 = uploadShowPhotoFragment;
        this.val$what = i;
    }

    public void handle(String date) {
        x.v(6933, this, date);
    }
}
