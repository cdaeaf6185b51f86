/*
 * Connects the user-info layout to the fragment in two ways: it stores seven views in the
 * fragment's fields and routes clicks from six views to one onClick(View) handler. Five views get
 * both treatments from a single lookup; the avatar image and cover image are fields only, and the
 * avatar row is only clickable. The binding keeps its own references to the six clicked views so
 * unbind can still detach their listeners after nulling the fragment's fields.
 */
package com.wellera.lvzhou.ui.fragment.me.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.widget.RoundImageView;

public class UserInfoFragment_ViewBinding implements Unbinder {
  private UserInfoFragment target;

  /**
   * Kept apart from target.tvName because unbind nulls the fragment's field first and still needs
   * this view to remove its listener.
   */
  private View tvNameView;

  private View tvSexView;

  private View tvBirthdayView;

  private View tvSignatureView;

  private View userCoverLayoutView;

  private View llAvatarView;

  public UserInfoFragment_ViewBinding(final UserInfoFragment target, View source) {
    this.target = target;

    View view;
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundImageView.class);
    // One lookup serves both the field and the click; its description names both, so a missing id
    // reports every binding that depends on it.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onClick'");
    // castView checks that the found view is a TextView and throws with the field name if it is
    // not.
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onClick'");
    target.tvSex = Utils.castView(view, R.id.tv_sex, "field 'tvSex'", TextView.class);
    tvSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'onClick'");
    target.tvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    tvBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_signature, "field 'tvSignature' and method 'onClick'");
    target.tvSignature = Utils.castView(view, R.id.tv_signature, "field 'tvSignature'", TextView.class);
    tvSignatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The cover layout is bound as a LinearLayout, so switching that layout to another ViewGroup
    // type makes this cast throw.
    view = Utils.findRequiredView(source, R.id.user_info_cover_layout, "field 'userCoverLayout' and method 'onClick'");
    target.userCoverLayout = Utils.castView(view, R.id.user_info_cover_layout, "field 'userCoverLayout'", LinearLayout.class);
    userCoverLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.userCoverIv = Utils.findRequiredViewAsType(source, R.id.user_info_cover_iv, "field 'userCoverIv'", RoundImageView.class);
    // The avatar row is clickable but not stored in a fragment field, so the fragment sees it only
    // as the clickedView passed to onClick.
    view = Utils.findRequiredView(source, R.id.ll_avatar, "method 'onClick'");
    llAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvBirthday = null;
    target.tvSignature = null;
    target.userCoverLayout = null;
    target.userCoverIv = null;

    // Listeners are removed after the fields are nulled; the order is harmless because these views
    // come from the binding's own fields, not the fragment's.
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    tvSexView.setOnClickListener(null);
    tvSexView = null;
    tvBirthdayView.setOnClickListener(null);
    tvBirthdayView = null;
    tvSignatureView.setOnClickListener(null);
    tvSignatureView = null;
    userCoverLayoutView.setOnClickListener(null);
    userCoverLayoutView = null;
    llAvatarView.setOnClickListener(null);
    llAvatarView = null;
  }
}
