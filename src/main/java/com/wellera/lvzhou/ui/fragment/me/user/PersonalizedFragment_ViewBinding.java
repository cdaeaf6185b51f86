/*
 * Binds the action bar and a plain EditText into the fragment's toolbar and etPersonalized fields
 * and nulls both again on unbind; no click handlers are attached.
 */
package com.wellera.lvzhou.ui.fragment.me.user;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellera.lvzhou.R;

import per.goweii.actionbarex.common.ActionBarCommon;

public class PersonalizedFragment_ViewBinding implements Unbinder {
  private PersonalizedFragment target;

  public PersonalizedFragment_ViewBinding(PersonalizedFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ActionBarCommon.class);
    target.etPersonalized = Utils.findRequiredViewAsType(source, R.id.et_personalized, "field 'etPersonalized'", EditText.class);
  }

  @Override
  public void unbind() {
    PersonalizedFragment target = this.target;
    // The guard makes unbind single-use: the first call nulls target, and a second finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etPersonalized = null;
  }
}
