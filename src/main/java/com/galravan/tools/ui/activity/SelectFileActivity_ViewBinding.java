/*
 * Binds SelectFileActivity's views to the activity, assigning mViewPager and routing rightText
 * clicks to its rightText() method through a debouncing listener. unbind() undoes these bindings
 * and may run only once.
 */
package com.galravan.tools.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galravan.tools.R;

public class SelectFileActivity_ViewBinding implements Unbinder {
    private SelectFileActivity target;

    private View rightTextView;

    @UiThread
    public SelectFileActivity_ViewBinding(SelectFileActivity target) {
        // Uses the window's decor view as the root, so any view in the activity's layout can be
        // found by id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectFileActivity_ViewBinding(final SelectFileActivity activity, View source) {
        this.target = activity;

        // Throws if the layout lacks the view or it has the wrong type. The quoted text names the
        // field in the error message.
        activity.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        rightTextView = Utils.findRequiredView(source, R.id.rightText, "method 'rightText'");
        // The debouncing listener drops taps that arrive while an earlier click is still being
        // handled.
        rightTextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.rightText();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectFileActivity target = this.target;
        // A second unbind fails, because the target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mViewPager = null;

        // Clears the listener before dropping the view so the view no longer holds a reference to
        // the activity.
        rightTextView.setOnClickListener(null);
        rightTextView = null;
    }
}
