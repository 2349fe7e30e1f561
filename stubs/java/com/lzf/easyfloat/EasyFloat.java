/* Stand-in for EasyFloat (com.lzf.easyfloat, JitPack, not served): floating windows through WindowManager.
 * EasyFloat.Companion.with(context) = start building a float; Builder .setShowPattern(showPattern)
 * .setSidePattern(sidePattern) .setGravity(gravity) .setTag(tag) .setLayout(layoutId, onInvokeView) .show() =
 * create and show it; EasyFloat.Companion.show(tag) = show, .isShow(tag) = is it showing, .dismiss(tag) =
 * dismiss (remove) it.
 * The float is the inflated layout in a draggable frame, added as a TYPE_APPLICATION_OVERLAY window; without
 * the overlay permission the system page that grants it is opened and the float is not created. */
package com.lzf.easyfloat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;

public class EasyFloat {
    private static final String TAG = "EasyFloat";
    private static final String DEFAULT_TAG = "default";
    private static final Map<String, FloatWindow> WINDOWS = new HashMap<>();

    private EasyFloat() {
    }

    /** Called with the float's inflated layout, to bind its views. */
    public interface OnInvokeView {
        void invoke(View view);
    }

    /** Entry points. */
    public static final class Companion {
        private Companion() {
        }

        /** Starts building a float shown from context. */
        public static Builder with(Context context) {
            return new Builder(context);
        }

        /** Shows the float with this tag again. */
        public static void show(String tag) {
            FloatWindow w = WINDOWS.get(key(tag));
            if (w != null) w.frame.setVisibility(View.VISIBLE);
        }

        /** Whether the float with this tag exists and is visible. */
        public static boolean isShow(String tag) {
            FloatWindow w = WINDOWS.get(key(tag));
            return w != null && w.frame.getVisibility() == View.VISIBLE;
        }

        /** Removes the float with this tag. */
        public static void dismiss(String tag) {
            FloatWindow w = WINDOWS.remove(key(tag));
            if (w != null) {
                try {
                    w.windowManager.removeView(w.frame);
                } catch (RuntimeException e) {
                    Log.w(TAG, "dismiss " + tag, e);
                }
            }
        }
    }

    private static String key(String tag) {
        return tag == null ? DEFAULT_TAG : tag;
    }

    /** Settings of one float. */
    public static final class Builder {
        private final Context context;
        private ShowPattern showPattern = ShowPattern.ALL_TIME;
        private SidePattern sidePattern = SidePattern.DEFAULT;
        private int gravity = Gravity.TOP | Gravity.START;
        private String tag;
        private int layoutId;
        private OnInvokeView invokeView;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setShowPattern(ShowPattern showPattern) {
            this.showPattern = showPattern;
            return this;
        }

        public Builder setSidePattern(SidePattern sidePattern) {
            this.sidePattern = sidePattern;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setLayout(int layoutId, OnInvokeView invokeView) {
            this.layoutId = layoutId;
            this.invokeView = invokeView;
            return this;
        }

        /** Creates the float and shows it (replacing an earlier float with the same tag). */
        @SuppressLint("RtlHardcoded")
        public void show() {
            Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            if (Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(app)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + app.getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    app.startActivity(intent);
                } catch (RuntimeException e) {
                    Log.w(TAG, "no overlay permission page", e);
                }
                return;
            }
            Companion.dismiss(tag);
            WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.type = Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
            lp.format = PixelFormat.RGBA_8888;
            lp.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            lp.gravity = gravity;
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            DragFrame frame = new DragFrame(context, wm, lp);
            View content = LayoutInflater.from(context).inflate(layoutId, frame, false);
            frame.addView(content);
            if (invokeView != null) {
                invokeView.invoke(content);
            }
            try {
                wm.addView(frame, lp);
                WINDOWS.put(key(tag), new FloatWindow(wm, frame));
            } catch (RuntimeException e) {
                Log.w(TAG, "cannot add float " + tag, e);
            }
        }
    }

    private static final class FloatWindow {
        final WindowManager windowManager;
        final View frame;

        FloatWindow(WindowManager windowManager, View frame) {
            this.windowManager = windowManager;
            this.frame = frame;
        }
    }

    /** The float's root: passes taps to its content and moves the window when dragged. */
    private static final class DragFrame extends FrameLayout {
        private final WindowManager wm;
        private final WindowManager.LayoutParams lp;
        private final int slop;
        private float downX;
        private float downY;
        private int startX;
        private int startY;
        private boolean dragging;

        DragFrame(Context context, WindowManager wm, WindowManager.LayoutParams lp) {
            super(context);
            this.wm = wm;
            this.lp = lp;
            this.slop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getRawX();
                    downY = ev.getRawY();
                    startX = lp.x;
                    startY = lp.y;
                    dragging = false;
                    return false;
                case MotionEvent.ACTION_MOVE:
                    if (Math.abs(ev.getRawX() - downX) > slop || Math.abs(ev.getRawY() - downY) > slop) {
                        dragging = true;
                    }
                    return dragging;
                default:
                    return false;
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
                int horizontal = lp.gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
                int vertical = lp.gravity & Gravity.VERTICAL_GRAVITY_MASK;
                float dx = ev.getRawX() - downX;
                float dy = ev.getRawY() - downY;
                lp.x = startX + Math.round(horizontal == Gravity.RIGHT || horizontal == Gravity.END ? -dx : dx);
                lp.y = startY + Math.round(vertical == Gravity.BOTTOM ? -dy : dy);
                try {
                    wm.updateViewLayout(this, lp);
                } catch (RuntimeException ignored) {
                    // window already gone
                }
                return true;
            }
            if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                dragging = false;
            }
            return dragging || super.onTouchEvent(ev);
        }
    }
}
