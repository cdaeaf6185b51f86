/*
 * Dialog button handler that only dismisses the dialog; FriendProfileFragment uses it as the
 * cancel button of its delete-friend confirmation.
 */
package com.wellera.lvzhou.ui.fragment.contacts;

import android.content.DialogInterface;

import cn.leo.click.SingleClick;

class CancelDialogListener implements DialogInterface.OnClickListener {

    final FriendProfileFragment fragment;

    CancelDialogListener(FriendProfileFragment fragment) {
        this.fragment = fragment;
    }

    @SingleClick
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
