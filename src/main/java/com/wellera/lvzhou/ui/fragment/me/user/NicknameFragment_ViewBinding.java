/*
 * Binds the action bar and the nickname input, a DeleteEditText, into the fragment's toolbar and
 * etName fields, and nulls both on unbind.
 */
package com.wellera.lvzhou.ui.fragment.me.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.widget.DeleteEditText;

import per.goweii.actionbarex.common.ActionBarCommon;

public class NicknameFragment_ViewBinding implements Unbinder {
  private NicknameFragment target;

  public NicknameFragment_ViewBinding(NicknameFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ActionBarCommon.class);
    // Each required lookup throws at bind time if the id is missing or the view has another type.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", DeleteEditText.class);
  }

  @Override
  public void unbind() {
    NicknameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etName = null;
  }
}
