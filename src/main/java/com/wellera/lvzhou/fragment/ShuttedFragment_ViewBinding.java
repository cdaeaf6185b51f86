/*
 * Binds ShuttedFragment's mRecyclerView to the my_recycler view in the source, failing if it is
 * absent; unbind nulls the field and the stored target, so calling unbind a second time throws
 * IllegalStateException.
 */
package com.wellera.lvzhou.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellera.lvzhou.R;

public class ShuttedFragment_ViewBinding implements Unbinder {
  private ShuttedFragment target;

  public ShuttedFragment_ViewBinding(ShuttedFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShuttedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
