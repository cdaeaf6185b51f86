/*
 * Connects CreateLeafletFragment to its layout: it fills five view fields and routes events into
 * two handlers. Taps on the group, address, cover, supply-leaflet and confirm views go to onClick,
 * and check changes on thirteen btn buttons go to onRadioCheck. The constructor looks up every id
 * under source, so the layout must already be inflated. Each view given a listener is also kept in
 * a private field. This lets unbind, which may run only once, detach the listener and drop every
 * reference.
 */
package com.wellera.lvzhou.ui.fragment.me;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.widget.SmoothCheckBox;

public class CreateLeafletFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from the constructor until unbind; null afterwards, which is how a repeated
   * unbind is detected.
   */
  private CreateLeafletFragment target;

  /**
   * Each view-named field keeps a view whose listener must be detached later; for the btn views,
   * tv_supply_leaflet and tv_confirm, this is the only reference kept, since the fragment has no
   * field for them.
   */
  private View view7f09041c;

  private View view7f0903d0;

  private View view7f0901f3;

  private View view7f090089;

  private View view7f09008e;

  private View view7f090095;

  private View view7f09008a;

  private View view7f09008b;

  private View view7f09008c;

  private View view7f09008d;

  private View view7f09008f;

  private View view7f090090;

  private View view7f090091;

  private View view7f090092;

  private View view7f090093;

  private View view7f090094;

  private View view7f09048d;

  private View view7f0903f5;

  /**
   * Binds in a fixed order; the first id that is missing, or whose view is of the wrong class,
   * throws IllegalStateException and leaves the fields assigned before it set.
   */
  public CreateLeafletFragment_ViewBinding(CreateLeafletFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the handler, so the exception message for a missing
    // id says what needed it.
    view = Utils.findRequiredView(source, R.id.tv_group, "field 'tvGroup' and method 'onClick'");
    target.tvGroup = Utils.castView(view, R.id.tv_group, "field 'tvGroup'", AppCompatTextView.class);
    view7f09041c = view;
    // The debouncing listener drops rapid repeat taps before forwarding, and onClick receives v so
    // it can tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This captures the constructor parameter target, not the field, so clearing the field
        // alone would not stop calls; unbind must remove the listener itself.
        target.onClick(v);
      }
    });
    // Field only: no listener is attached to et_title here.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view7f0903d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cover, "field 'ivCover' and method 'onClick'");
    target.ivCover = Utils.castView(view, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    view7f0901f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Field only: no listener is attached to checkbox here.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", SmoothCheckBox.class);
    // btn1 gets no fragment field, only a checked-change listener, so view7f090089 is the one
    // handle unbind has on it.
    view = Utils.findRequiredView(source, R.id.btn1, "method 'onRadioCheck'");
    view7f090089 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Fires on unchecking as well as checking. For example, if btn1 turns off and btn2 turns
        // on, onRadioCheck runs twice: (btn1, false), then (btn2, true).
        target.onRadioCheck(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn2, "method 'onRadioCheck'");
    view7f09008e = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onRadioCheck(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn3, "method 'onRadioCheck'");
    view7f090095 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onRadioCheck(button, isChecked);
      }
    });
    // A second run of buttons, btn11 to btn14, shares the same onRadioCheck, which must tell them
    // apart by the button passed in.
    view = Utils.findRequiredView(source, R.id.btn11, "method 'onRadioCheck'");
    view7f09008a = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onRadioCheck(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn12, "method 'onRadioCheck'");
    view7f09008b = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onRadioCheck(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn13, "method 'onRadioCheck'");
    view7f09008c = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onRadioCheck(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn14, "method 'onRadioCheck'");
    view7f09008d = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onRadioCheck(button, isChecked);
      }
    });
    // A third run, btn21 to btn26, again goes to the shared onRadioCheck.
    view = Utils.findRequiredView(source, R.id.btn21, "method 'onRadioCheck'");
    view7f09008f = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onRadioCheck(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn22, "method 'onRadioCheck'");
    view7f090090 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onRadioCheck(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn23, "method 'onRadioCheck'");
    view7f090091 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onRadioCheck(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn24, "method 'onRadioCheck'");
    view7f090092 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onRadioCheck(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn25, "method 'onRadioCheck'");
    view7f090093 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onRadioCheck(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn26, "method 'onRadioCheck'");
    view7f090094 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onRadioCheck(button, isChecked);
      }
    });
    // Like the btn views, these two tap targets have no fragment field and are reached only
    // through onClick.
    view = Utils.findRequiredView(source, R.id.tv_supply_leaflet, "method 'onClick'");
    view7f09048d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view7f0903f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Calling this twice throws IllegalStateException; after it returns, the fragment's five bound
   * fields are null and must not be used.
   */
  @Override
  public void unbind() {
    CreateLeafletFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so even a call that fails midway counts as done and any later
    // call throws.
    this.target = null;

    // Dropping these lets the fragment outlive its views without holding them.
    target.tvGroup = null;
    target.etTitle = null;
    target.tvAddress = null;
    target.ivCover = null;
    target.checkbox = null;

    // Each listener holds the fragment through its captured target, so it is detached before the
    // view reference is dropped.
    view7f09041c.setOnClickListener(null);
    view7f09041c = null;
    view7f0903d0.setOnClickListener(null);
    view7f0903d0 = null;
    view7f0901f3.setOnClickListener(null);
    view7f0901f3 = null;
    ((CompoundButton) view7f090089).setOnCheckedChangeListener(null);
    view7f090089 = null;
    ((CompoundButton) view7f09008e).setOnCheckedChangeListener(null);
    view7f09008e = null;
    ((CompoundButton) view7f090095).setOnCheckedChangeListener(null);
    view7f090095 = null;
    ((CompoundButton) view7f09008a).setOnCheckedChangeListener(null);
    view7f09008a = null;
    ((CompoundButton) view7f09008b).setOnCheckedChangeListener(null);
    view7f09008b = null;
    ((CompoundButton) view7f09008c).setOnCheckedChangeListener(null);
    view7f09008c = null;
    ((CompoundButton) view7f09008d).setOnCheckedChangeListener(null);
    view7f09008d = null;
    ((CompoundButton) view7f09008f).setOnCheckedChangeListener(null);
    view7f09008f = null;
    ((CompoundButton) view7f090090).setOnCheckedChangeListener(null);
    view7f090090 = null;
    ((CompoundButton) view7f090091).setOnCheckedChangeListener(null);
    view7f090091 = null;
    ((CompoundButton) view7f090092).setOnCheckedChangeListener(null);
    view7f090092 = null;
    ((CompoundButton) view7f090093).setOnCheckedChangeListener(null);
    view7f090093 = null;
    ((CompoundButton) view7f090094).setOnCheckedChangeListener(null);
    view7f090094 = null;
    // The last two click targets are detached the same way as the first three.
    view7f09048d.setOnClickListener(null);
    view7f09048d = null;
    view7f0903f5.setOnClickListener(null);
    view7f0903f5 = null;
  }
}
