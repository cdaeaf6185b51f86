/*
 * Binds and clears ModifyTheRemarkFragment's four view fields. The constructor looks up each view
 * by id in the source view and assigns it to the fragment with a type check. unbind nulls those
 * fields and the target, so a second unbind throws IllegalStateException.
 */
package com.wellera.lvzhou.ui.fragment.association;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.widget.DeleteEditText;

import per.goweii.actionbarex.common.ActionBarCommon;

public class ModifyTheRemarkFragment_ViewBinding implements Unbinder {
  private ModifyTheRemarkFragment target;

  @UiThread
  public ModifyTheRemarkFragment_ViewBinding(ModifyTheRemarkFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, if the id is missing or the view has
    // another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ActionBarCommon.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", DeleteEditText.class);
    target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", DeleteEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", DeleteEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyTheRemarkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that the check above catches any later call.
    this.target = null;

    target.toolbar = null;
    target.etRemark = null;
    target.etCompany = null;
    target.etPhone = null;
  }
}
