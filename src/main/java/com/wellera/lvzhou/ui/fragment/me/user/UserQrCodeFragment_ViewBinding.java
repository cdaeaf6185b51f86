/*
 * Binds the four QR screen views by id into UserQrCodeFragment's fields. Construction fails if a
 * required view is missing or has the wrong type. unbind clears those fields and works once per
 * binding; a second call throws because target is already null.
 */
package com.wellera.lvzhou.ui.fragment.me.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellera.lvzhou.R;

import per.goweii.actionbarex.common.ActionBarCommon;

public class UserQrCodeFragment_ViewBinding implements Unbinder {
    private UserQrCodeFragment target;

    public UserQrCodeFragment_ViewBinding(UserQrCodeFragment target, View source) {
        this.target = target;

        target.toolBar = Utils.findRequiredViewAsType(source, R.id.user_qr_code_title_bar, "field 'toolBar'", ActionBarCommon.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.user_qr_code_name_tv, "field 'nameTv'", TextView.class);
        target.qrCodeIv = Utils.findRequiredViewAsType(source, R.id.user_qr_code_code_iv, "field 'qrCodeIv'", ImageView.class);
        target.avatarIv = Utils.findRequiredViewAsType(source, R.id.user_qr_code_avatar_iv, "field 'avatarIv'", ImageView.class);
    }

    @Override
    public void unbind() {
        UserQrCodeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBar = null;
        target.nameTv = null;
        target.qrCodeIv = null;
        target.avatarIv = null;
    }
}
