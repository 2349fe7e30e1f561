/*
 * Wraps one root view and applies chained changes to views found beneath it. Almost every method
 * looks up a target by id or by tag under the root and does nothing when that target is absent or
 * of the wrong widget type. Each returns the same helper, so calls can be strung together. The
 * root is held in a public field that every method reads, so replacing it redirects all later
 * calls. Because the constructor is private, instances come only from wrap or inflate.
 */
package com.galravan.tools.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.StringRes;

import com.bumptech.glide.Glide;

public class ViewHelper {
    /**
     * This is the root of every lookup; findViewById and findViewWithTag also match the root
     * itself.
     */
    public View view;

    private ViewHelper(View view) {
        this.view = view;
    }

    /**
     * Performs no inflation or lookup, so any view can be wrapped, including one that is not a
     * group.
     */
    public static ViewHelper wrap(View view) {
        return new ViewHelper(view);
    }

    public static ViewHelper inflate(Context context, int layoutId) {
        // With a null parent, the layout_* attributes on the layout's root are not turned into
        // layout params; setLayoutParams can supply them later.
        View view = View.inflate(context, layoutId, null);
        return new ViewHelper(view);
    }

    /**
     * A missing id is ignored here, as in the other id-based setters below.
     */
    public ViewHelper setEnabled(@IdRes int id, boolean enabled) {
        View view = this.view.findViewById(id);
        if (view != null) {
            view.setEnabled(enabled);
        }
        return this;
    }

    /**
     * Listeners are added rather than replaced, so passing the same watcher twice registers it
     * twice.
     */
    public ViewHelper addTextChangedListener2(int id, TextWatcher listener) {
        View view = this.view.findViewById(id);
        if (view != null) {
            if (view instanceof TextView) {
                ((TextView) view).addTextChangedListener(listener);
            }
        }
        return this;
    }

    /**
     * The tag is compared with equals, and the first match found in the tree is used.
     */
    public ViewHelper addTextChangedListenerByTag(String tag, TextWatcher listener) {
        View view = this.findViewByTag(tag);
        if (view != null) {
            if (view instanceof TextView) {
                ((TextView) view).addTextChangedListener(listener);
            }
        }
        return this;
    }

    public ViewHelper addChildView(@IdRes int id, View child) {
        View view = this.view.findViewById(id);
        if (view != null) {
            if (view instanceof ViewGroup) {
                // addView throws if the child still has a parent, so the child is detached first.
                // A child already inside the target is removed and then re-added at the end.
                if (child.getParent() != null) {
                    ((ViewGroup) child.getParent()).removeView(child);
                }
                ((ViewGroup) view).addView(child);
            }
        }
        return this;
    }

    public ViewHelper addChildViewWithParams(@IdRes int id, View child, ViewGroup.LayoutParams params) {
        View view = this.view.findViewById(id);
        if (view != null) {
            if (view instanceof ViewGroup) {
                if (child.getParent() != null) {
                    ((ViewGroup) child.getParent()).removeView(child);
                }
                ((ViewGroup) view).addView(child, params);
            }
        }
        return this;
    }

    /**
     * Works like addChildView, but the root itself is the container; if the root is not a
     * ViewGroup, nothing happens.
     */
    public ViewHelper addChild(View child) {
        View view = getView();
        if (view != null) {
            if (view instanceof ViewGroup) {
                if (child.getParent() != null) {
                    ((ViewGroup) child.getParent()).removeView(child);
                }
                ((ViewGroup) view).addView(child);
            }
        }
        return this;
    }

    public ViewHelper addChildren(@IdRes int id, View... children) {
        View view = this.view.findViewById(id);
        if (view != null) {
            if (view instanceof ViewGroup) {
                // Children are detached one by one and appended in argument order.
                for (View child : children) {
                    if (child.getParent() != null) {
                        ((ViewGroup) child.getParent()).removeView(child);
                    }
                    ((ViewGroup) view).addView(child);
                }
            }
        }
        return this;
    }

    /**
     * child is not detached here, so it must have no parent or addView throws.
     */
    public ViewHelper addChildByTag(String tag, View child) {
        View view = this.findViewByTag(tag);
        if (view != null) {
            if (view instanceof ViewGroup) {
                ((ViewGroup) view).addView(child);
            }
        }
        return this;
    }

    /**
     * setChecked fires the button's OnCheckedChangeListener when the state actually changes.
     */
    public ViewHelper setChecked2(int id, boolean checked) {
        View view = this.view.findViewById(id);
        if (view != null) {
            if (view instanceof CompoundButton) {
                ((CompoundButton) view).setChecked(checked);
            }
        }
        return this;
    }

    /**
     * Runs the callback immediately with the flag and this helper, so a caller can branch without
     * breaking the chain.
     */
    public ViewHelper applyCallback(boolean expectation, Callback2 callback) {
        callback.apply(expectation, this);
        return this;
    }

    /**
     * Returns null when no view under the root has this id.
     */
    public View findView(int id) {
        return view.findViewById(id);
    }

    public View findViewByTag(String tag) {
        return view.findViewWithTag(tag);
    }


    public View getView() {
        return view;
    }

    /**
     * performClick runs the target's click listener synchronously on the calling thread.
     */
    public ViewHelper clickView(int id) {
        View target = findView(id);
        if (target != null) {
            target.performClick();
        }
        return this;
    }

    /**
     * Removes every child but keeps the container itself.
     */
    public ViewHelper clearChildrenById(int id) {
        View view = this.view.findViewById(id);
        if (view != null) {
            if (view instanceof ViewGroup) {
                ((ViewGroup) view).removeAllViews();
            }
        }
        return this;
    }

    /**
     * Works like clearChildrenById, but applied to the root.
     */
    public ViewHelper clearChildren() {
        View view = getView();
        if (view != null) {
            if (view instanceof ViewGroup) {
                ((ViewGroup) view).removeAllViews();
            }
        }
        return this;
    }

    public ViewHelper clearChildrenByTag(String tag) {
        View view = this.view.findViewWithTag(tag);
        if (view != null) {
            if (view instanceof ViewGroup) {
                ((ViewGroup) view).removeAllViews();
            }
        }
        return this;
    }

    public ViewHelper setHint2(@IdRes int id, CharSequence hint) {
        View view = this.view.findViewById(id);
        if (view != null) {
            if (view instanceof TextView) {
                ((TextView) view).setHint(hint);
            }
        }
        return this;
    }

    /**
     * The color comes first and the ids after; each id is handled by setBackgroundColor.
     */
    public ViewHelper setBackgroundColors(@ColorInt int color, int... viewIds) {
        for (int viewId : viewIds) {
            setBackgroundColor(viewId, color);
        }
        return this;
    }

    public ViewHelper setBackgroundColor(int viewId, @ColorInt int color) {
        View view = findView(viewId);
        if (view != null) {
            view.setBackgroundColor(color);
        }
        return this;
    }

    /**
     * A resource id of 0 removes the background.
     */
    public ViewHelper setBackgroundRes(@IdRes int viewId, @DrawableRes int id) {
        View view = this.view.findViewById(viewId);
        if (view != null) {
            view.setBackgroundResource(id);
        }
        return this;
    }

    public ViewHelper setBackgroundResource(@IdRes int viewId, @DrawableRes int resource) {
        View view = this.view.findViewById(viewId);
        if (view != null) {
            view.setBackgroundResource(resource);
        }
        return this;
    }

    public ViewHelper setImageBitmapByTag(String tag, Bitmap bm) {
        View view = this.findViewByTag(tag);
        if (view != null) {
            if (view instanceof ImageView) {
                ((ImageView) view).setImageBitmap(bm);
            }
        }
        return this;
    }


    /**
     * Glide loads the image asynchronously, tied to the view's context. A later load into the same
     * ImageView cancels the earlier request.
     */
    public ViewHelper loadImage(int id, String url) {
        View view = findView(id);
        if (view != null) {
            if (view instanceof ImageView) {
                Glide.with(view.getContext()).load(url).into((ImageView) view);
            }
        }
        return this;
    }

    public ViewHelper setImageRes(@IdRes int id, @DrawableRes int resId) {
        View view = this.view.findViewById(id);
        if (view != null) {
            if (view instanceof ImageView) {
                ((ImageView) view).setImageResource(resId);
            }
        }
        return this;
    }

    /**
     * ColorStateList.valueOf gives one tint for every state, replacing any earlier tint list.
     */
    public ViewHelper setImageTint(@IdRes int id, @ColorInt int tintColor) {
        View view = this.view.findViewById(id);
        if (view != null) {
            if (view instanceof ImageView) {
                ColorStateList colorStateList = ColorStateList.valueOf(tintColor);
                ((ImageView) view).setImageTintList(colorStateList);
            }
        }
        return this;
    }


    public ViewHelper setImageDrawableByTag(String tag, Drawable drawable) {
        View view = this.findViewByTag(tag);
        if (view != null) {
            if (view instanceof ImageView) {
                ((ImageView) view).setImageDrawable(drawable);
            }
        }
        return this;
    }

    /**
     * Replaces the root's own layout params, which its parent reads on the next layout pass.
     */
    public ViewHelper setLayoutParams(ViewGroup.LayoutParams params) {
        view.setLayoutParams(params);
        return this;
    }

    public ViewHelper setClickListener(@IdRes int id, View.OnClickListener listener) {
        View view = this.view.findViewById(id);
        if (view != null) {
            view.setOnClickListener(listener);
        }
        return this;
    }

    public ViewHelper setTextRes(@IdRes int id, @StringRes int textId) {
        View view = this.view.findViewById(id);
        if (view != null) {
            if (view instanceof TextView) {
                ((TextView) view).setText(textId);
            }
        }
        return this;
    }

    public ViewHelper setClickListenerByTag(String tag, View.OnClickListener listener) {
        View view = this.view.findViewWithTag(tag);
        if (view != null) {
            view.setOnClickListener(listener);
        }
        return this;
    }

    /**
     * setOnClickListener also makes the root clickable.
     */
    public ViewHelper setRootClickListener(View.OnClickListener listener) {
        view.setOnClickListener(listener);
        return this;
    }

    /**
     * Sets the same listener on every id, skipping ids that are not found.
     */
    public ViewHelper setClickListeners(View.OnClickListener listener, @IdRes int... viewIds) {
        for (int viewId : viewIds) {
            View view = this.view.findViewById(viewId);
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
        return this;
    }

    public ViewHelper setClickListenersByTag(View.OnClickListener listener, String... tags) {
        for (String tag : tags) {
            View view = this.view.findViewWithTag(tag);
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
        return this;
    }

    public ViewHelper setLongClickListener(@IdRes int id, View.OnLongClickListener listener) {
        View view = this.view.findViewById(id);
        if (view != null) {
            view.setOnLongClickListener(listener);
        }
        return this;
    }

    public ViewHelper setRootLongClickListener(View.OnLongClickListener listener) {
        if (view != null) {
            view.setOnLongClickListener(listener);
        }
        return this;
    }

    /**
     * Sets only the left padding and resets top, right and bottom to 0.
     */
    public ViewHelper setPaddingLeft(@IdRes int id, int padding) {
        View view = this.view.findViewById(id);
        if (view != null) {
            view.setPadding(padding, 0, 0, 0);
        }
        return this;
    }

    public ViewHelper setPadding(int left, int top, int right, int bottom) {
        this.view.setPadding(left, top, right, bottom);
        return this;
    }

    /**
     * The max is set before the progress because ProgressBar clamps progress to its current max.
     * In the reverse order, progress 80 against an old max of 50 would stay at 50.
     */
    public ViewHelper setProgress(int id, int progress, int maxProgress) {
        View view = this.view.findViewById(id);
        if (view != null) {
            if (view instanceof ProgressBar) {
                ProgressBar progressBar = (ProgressBar) view;
                progressBar.setMax(maxProgress);
                progressBar.setProgress(progress);
            }
        }
        return this;
    }


    /**
     * drawableId is resolved through the root's resources, and the drawable replaces the bar's
     * current progress drawable.
     */
    public ViewHelper setProgressDrawable2(int id, int drawableId) {
        View view = this.view.findViewById(id);
        if (view != null) {
            if (view instanceof ProgressBar) {
                ProgressBar progressBar = (ProgressBar) view;
                progressBar.setProgressDrawable(getView().getResources().getDrawable(drawableId));
            }
        }
        return this;
    }

    /**
     * The color comes first; each id goes through setTextColor2, so ids that are missing or not
     * TextViews are skipped.
     */
    public ViewHelper setTextColors(@ColorInt int color, int... viewIds) {
        for (int viewId : viewIds) {
            setTextColor2(viewId, color);
        }
        return this;
    }

    public ViewHelper setTextByTag(String tag, CharSequence text) {
        View view = this.view.findViewWithTag(tag);
        if (view != null) {
            if (view instanceof TextView) {
                ((TextView) view).setText(text);
            }
        }
        return this;
    }

    public ViewHelper setText2(@IdRes int id, CharSequence text) {
        View view = this.view.findViewById(id);
        if (view != null) {
            if (view instanceof TextView) {
                ((TextView) view).setText(text);
            }
        }
        return this;
    }

    public ViewHelper setTextColor2(@IdRes int viewId, @ColorInt int color) {
        View view = findView(viewId);
        // instanceof is false for null, so a missing id needs no separate check.
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(color);
        }
        return this;
    }

    public ViewHelper setVisible(@IdRes int id, boolean visible) {
        View view = this.view.findViewById(id);
        if (view != null) {
            // Hiding uses GONE, so the view gives up its layout space instead of leaving a gap as
            // INVISIBLE would.
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        return this;
    }


    /**
     * Works like setVisible, but applied to the root, which is not null-checked.
     */
    public ViewHelper setSelfVisible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ViewHelper setVisibleByTag(String tag, boolean visible) {
        View view = this.view.findViewWithTag(tag);
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        return this;
    }


    /**
     * Receives the flag passed to applyCallback along with the helper, so the callback can make
     * further chained calls.
     */
    public interface Callback2 {
        void apply(boolean expectation, ViewHelper helper);
    }


}
