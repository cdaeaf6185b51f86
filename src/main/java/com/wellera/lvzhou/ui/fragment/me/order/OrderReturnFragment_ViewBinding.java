/*
 * Connects OrderReturnFragment to its layout: the constructor finds each required view in source
 * by id, casts it to the expected type and stores it in the matching field on the target. Three of
 * these views (rl_return_reason, rl_return_type, rv_confirm) also get click listeners that all
 * forward to the same target.onClick, so that method must tell them apart by view id. unbind
 * undoes the work: it nulls every target field and detaches the three listeners. It is meant to
 * run once after the constructor; a second call throws.
 */
package com.wellera.lvzhou.ui.fragment.me.order;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.widget.RoundImageView;

import per.goweii.actionbarex.common.ActionBarCommon;

public class OrderReturnFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value is how unbind detects that the bindings were already cleared.
   */
  private OrderReturnFragment target;

  /**
   * The three views that carry click listeners are kept here because unbind nulls the target's
   * fields, and it still needs these references to remove the listeners.
   */
  private View rlReturnReasonView;

  private View rlReturnTypeView;

  private View rvConfirmView;

  public OrderReturnFragment_ViewBinding(final OrderReturnFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if no view with this id exists in source or if it is not of
    // the given class; the quoted text names the field in that error message.
    target.toolbar_refund = Utils.findRequiredViewAsType(source, R.id.toolbar_refund, "field 'toolbar_refund'", ActionBarCommon.class);
    target.toolbar_exchange = Utils.findRequiredViewAsType(source, R.id.toolbar_exchange, "field 'toolbar_exchange'", ActionBarCommon.class);
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", RoundImageView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    // Found as a plain View first so one reference can be cast into the field and also kept for
    // the listener.
    view = Utils.findRequiredView(source, R.id.rl_return_reason, "field 'rl_return_reason' and method 'onClick'");
    target.rl_return_reason = Utils.castView(view, R.id.rl_return_reason, "field 'rl_return_reason'", RelativeLayout.class);
    rlReturnReasonView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap reaches target.onClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_returnreason = Utils.findRequiredViewAsType(source, R.id.tv_returnreason, "field 'tv_returnreason'", TextView.class);
    target.tv_return_reason = Utils.findRequiredViewAsType(source, R.id.tv_return_reason, "field 'tv_return_reason'", TextView.class);
    target.rl_return_reason_number = Utils.findRequiredViewAsType(source, R.id.rl_return_reason_number, "field 'rl_return_reason_number'", RelativeLayout.class);
    target.tv_returnreason_number = Utils.findRequiredViewAsType(source, R.id.tv_returnreason_number, "field 'tv_returnreason_number'", TextView.class);
    target.tv_return_reason_number = Utils.findRequiredViewAsType(source, R.id.tv_return_reason_number, "field 'tv_return_reason_number'", TextView.class);
    target.rl_return_policy = Utils.findRequiredViewAsType(source, R.id.rl_return_policy, "field 'rl_return_policy'", RelativeLayout.class);
    target.tv_return_policy = Utils.findRequiredViewAsType(source, R.id.tv_return_policy, "field 'tv_return_policy'", TextView.class);
    target.et_return_policy = Utils.findRequiredViewAsType(source, R.id.et_return_policy, "field 'et_return_policy'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_return_type, "field 'rl_return_type' and method 'onClick'");
    target.rl_return_type = Utils.castView(view, R.id.rl_return_type, "field 'rl_return_type'", RelativeLayout.class);
    rlReturnTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_returntype = Utils.findRequiredViewAsType(source, R.id.tv_returntype, "field 'tv_returntype'", TextView.class);
    target.tv_return_type = Utils.findRequiredViewAsType(source, R.id.tv_return_type, "field 'tv_return_type'", TextView.class);
    target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
    // rv_confirm has no field on the target; only its click is bound, so rvConfirmView is its only
    // reference here.
    view = Utils.findRequiredView(source, R.id.rv_confirm, "method 'onClick'");
    rvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderReturnFragment target = this.target;
    // Calling unbind twice reaches this throw, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_refund = null;
    target.toolbar_exchange = null;
    target.iv_avatar = null;
    target.tv_content = null;
    target.rl_return_reason = null;
    target.tv_returnreason = null;
    target.tv_return_reason = null;
    target.rl_return_reason_number = null;
    target.tv_returnreason_number = null;
    target.tv_return_reason_number = null;
    target.rl_return_policy = null;
    target.tv_return_policy = null;
    target.et_return_policy = null;
    target.rl_return_type = null;
    target.tv_returntype = null;
    target.tv_return_type = null;
    target.tv_total_price = null;

    // Removing the listeners stops these views from keeping the anonymous listeners alive, since
    // each one holds a reference to the target.
    rlReturnReasonView.setOnClickListener(null);
    rlReturnReasonView = null;
    rlReturnTypeView.setOnClickListener(null);
    rlReturnTypeView = null;
    rvConfirmView.setOnClickListener(null);
    rvConfirmView = null;
  }
}
