/*
 * Fills the fragment's count label and list fields from its layout and clears them on unbind, so
 * the fragment must not touch either field after unbinding.
 */
package com.wellera.lvzhou.ui.fragment.me.ticket;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellera.lvzhou.R;

public class TicketListFragment_ViewBinding implements Unbinder {
  private TicketListFragment target;

  public TicketListFragment_ViewBinding(TicketListFragment target, View source) {
    this.target = target;

    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    // This lookup uses the id recyclerView, unlike the snake_case ids elsewhere; it throws if the
    // view is absent or not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TicketListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCount = null;
    target.mRecyclerView = null;
  }
}
