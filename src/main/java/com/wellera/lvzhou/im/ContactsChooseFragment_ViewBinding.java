/*
 * Binds contactListView to R.id.im_contact_listview when constructed and clears it in unbind.
 * Unbind may run only once: it nulls target, so a second call throws IllegalStateException.
 */
package com.wellera.lvzhou.im;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.widget.contact.ContactListView;

public class ContactsChooseFragment_ViewBinding implements Unbinder {
  private ContactsChooseFragment target;

  public ContactsChooseFragment_ViewBinding(ContactsChooseFragment target, View source) {
    this.target = target;

    target.contactListView = Utils.findRequiredViewAsType(source, R.id.im_contact_listview, "field 'contactListView'", ContactListView.class);
  }

  @Override
  public void unbind() {
    ContactsChooseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contactListView = null;
  }
}
