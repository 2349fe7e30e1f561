/*
 * Binds the @BindView fields of MoneyToChineseActivity to views found by id in a source view, and
 * clears them again in unbind. Each lookup fails with an exception if the id is missing or the
 * view has a different type. target records the bound activity so that unbind can tell whether the
 * bindings were already cleared.
 */
package com.galravan.tools.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.galravan.tools.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class MoneyToChineseActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    private MoneyToChineseActivity target;

    @UiThread
    public MoneyToChineseActivity_ViewBinding(MoneyToChineseActivity activity) {
        // Uses the window's decor view as the search root, so the whole activity layout is
        // searched.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public MoneyToChineseActivity_ViewBinding(MoneyToChineseActivity activity, View source) {
        target = activity;
        activity.root = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
        activity.toolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        activity.textInputLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textInputLayout, "field 'textInputLayout'", TextInputLayout.class);
        activity.textInputEditText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textInputEditText, "field 'textInputEditText'", TextInputEditText.class);
        activity.fab = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", ExtendedFloatingActionButton.class);
        activity.textView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", AutoCompleteTextView.class);
        activity.card = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", MaterialCardView.class);
        activity.copy = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.copy, "field 'copy'", MaterialCardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MoneyToChineseActivity activity = target;
        // A second unbind throws instead of silently doing nothing.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first and then every field drops this binder's and the activity's
        // references to the views, so they can be released once the layout is gone.
        target = null;
        activity.root = null;
        activity.toolbar = null;
        activity.textInputLayout = null;
        activity.textInputEditText = null;
        activity.fab = null;
        activity.textView = null;
        activity.card = null;
        activity.copy = null;
    }
}
