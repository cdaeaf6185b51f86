/*
 * Binds FlyerFragment's RecyclerView field from the inflated layout and later clears it. The
 * constructor looks up the view by id and sets the field on the target. unbind clears both the
 * target and the field, so one binding can be unbound only once.
 */
package com.wellera.lvzhou.ui.fragment.message;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellera.lvzhou.R;

public class FlyerFragment_ViewBinding implements Unbinder {
  private FlyerFragment target;

  public FlyerFragment_ViewBinding(FlyerFragment target, View source) {
    this.target = target;

    // Throws if the layout has no recyclerView view or it is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FlyerFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
