/*
 * Binds the login and register screen's views into the fields of a LoginAndRegisterActivity and
 * routes clicks on seven views to its single onClick method. The two-argument constructor looks up
 * each view by id under a source view, casts it where a field needs a specific widget type, and
 * keeps its own reference to every clickable view. unbind relies on those references: it clears
 * the activity's fields, detaches every click listener and drops the held views. It may run only
 * once per instance.
 */
package com.galravan.tools.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galravan.tools.R;
import com.galravan.tools.ui.widget.AutoLinkStyleTextView;
import com.galravan.tools.ui.widget.PasswordEditText;
import com.galravan.tools.ui.widget.SmoothCheckBox;
import com.hjq.shape.view.ShapeButton;

public class LoginAndRegisterActivity_ViewBinding implements Unbinder {

    /**
     * The activity whose fields are filled; unbind sets it to null, which is how a second unbind
     * call is detected.
     */
    private LoginAndRegisterActivity target;

    /**
     * Clickable views are held here only so unbind can remove their listeners; qqLogin,
     * weChatLogin, forgetPass and registerAccount have no activity field, so these references are
     * the only handles to them.
     */
    private View loginTvView;

    private View registerTvView;

    private View loginOrRegisterView;

    private View qqLoginView;

    private View weChatLoginView;

    private View forgetPassView;

    private View registerAccountView;

    @UiThread
    public LoginAndRegisterActivity_ViewBinding(LoginAndRegisterActivity activity) {
        // Uses the window's decor view as the search root, so every id must be findable somewhere
        // in the activity's whole view tree.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public LoginAndRegisterActivity_ViewBinding(final LoginAndRegisterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, using the description string in its
        // message; castView then checks that the view really is the field's declared type.
        view = Utils.findRequiredView(source, R.id.loginTv, "field 'loginTv' and method 'onClick'");
        target.loginTv = Utils.castView(view, R.id.loginTv, "field 'loginTv'", AppCompatTextView.class);
        loginTvView = view;
        // Every clickable view forwards to the same target.onClick, so that method must tell the
        // views apart by the View it receives; the debouncing listener filters rapid repeat taps
        // before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.registerTv, "field 'registerTv' and method 'onClick'");
        target.registerTv = Utils.castView(view, R.id.registerTv, "field 'registerTv'", AppCompatTextView.class);
        registerTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views with no click handling are found and type-checked in one call and are not kept by
        // this binding.
        target.editUserName = Utils.findRequiredViewAsType(source, R.id.editUserName, "field 'editUserName'", AppCompatEditText.class);
        target.editUserPass = Utils.findRequiredViewAsType(source, R.id.editUserPass, "field 'editUserPass'", PasswordEditText.class);
        target.editUserRepetitionPass = Utils.findRequiredViewAsType(source, R.id.editUserRepetitionPass, "field 'editUserRepetitionPass'", PasswordEditText.class);
        target.loginActionLayout = Utils.findRequiredViewAsType(source, R.id.loginActionLayout, "field 'loginActionLayout'", RelativeLayout.class);
        target.registerActionLayout = Utils.findRequiredViewAsType(source, R.id.registerActionLayout, "field 'registerActionLayout'", LinearLayout.class);
        target.clauseTv = Utils.findRequiredViewAsType(source, R.id.clauseTv, "field 'clauseTv'", AutoLinkStyleTextView.class);
        view = Utils.findRequiredView(source, R.id.loginOrRegister, "field 'loginOrRegister' and method 'onClick'");
        target.loginOrRegister = Utils.castView(view, R.id.loginOrRegister, "field 'loginOrRegister'", ShapeButton.class);
        loginOrRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.scb = Utils.findRequiredViewAsType(source, R.id.scb, "field 'scb'", SmoothCheckBox.class);
        // This view has a click handler but no field on the activity, so it is never cast to a
        // widget type.
        view = Utils.findRequiredView(source, R.id.qqLogin, "method 'onClick'");
        qqLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.weChatLogin, "method 'onClick'");
        weChatLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.forgetPass, "method 'onClick'");
        forgetPassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.registerAccount, "method 'onClick'");
        registerAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local before this.target is nulled, so its fields can still be
        // cleared afterwards.
        LoginAndRegisterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loginTv = null;
        target.registerTv = null;
        target.editUserName = null;
        target.editUserPass = null;
        target.editUserRepetitionPass = null;
        target.loginActionLayout = null;
        target.registerActionLayout = null;
        target.clauseTv = null;
        target.loginOrRegister = null;
        target.scb = null;

        // The listeners capture the activity, so clearing them stops the views from keeping it
        // reachable after unbinding.
        loginTvView.setOnClickListener(null);
        loginTvView = null;
        registerTvView.setOnClickListener(null);
        registerTvView = null;
        loginOrRegisterView.setOnClickListener(null);
        loginOrRegisterView = null;
        qqLoginView.setOnClickListener(null);
        qqLoginView = null;
        weChatLoginView.setOnClickListener(null);
        weChatLoginView = null;
        forgetPassView.setOnClickListener(null);
        forgetPassView = null;
        registerAccountView.setOnClickListener(null);
        registerAccountView = null;
    }
}
