/*
 * Binds EvaluateListFragment's toolbar and RecyclerView fields to views under source, with no
 * listeners. unbind, which throws if called twice, nulls both fields.
 */
package com.wellera.lvzhou.ui.fragment.me;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellera.lvzhou.R;

import per.goweii.actionbarex.common.ActionBarCommon;

public class EvaluateListFragment_ViewBinding implements Unbinder {
  private EvaluateListFragment target;

  public EvaluateListFragment_ViewBinding(EvaluateListFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ActionBarCommon.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EvaluateListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any second call throws IllegalStateException.
    this.target = null;

    target.toolbar = null;
    target.mRecyclerView = null;
  }
}
