/*
 * Builds the dialog with a working close button once. setData fills the avatar, nickname, note and
 * amount views, and showDialog shows whatever setData last put in.
 */
package com.wellera.lvzhou.ui.activity.redpkg.input;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.glide.GlideLoader;

/**
 * Shows what was just grabbed from a group red packet: the sender, the note and the amount.
 */
public class ReceiveRedPkgDialog {
    /**
     * Kept for GlideLoader, which loads the avatar with the activity as its context.
     */
    private final Activity activity;
    private final Dialog dialog;

    public ReceiveRedPkgDialog(Activity activity) {
        this.activity = activity;
        dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_receive_red_pkg);
        dialog.findViewById(R.id.iv_close).setOnClickListener(v -> dismissDialog());
    }

    /**
     * Looks the views up on each call; money is passed bare and shown with a "¥ " prefix, so
     * "12.50" becomes "¥ 12.50".
     */
    public void setData(String avatar, String nickname, String note, String money) {
        GlideLoader.loadSrcImage(activity, avatar, (ImageView) dialog.findViewById(R.id.iv_avatar));
        ((TextView) dialog.findViewById(R.id.tv_nikeName)).setText(nickname);
        ((TextView) dialog.findViewById(R.id.tv_content)).setText(note);
        ((TextView) dialog.findViewById(R.id.tv_money)).setText(String.format("¥ %s", money));
    }

    public void showDialog() {
        dialog.show();
    }

    public void dismissDialog() {
        dialog.dismiss();
    }
}
