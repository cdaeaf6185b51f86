/*
 * Binds the verification-code view into the fragment's tvVerify field and makes the confirm view
 * call the fragment's no-argument onClick; unbind reverses both.
 */
package com.wellera.lvzhou.ui.fragment.me.pay;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.widget.VerificationCodeView;

public class ConfirmPayFragment_ViewBinding implements Unbinder {
  private ConfirmPayFragment target;

  private View tvConfirmView;

  public ConfirmPayFragment_ViewBinding(final ConfirmPayFragment target, View source) {
    this.target = target;

    View view;
    target.tvVerify = Utils.findRequiredViewAsType(source, R.id.tv_verify, "field 'tvVerify'", VerificationCodeView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The handler takes no view, so this listener ignores clickedView and the fragment cannot
        // tell from the call which view fired it.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmPayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's field is nulled through the local copy taken before this.target was cleared,
    // then the confirm listener is detached.
    target.tvVerify = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
