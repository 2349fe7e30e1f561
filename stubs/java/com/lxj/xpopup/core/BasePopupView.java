/* Stand-in for XPopup (com.lxj.xpopup), which no registry serves: the base of every popup. The popup is a
   full-screen FrameLayout (the dimmed backdrop) holding a content frame into which the subclass's
   getImplLayoutId() layout is inflated; show() puts it in a translucent full-screen Dialog. onCreate() runs
   once per creation, findViewById / ButterKnife.bind(popup) see the inflated layout, a tap on the backdrop or
   the back key closes it (per popupInfo), dismiss() closes it and calls onDismiss(), the PopupCallback and,
   right after, onDestroy(); showing it again afterwards builds the layout anew. The popup is a LifecycleOwner
   (CREATED from onCreate(), RESUMED while shown, back to CREATED when dismissed, DESTROYED with onDestroy()),
   so work can be tied to it (AutoDispose). */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.lxj.xpopup.interfaces.PopupCallback;

public class BasePopupView extends FrameLayout implements LifecycleOwner {

    /** Options from the XPopup.Builder that built this popup (defaults when built directly). */
    public PopupInfo popupInfo = new PopupInfo();
    /** The view inflated from getImplLayoutId() (or built in code by the built-in popups). */
    protected View popupImplView;
    /** The frame that holds popupImplView (positioned per popup kind inside the dimmed backdrop). */
    protected View contentView;

    private final FrameLayout contentFrame;
    private Dialog dialog;
    private boolean created;
    private boolean showing;
    private LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private LifecycleOwner observedOwner;
    private final LifecycleEventObserver hostObserver = (source, event) -> {
        if (event == Lifecycle.Event.ON_DESTROY) {
            dismiss();
        }
    };

    public BasePopupView(@NonNull Context context) {
        super(context);
        contentFrame = new ContentFrame(context);
        // Taps inside the content are consumed here, so only taps on the backdrop reach onTouchEvent.
        contentFrame.setClickable(true);
        contentView = contentFrame;
    }

    /** Layout resource of the popup's content; 0 = none. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once after the content view was created, before the popup is first shown. */
    protected void onCreate() {
    }

    /** Called after the popup is on screen. */
    protected void onShow() {
    }

    /** Called after the popup was closed. */
    protected void onDismiss() {
    }

    /** Called after onDismiss() (or when the host activity is destroyed): release what onCreate() set up. */
    protected void onDestroy() {
    }

    /** Upper bound of the content height in px; 0 = no bound. */
    protected int getMaxHeight() {
        return 0;
    }

    /** Upper bound of the content width in px; 0 = no bound. */
    protected int getMaxWidth() {
        return 0;
    }

    /** Where the content sits on screen: centred here, changed by BottomPopupView / FullScreenPopupView. */
    protected FrameLayout.LayoutParams getContentLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    /** Builds the content view: inflates getImplLayoutId(); the built-in popups build theirs in code. */
    protected View onCreateContentView(ViewGroup container) {
        int id = getImplLayoutId();
        if (id == 0 || id == -1) {
            return null;
        }
        return LayoutInflater.from(getContext()).inflate(id, container, false);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public boolean isShow() {
        return showing;
    }

    /** Builds the content view (onCreateContentView) and puts it into the content frame. */
    protected void addInnerContent() {
        popupImplView = onCreateContentView(contentFrame);
        if (popupImplView != null) {
            contentFrame.addView(popupImplView);
        }
    }

    private void create() {
        removeAllViews();
        contentFrame.removeAllViews();
        addView(contentFrame, getContentLayoutParams());
        addInnerContent();
        int minHeight = getMinimumHeight();
        if (minHeight > 0) {
            contentFrame.setMinimumHeight(minHeight);
        }
        created = true;
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            lifecycle = new LifecycleRegistry(this);
        }
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        onCreate();
        PopupCallback cb = popupInfo.popupCallback;
        if (cb != null) {
            cb.onCreated(this);
        }
    }

    /** Shows the popup (creating its content first if needed) and returns it. */
    public BasePopupView show() {
        if (showing) {
            return this;
        }
        if (!created) {
            create();
        }
        PopupCallback cb = popupInfo.popupCallback;
        if (cb != null) {
            cb.beforeShow(this);
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        setBackgroundColor(popupInfo.hasShadowBg ? 0x80000000 : Color.TRANSPARENT);
        Context host = findActivity(getContext());
        Dialog d = new PopupDialog(host != null ? host : getContext());
        d.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = d.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        dialog = d;
        showing = true;
        d.show();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        Context lifecycleHost = host != null ? host : getContext();
        if (lifecycleHost instanceof LifecycleOwner && observedOwner == null) {
            observedOwner = (LifecycleOwner) lifecycleHost;
            observedOwner.getLifecycle().addObserver(hostObserver);
        }
        post(() -> {
            if (showing) {
                onShow();
                if (popupInfo.popupCallback != null) {
                    popupInfo.popupCallback.onShow(this);
                }
            }
        });
        return this;
    }

    /** Closes the popup; onDismiss(), the callback's onDismiss and then onDestroy() follow. */
    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        PopupCallback cb = popupInfo.popupCallback;
        if (cb != null) {
            cb.beforeDismiss(this);
        }
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && getWindowToken() != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
        Dialog d = dialog;
        dialog = null;
        if (d != null) {
            try {
                d.dismiss();
            } catch (IllegalArgumentException ignored) {
                // the host window is already gone
            }
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (observedOwner != null) {
            observedOwner.getLifecycle().removeObserver(hostObserver);
            observedOwner = null;
        }
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        onDismiss();
        if (cb != null) {
            cb.onDismiss(this);
        }
        // Released after the current event, so code right after dismiss() can still read the popup's views.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!showing && created) {
                created = false;
                onDestroy();
                lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && popupInfo.dismissOnTouchOutside) {
            dismiss();
        }
        return true;
    }

    private boolean handleBack() {
        PopupCallback cb = popupInfo.popupCallback;
        if (cb != null && cb.onBackPressed(this)) {
            return true;
        }
        if (popupInfo.dismissOnBackPressed) {
            dismiss();
        }
        return true;
    }

    private static Activity findActivity(Context context) {
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    /** Full-screen translucent window that routes the back key to the popup. */
    private final class PopupDialog extends Dialog {
        PopupDialog(Context context) {
            super(context, android.R.style.Theme_Translucent_NoTitleBar);
            setCanceledOnTouchOutside(false);
        }

        @Override
        public void onBackPressed() {
            handleBack();
        }
    }

    /** Holds the content and keeps its size within getMaxWidth() / getMaxHeight(). */
    private final class ContentFrame extends FrameLayout {
        ContentFrame(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(limit(widthMeasureSpec, getMaxWidth()), limit(heightMeasureSpec, getMaxHeight()));
        }

        private int limit(int spec, int max) {
            if (max <= 0) {
                return spec;
            }
            int mode = MeasureSpec.getMode(spec);
            int size = MeasureSpec.getSize(spec);
            if (mode == MeasureSpec.UNSPECIFIED) {
                return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
            }
            return MeasureSpec.makeMeasureSpec(Math.min(size, max), mode);
        }
    }
}
