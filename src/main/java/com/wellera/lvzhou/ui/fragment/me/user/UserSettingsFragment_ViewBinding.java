/*
 * Connects the settings layout to the fragment: four display views (avatar, name, contact and
 * phone) go into the fragment's fields, and twelve clickable entries each get a debouncing
 * listener that forwards to the fragment's onClick(View). Since every entry shares that one
 * handler, anything telling the entries apart has to use the clicked view passed in. The first
 * missing or mistyped view aborts binding with an exception; unbind nulls the four fields, then
 * detaches and drops all twelve listeners.
 */
package com.wellera.lvzhou.ui.fragment.me.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.widget.RoundImageView;

public class UserSettingsFragment_ViewBinding implements Unbinder {
  private UserSettingsFragment target;

  /**
   * Binding-owned references to the twelve click targets; none is exposed to the fragment, and
   * each exists so unbind can remove its listener.
   */
  private View clUserView;

  private View tvAddressView;

  private View tvAccountView;

  private View tvChatView;

  private View tvPrivacyView;

  private View tvAboutUsView;

  private View tvHelpAndFeedbackView;

  private View tvComplaintView;

  private View tvSwitchAccountView;

  private View tvExitView;

  private View tvMyQrcodeView;

  private View tvMerchantQrcodeView;

  public UserSettingsFragment_ViewBinding(final UserSettingsFragment target, View source) {
    this.target = target;

    View view;
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The contact label's id is tv_show_contact while the field is tvContact, so renaming either
    // side needs this line changed too.
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_show_contact, "field 'tvContact'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // A missing clickable view throws here, after the four fields above are already assigned,
    // leaving the fragment partly bound.
    view = Utils.findRequiredView(source, R.id.cl_user, "method 'onClick'");
    clUserView = view;
    // The debouncing listener drops a click that arrives before the reset posted by an earlier
    // accepted click has run, and that state is shared, so quick taps on two different entries
    // reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "method 'onClick'");
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account, "method 'onClick'");
    tvAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chat, "method 'onClick'");
    tvChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onClick'");
    tvPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about_us, "method 'onClick'");
    tvAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help_and_feedback, "method 'onClick'");
    tvHelpAndFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complaint, "method 'onClick'");
    tvComplaintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switch_account, "method 'onClick'");
    tvSwitchAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The exit entry gets the same forwarding listener as the others; whatever it does is decided
    // entirely in the fragment's onClick.
    view = Utils.findRequiredView(source, R.id.tv_exit, "method 'onClick'");
    tvExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_qrcode, "method 'onClick'");
    tvMyQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_merchant_qrcode, "method 'onClick'");
    tvMerchantQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    UserSettingsFragment target = this.target;
    // After this check target is null, so a repeated unbind throws rather than touching the views
    // a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.tvContact = null;
    target.tvPhone = null;

    // Each listener is set to null before its field is dropped; dropping the field alone would
    // leave the view holding a listener that still reaches the fragment.
    clUserView.setOnClickListener(null);
    clUserView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    tvAccountView.setOnClickListener(null);
    tvAccountView = null;
    tvChatView.setOnClickListener(null);
    tvChatView = null;
    tvPrivacyView.setOnClickListener(null);
    tvPrivacyView = null;
    tvAboutUsView.setOnClickListener(null);
    tvAboutUsView = null;
    tvHelpAndFeedbackView.setOnClickListener(null);
    tvHelpAndFeedbackView = null;
    tvComplaintView.setOnClickListener(null);
    tvComplaintView = null;
    tvSwitchAccountView.setOnClickListener(null);
    tvSwitchAccountView = null;
    tvExitView.setOnClickListener(null);
    tvExitView = null;
    tvMyQrcodeView.setOnClickListener(null);
    tvMyQrcodeView = null;
    tvMerchantQrcodeView.setOnClickListener(null);
    tvMerchantQrcodeView = null;
  }
}
