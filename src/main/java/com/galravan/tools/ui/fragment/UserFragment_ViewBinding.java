/*
 * Binds a UserFragment's layout by looking up its views, storing two text views on the fragment
 * and attaching click handlers that call the fragment's methods. The constructor must run after
 * the fragment's view exists, since every lookup is required. Each clickable view is also kept in
 * a field so unbind() can later detach its listener and release it. unbind() may run only once per
 * binding; a second call throws.
 */
package com.galravan.tools.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galravan.tools.R;

public class UserFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind() has run; unbind() uses this to detect a repeated call.
   */
  private UserFragment target;

  /**
   * The view fields below exist only so unbind() can remove the click listeners attached here.
   */
  private View viewLoginTv;

  private View viewMeIv;

  private View viewUserCenter;

  private View viewStarQq;

  private View viewCollect;

  private View viewSafety;

  private View viewAgreement;

  private View viewAbout;

  private View viewFeedback;

  private View viewSettings;

  private View viewShare;

  @UiThread
  public UserFragment_ViewBinding(final UserFragment fragment, View source) {
    this.target = fragment;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the members that needed it in that error.
    view = Utils.findRequiredView(source, R.id.loginTv1, "field 'loginTv', method 'login', and method 'userCenter'");
    fragment.loginTv = Utils.castView(view, R.id.loginTv1, "field 'loginTv'", AppCompatTextView.class);
    this.viewLoginTv = view;
    // The login text runs two handlers on one tap: login() first, then userCenter().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.login();
        fragment.userCenter();
      }
    });
    // loginTv2 is bound as a field only, with no click handler, so unbind() nulls it but has no
    // listener to remove.
    fragment.loginTv2 = Utils.findRequiredViewAsType(source, R.id.loginTv2, "field 'loginTv2'", AppCompatTextView.class);
    // MeIv and userCenter both route to the same fragment method, so tapping either view has the
    // same effect.
    view = Utils.findRequiredView(source, R.id.MeIv, "method 'userCenter'");
    this.viewMeIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.userCenter();
      }
    });
    view = Utils.findRequiredView(source, R.id.userCenter, "method 'userCenter'");
    this.viewUserCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.userCenter();
      }
    });
    // startQq and startCollect receive the tapped view, unlike the other handlers, which take no
    // argument.
    view = Utils.findRequiredView(source, R.id.starQq, "method 'startQq'");
    this.viewStarQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.startQq(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect, "method 'startCollect'");
    this.viewCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.startCollect(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.safety, "method 'safety'");
    this.viewSafety = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.safety();
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement, "method 'agreement'");
    this.viewAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.agreement();
      }
    });
    view = Utils.findRequiredView(source, R.id.about, "method 'about'");
    this.viewAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.about();
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback, "method 'feedback'");
    this.viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.feedback();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings, "method 'settings'");
    this.viewSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.settings();
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'share'");
    this.viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.share();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before any other work, so a second unbind() call fails at the null
    // check instead of clearing the fields again.
    UserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields stops the fragment holding views from a layout it no longer
    // shows.
    target.loginTv = null;
    target.loginTv2 = null;

    // Removing each listener drops the anonymous handler, which holds the fragment, so the views
    // no longer reference it.
    viewLoginTv.setOnClickListener(null);
    this.viewLoginTv = null;
    viewMeIv.setOnClickListener(null);
    this.viewMeIv = null;
    viewUserCenter.setOnClickListener(null);
    this.viewUserCenter = null;
    viewStarQq.setOnClickListener(null);
    this.viewStarQq = null;
    viewCollect.setOnClickListener(null);
    this.viewCollect = null;
    viewSafety.setOnClickListener(null);
    this.viewSafety = null;
    viewAgreement.setOnClickListener(null);
    this.viewAgreement = null;
    viewAbout.setOnClickListener(null);
    this.viewAbout = null;
    viewFeedback.setOnClickListener(null);
    this.viewFeedback = null;
    viewSettings.setOnClickListener(null);
    this.viewSettings = null;
    viewShare.setOnClickListener(null);
    this.viewShare = null;
  }
}
