/*
 * Fills the view fields of M3u8ToMp4Activity by id from a view tree and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, while the two-argument
 * one does the lookups. The stored target is what unbind later uses and sets to null.
 */
package com.galravan.tools.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galravan.tools.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public class M3u8ToMp4Activity_ViewBinding implements Unbinder {
    private M3u8ToMp4Activity target;

    @UiThread public M3u8ToMp4Activity_ViewBinding(M3u8ToMp4Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread public M3u8ToMp4Activity_ViewBinding(M3u8ToMp4Activity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the given type; the quoted
        // field name goes into that error message.
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.button1 = Utils.findRequiredViewAsType(source, R.id.button1, "field 'button1'", MaterialButton.class);
        target.button2 = Utils.findRequiredViewAsType(source, R.id.button2, "field 'button2'", MaterialButton.class);
        target.mPathLayout = Utils.findRequiredViewAsType(source, R.id.pathLayout, "field 'mPathLayout'", MaterialCardView.class);
        target.mPathView = Utils.findRequiredViewAsType(source, R.id.path, "field 'mPathView'", TextView.class);
        target.mMergePathView = Utils.findRequiredViewAsType(source, R.id.mergePath, "field 'mMergePathView'", TextView.class);
        target.mMergePathLayout = Utils.findRequiredViewAsType(source, R.id.mergePathLayout, "field 'mMergePathLayout'", MaterialCardView.class);
    }

    /**
     * Works only once: the stored target is cleared first, so a second call throws
     * IllegalStateException. Each bound field is set to null so the activity no longer holds the
     * views.
     */
    @Override @CallSuper public void unbind() {
        M3u8ToMp4Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.root = null;
        target.toolbar = null;
        target.button1 = null;
        target.button2 = null;
        target.mPathLayout = null;
        target.mPathView = null;
        target.mMergePathView = null;
        target.mMergePathLayout = null;
    }
}
