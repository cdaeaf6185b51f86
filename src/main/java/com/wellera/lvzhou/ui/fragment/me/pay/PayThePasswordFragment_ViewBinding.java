/*
 * Binds PayThePasswordFragment's tvVerify field and clears it again. The constructor looks up
 * tv_verify in the given root view and stores it on the target, and unbind clears both that field
 * and this binder's link to the target.
 */
package com.wellera.lvzhou.ui.fragment.me.pay;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.widget.VerificationCodeView;

public class PayThePasswordFragment_ViewBinding implements Unbinder {
    private PayThePasswordFragment target;

    @UiThread
    public PayThePasswordFragment_ViewBinding(PayThePasswordFragment target, View source) {
        this.target = target;

        // The lookup requires a view with this id whose type is VerificationCodeView.
        target.tvVerify = Utils.findRequiredViewAsType(source, R.id.tv_verify, "field 'tvVerify'", VerificationCodeView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PayThePasswordFragment target = this.target;
        // A second unbind call throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvVerify = null;
    }
}
