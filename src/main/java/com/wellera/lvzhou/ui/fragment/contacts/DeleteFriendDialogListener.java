/*
 * Positive-button handler for the delete-friend confirmation dialog: it asks the owning
 * FriendProfileFragment to delete the shown contact by id, then dismisses the dialog.
 */
package com.wellera.lvzhou.ui.fragment.contacts;

import android.content.DialogInterface;

import cn.leo.click.SingleClick;

class DeleteFriendDialogListener implements DialogInterface.OnClickListener {

    final FriendProfileFragment fragment;

    DeleteFriendDialogListener(FriendProfileFragment fragment) {
        this.fragment = fragment;
    }

    @SingleClick
    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.deleteFriend(fragment.mContact.getId());
        dialog.dismiss();
    }
}
