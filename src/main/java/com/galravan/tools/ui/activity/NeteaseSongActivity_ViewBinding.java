/*
 * Wires NeteaseSongActivity's nine view fields to views found under a root, and clears them again.
 * The one-argument constructor uses the window's decor view as the root. The two-argument
 * constructor looks up each id with a type check; the string names the field for the error
 * message. unbind may run only once: it nulls the target first, so a second call finds nothing and
 * throws.
 */
package com.galravan.tools.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galravan.tools.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class NeteaseSongActivity_ViewBinding implements Unbinder {

    private NeteaseSongActivity target;

    @UiThread
    public NeteaseSongActivity_ViewBinding(NeteaseSongActivity neteaseSongActivity) {
        // The activity's layout must already be set, because every lookup below is required.
        this(neteaseSongActivity, neteaseSongActivity.getWindow().getDecorView());
    }

    @UiThread
    public NeteaseSongActivity_ViewBinding(NeteaseSongActivity neteaseSongActivity, View view) {
        this.target = neteaseSongActivity;
        // Each lookup throws if the id is absent or the view is not of the given class. A layout
        // change that drops or retypes any of these views therefore breaks binding.
        neteaseSongActivity.root = Utils.findRequiredViewAsType(view, R.id.root, "field 'root'", ViewGroup.class);
        neteaseSongActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        neteaseSongActivity.textInputLayout = Utils.findRequiredViewAsType(view, R.id.textInputLayout, "field 'textInputLayout'", TextInputLayout.class);
        neteaseSongActivity.textInputEditText = Utils.findRequiredViewAsType(view, R.id.textInputEditText, "field 'textInputEditText'", TextInputEditText.class);
        neteaseSongActivity.fab = Utils.findRequiredViewAsType(view, R.id.fab, "field 'fab'", ExtendedFloatingActionButton.class);
        neteaseSongActivity.textView = Utils.findRequiredViewAsType(view, R.id.textView, "field 'textView'", AutoCompleteTextView.class);
        neteaseSongActivity.card = Utils.findRequiredViewAsType(view, R.id.card, "field 'card'", MaterialCardView.class);
        neteaseSongActivity.copy = Utils.findRequiredViewAsType(view, R.id.copy, "field 'copy'", MaterialCardView.class);
        neteaseSongActivity.down = Utils.findRequiredViewAsType(view, R.id.down, "field 'down'", MaterialCardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NeteaseSongActivity neteaseSongActivity = this.target;
        if (neteaseSongActivity != null) {
            // Cleared before the fields, so any later unbind call reaches the throw below.
            this.target = null;
            neteaseSongActivity.root = null;
            neteaseSongActivity.toolbar = null;
            neteaseSongActivity.textInputLayout = null;
            neteaseSongActivity.textInputEditText = null;
            neteaseSongActivity.fab = null;
            neteaseSongActivity.textView = null;
            neteaseSongActivity.card = null;
            neteaseSongActivity.copy = null;
            neteaseSongActivity.down = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
