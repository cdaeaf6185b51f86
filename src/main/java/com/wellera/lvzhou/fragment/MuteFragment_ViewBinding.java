/*
 * Connects MuteFragment's mRecyclerView field to the my_recycler view, failing if it is absent;
 * unbind nulls both the field and the stored target, so a second unbind throws
 * IllegalStateException.
 */
package com.wellera.lvzhou.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellera.lvzhou.R;

public class MuteFragment_ViewBinding implements Unbinder {
  private MuteFragment target;

  public MuteFragment_ViewBinding(MuteFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MuteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
