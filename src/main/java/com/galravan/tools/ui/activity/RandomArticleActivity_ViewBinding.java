/*
 * Fills the six view fields of RandomArticleActivity by id lookup and clears them again on unbind.
 * The one-argument constructor searches the window's decor view, so it works only after the
 * activity has set its content view. unbind may run once per binder, and a second call throws.
 */
package com.galravan.tools.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galravan.tools.R;

public class RandomArticleActivity_ViewBinding implements Unbinder {
    private RandomArticleActivity target;

    @UiThread
    public RandomArticleActivity_ViewBinding(RandomArticleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RandomArticleActivity_ViewBinding(RandomArticleActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of the wrong type raises an exception
        // whose message names the field.
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RandomArticleActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are nulled, so any later unbind call hits the check
        // above and throws.
        this.target = null;

        target.root = null;
        target.toolbar = null;
        target.title = null;
        target.subtitle = null;
        target.content = null;
        target.nsv = null;
    }
}
