/*
 * Binds EvaluationSuccessFragment's RecyclerView field and sends taps on two text views,
 * tv_go_home and tv_see_evaluation, through debouncing listeners to onClick. Those two views have
 * no fragment field, so they are kept here for unbind, which may run once, to detach their
 * listeners and null the RecyclerView field.
 */
package com.wellera.lvzhou.ui.fragment.me;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellera.lvzhou.R;

public class EvaluationSuccessFragment_ViewBinding implements Unbinder {
  private EvaluationSuccessFragment target;

  private View view7f090419;

  private View view7f090476;

  public EvaluationSuccessFragment_ViewBinding(EvaluationSuccessFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_home, "method 'onClick'");
    view7f090419 = view;
    // onClick receives v so it can tell the two targets apart by id; the listener captures the
    // constructor's target, so only unbind stops these calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_see_evaluation, "method 'onClick'");
    view7f090476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    EvaluationSuccessFragment target = this.target;
    // A second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    // Detached before the references are dropped, since each listener keeps the fragment
    // reachable.
    view7f090419.setOnClickListener(null);
    view7f090419 = null;
    view7f090476.setOnClickListener(null);
    view7f090476 = null;
  }
}
