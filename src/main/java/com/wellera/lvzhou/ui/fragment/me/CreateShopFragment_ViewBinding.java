/*
 * Connects CreateShopFragment to its layout. It fills twenty-one fields: six text inputs, two
 * radio buttons, eight images, a checkbox, three text views and a toolbar. Check changes on the
 * two radio buttons go to onRadioCheck, and taps on the eight images, the two agreement texts and
 * the confirm view go to onClick. Every view with a listener is also kept in a private field so
 * that unbind, allowed only once, can detach the listener and null every reference.
 */
package com.wellera.lvzhou.ui.fragment.me;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.widget.SmoothCheckBox;
import com.wellera.lvzhou.widget.shapetextview.ShapeTextView;

import per.goweii.actionbarex.common.ActionBarCommon;

public class CreateShopFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; null marks the binding as released.
   */
  private CreateShopFragment target;

  /**
   * Each view-named field records a view that received a listener; unbind relies on these, not on
   * the fragment's fields, to detach them.
   */
  private View view7f0902f2;

  private View view7f0902f4;

  private View view7f0901fb;

  private View view7f09021d;

  private View view7f0901f9;

  private View view7f090202;

  private View view7f09020a;

  private View view7f0901fe;

  private View view7f090205;

  private View view7f09020b;

  private View view7f09048c;

  private View view7f090412;

  private View view7f0903f5;

  /**
   * Lookups run in a fixed order; a missing or mistyped view throws IllegalStateException and
   * leaves the earlier fields and listeners in place.
   */
  public CreateShopFragment_ViewBinding(CreateShopFragment target, View source) {
    this.target = target;

    View view;
    // The six text inputs are bound as fields only, with no listener attached here.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", AppCompatEditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", AppCompatEditText.class);
    target.etStoreName = Utils.findRequiredViewAsType(source, R.id.et_store_name, "field 'etStoreName'", AppCompatEditText.class);
    target.etCity = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'etCity'", AppCompatEditText.class);
    target.etHouse = Utils.findRequiredViewAsType(source, R.id.et_house, "field 'etHouse'", AppCompatEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", AppCompatEditText.class);
    // Both radio buttons are kept as fields and also report check changes, so the fragment can
    // read them directly as well as react to them.
    view = Utils.findRequiredView(source, R.id.rb_company, "field 'rbCompany' and method 'onRadioCheck'");
    target.rbCompany = Utils.castView(view, R.id.rb_company, "field 'rbCompany'", RadioButton.class);
    view7f0902f2 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Called for unchecking too. If rbCompany is turned off and rbIndividual on, onRadioCheck
        // sees (rbCompany, false) and (rbIndividual, true) as two calls.
        target.onRadioCheck(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_individual, "field 'rbIndividual' and method 'onRadioCheck'");
    target.rbIndividual = Utils.castView(view, R.id.rb_individual, "field 'rbIndividual'", RadioButton.class);
    view7f0902f4 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onRadioCheck(button, isChecked);
      }
    });
    // The eight image views all share onClick, which receives the tapped view so it can pick the
    // image slot by id.
    view = Utils.findRequiredView(source, R.id.iv_front, "field 'ivFront' and method 'onClick'");
    target.ivFront = Utils.castView(view, R.id.iv_front, "field 'ivFront'", AppCompatImageView.class);
    view7f0901fb = view;
    // The debouncing listener drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Captures the constructor parameter rather than the field, so only removing the listener
        // in unbind stops these calls.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_verso, "field 'ivVerso' and method 'onClick'");
    target.ivVerso = Utils.castView(view, R.id.iv_verso, "field 'ivVerso'", AppCompatImageView.class);
    view7f09021d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_enterprise, "field 'ivEnterprise' and method 'onClick'");
    target.ivEnterprise = Utils.castView(view, R.id.iv_enterprise, "field 'ivEnterprise'", AppCompatImageView.class);
    view7f0901f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_licence, "field 'ivLicence' and method 'onClick'");
    target.ivLicence = Utils.castView(view, R.id.iv_licence, "field 'ivLicence'", AppCompatImageView.class);
    view7f090202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_outside, "field 'ivOutside' and method 'onClick'");
    target.ivOutside = Utils.castView(view, R.id.iv_outside, "field 'ivOutside'", AppCompatImageView.class);
    view7f09020a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_internal, "field 'ivInternal' and method 'onClick'");
    target.ivInternal = Utils.castView(view, R.id.iv_internal, "field 'ivInternal'", AppCompatImageView.class);
    view7f0901fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_logo, "field 'ivLogo' and method 'onClick'");
    target.ivLogo = Utils.castView(view, R.id.iv_logo, "field 'ivLogo'", AppCompatImageView.class);
    view7f090205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pbp, "field 'ivPbp' and method 'onClick'");
    target.ivPbp = Utils.castView(view, R.id.iv_pbp, "field 'ivPbp'", AppCompatImageView.class);
    view7f09020b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Field only: no listener is attached to checkbox here.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", SmoothCheckBox.class);
    // The two agreement texts are both fields and tap targets routed to onClick.
    view = Utils.findRequiredView(source, R.id.tv_supply_agreement, "field 'tvSupplyAgreement' and method 'onClick'");
    target.tvSupplyAgreement = Utils.castView(view, R.id.tv_supply_agreement, "field 'tvSupplyAgreement'", TextView.class);
    view7f09048c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fashionable_agreement, "field 'tvFashionableAgreement' and method 'onClick'");
    target.tvFashionableAgreement = Utils.castView(view, R.id.tv_fashionable_agreement, "field 'tvFashionableAgreement'", TextView.class);
    view7f090412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    // Bound as ShapeTextView, so the layout view with this id must be that class or castView
    // throws.
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", ShapeTextView.class);
    view7f0903f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound last: if this id is missing, every listener above is already attached when the
    // exception is thrown.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ActionBarCommon.class);
  }

  /**
   * Throws IllegalStateException on a second call; afterwards all twenty-one fragment fields are
   * null.
   */
  @Override
  public void unbind() {
    CreateShopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call throws even if this one fails partway.
    this.target = null;

    // Nulling the fields lets the fragment outlive its views without holding them.
    target.etName = null;
    target.etIdCard = null;
    target.etStoreName = null;
    target.etCity = null;
    target.etHouse = null;
    target.etPhone = null;
    target.rbCompany = null;
    target.rbIndividual = null;
    target.ivFront = null;
    target.ivVerso = null;
    target.ivEnterprise = null;
    target.ivLicence = null;
    target.ivOutside = null;
    target.ivInternal = null;
    target.ivLogo = null;
    target.ivPbp = null;
    target.checkbox = null;
    target.tvSupplyAgreement = null;
    target.tvFashionableAgreement = null;
    target.tvConfirm = null;
    target.toolbar = null;

    ((CompoundButton) view7f0902f2).setOnCheckedChangeListener(null);
    view7f0902f2 = null;
    ((CompoundButton) view7f0902f4).setOnCheckedChangeListener(null);
    view7f0902f4 = null;
    // The eleven click targets follow, detached in the order they were bound.
    view7f0901fb.setOnClickListener(null);
    view7f0901fb = null;
    view7f09021d.setOnClickListener(null);
    view7f09021d = null;
    view7f0901f9.setOnClickListener(null);
    view7f0901f9 = null;
    view7f090202.setOnClickListener(null);
    view7f090202 = null;
    view7f09020a.setOnClickListener(null);
    view7f09020a = null;
    view7f0901fe.setOnClickListener(null);
    view7f0901fe = null;
    view7f090205.setOnClickListener(null);
    view7f090205 = null;
    view7f09020b.setOnClickListener(null);
    view7f09020b = null;
    view7f09048c.setOnClickListener(null);
    view7f09048c = null;
    view7f090412.setOnClickListener(null);
    view7f090412 = null;
    view7f0903f5.setOnClickListener(null);
    view7f0903f5 = null;
  }
}
