/*
 * Binds ChatInfoFragment.layout to the R.id.friend_profile view in the constructor and clears it
 * again in unbind.
 */
package com.wellera.lvzhou.ui.fragment.contacts;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.widget.contact.FriendProfileLayout;

public class ChatInfoFragment_ViewBinding implements Unbinder {
  private ChatInfoFragment target;

  public ChatInfoFragment_ViewBinding(ChatInfoFragment target, View source) {
    this.target = target;

    // The string names the field in the error raised when the view is missing or of the wrong
    // type.
    target.layout = Utils.findRequiredViewAsType(source, R.id.friend_profile, "field 'layout'", FriendProfileLayout.class);
  }

  @Override
  public void unbind() {
    ChatInfoFragment target = this.target;
    // A second unbind call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
  }
}
