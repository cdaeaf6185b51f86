/*
 * Connects QrCodeActivity's five view fields to views by id and later clears them. The
 * one-argument constructor searches the window's decor view, while the two-argument one looks up
 * each id in the given view and casts it to the field's type. unbind sets all five fields back to
 * null.
 */
package com.wellera.lvzhou.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellera.lvzhou.R;

import per.goweii.actionbarex.common.ActionBarCommon;

public class QrCodeActivity_ViewBinding implements Unbinder {
    private QrCodeActivity target;

    public QrCodeActivity_ViewBinding(QrCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public QrCodeActivity_ViewBinding(QrCodeActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing or the view has the wrong
        // type.
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", ActionBarCommon.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.user_qr_code_name_tv, "field 'nameTv'", TextView.class);
        target.ntextTv = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'ntextTv'", TextView.class);
        target.qrCodeIv = Utils.findRequiredViewAsType(source, R.id.user_qr_code_code_iv, "field 'qrCodeIv'", ImageView.class);
        target.avatarIv = Utils.findRequiredViewAsType(source, R.id.user_qr_code_avatar_iv, "field 'avatarIv'", ImageView.class);
    }

    @Override
    public void unbind() {
        QrCodeActivity target = this.target;
        // A second unbind call throws here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBar = null;
        target.nameTv = null;
        target.ntextTv = null;
        target.qrCodeIv = null;
        target.avatarIv = null;
    }
}
