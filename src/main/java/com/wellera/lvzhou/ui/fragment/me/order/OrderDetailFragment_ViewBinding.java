/*
 * Routes clicks on five views of an order-detail layout to the fragment's onClick(View), passing
 * the clicked view so the handler can tell them apart by id. The constructor finds each view,
 * stores it in a field and attaches a debouncing listener; unbind detaches the listeners and drops
 * every reference, and may run only once.
 */
package com.wellera.lvzhou.ui.fragment.me.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellera.lvzhou.R;

public class OrderDetailFragment_ViewBinding implements Unbinder {
  private OrderDetailFragment target;

  private View tvAffirmView;

  private View tvLogisticsView;

  private View tvDeleteView;

  private View tvRefundView;

  private View tvCopyView;

  public OrderDetailFragment_ViewBinding(final OrderDetailFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id, naming the onClick method in the message, so a removed
    // id fails when the fragment is bound rather than on a later click.
    view = Utils.findRequiredView(source, R.id.tv_affirm, "method 'onClick'");
    tvAffirmView = view;
    // The listener captures the final constructor parameter, not the field, so nulling the field
    // in unbind does not affect what this listener calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logistics, "method 'onClick'");
    tvLogisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onClick'");
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refund, "method 'onClick'");
    tvRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onClick'");
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener lets the views drop the anonymous listeners that hold a reference to
    // the fragment.
    tvAffirmView.setOnClickListener(null);
    tvAffirmView = null;
    tvLogisticsView.setOnClickListener(null);
    tvLogisticsView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvRefundView.setOnClickListener(null);
    tvRefundView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
  }
}
