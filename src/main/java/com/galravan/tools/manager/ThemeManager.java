/*
 * Keeps the stored background colour applied to registered views. The colour is a hex string read
 * from SharedPreferences, white by default; applyAll pushes it as a tint to the tint views, gives
 * corner views a rounded ripple background in that colour, runs each ThemeApplier, then posts
 * UpdateStyleEvent and ThemeAppliedEvent on the default EventBus. An attach-state listener keeps
 * each static list matching the views currently in a window. A background image read from a fixed
 * path under the storage root can be set on a ViewGroup.
 */
package com.galravan.tools.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.galravan.tools.utils.DialogUtils;
import com.galravan.tools.utils.FileUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import app.event.ThemeAppliedEvent;
import event.UpdateStyleEvent;

import org.greenrobot.eventbus.EventBus;

public class ThemeManager {
    private static ThemeManager instance = new ThemeManager();
    /**
     * Opened lazily on the first colour read and reused after that, so the Context of that first
     * call is the one used.
     */
    private SharedPreferences prefs;
    /**
     * These lists are static; a registered view is removed when it is detached from its window and
     * added back when it is attached again.
     */
    private static List<View> cornerViews = new ArrayList<>();
    private static List<View> tintViews = new ArrayList<>();
    /**
     * Nothing here removes an applier, and register adds the same applier again each time it is
     * called.
     */
    private static List<ThemeApplier> appliers = new ArrayList<>();

    private void applyCornerViews() {
        for (int i = 0; i < cornerViews.size(); i++) {
            View view = cornerViews.get(i);
            applyCorner(view);
        }
    }

    private void applyTintViews() {
        for (int i = 0; i < tintViews.size(); i++) {
            View view = tintViews.get(i);
            applyTint(view);
        }
    }

    private void applyCorner(View view) {
        View v = view;
        if (v == null) {
            return;
        }
        int backgroundColor = getBackgroundColor(v.getContext());
        int strokeWidth = 0;
        int paddingStart = 0;
        int paddingEnd = 0;
        // These fixed values go to DialogUtils.setRippleBackground with the stored colour: no
        // stroke, no extra padding, radius 40 and elevation 40.
        int radius = 40;
        int elevation = 40;
        DialogUtils.setRippleBackground(v.getContext(), v, backgroundColor, strokeWidth, paddingStart, paddingEnd, radius, elevation);
    }

    private void applyTint(View view) {
        View v = view;
        if (v == null) {
            return;
        }
        try {
            // Color.parseColor throws on a malformed stored string; here that is caught along with
            // any other failure and only printed, leaving the view as it was.
            ColorStateList colorStateList = ColorStateList.valueOf(getBackgroundColor(v.getContext()));
            int tintColor = getBackgroundColor(v.getContext());
            if (v instanceof BottomNavigationView) {
                BottomNavigationView nav = (BottomNavigationView) v;
                nav.setItemTextColor(colorStateList);
                nav.setItemIconTintList(colorStateList);
            } else if (v instanceof ExtendedFloatingActionButton || v instanceof FloatingActionButton) {
                v.setBackgroundTintList(colorStateList);
            } else if (v instanceof MaterialButton) {
                MaterialButton button = (MaterialButton) v;
                button.setStrokeColor(colorStateList);
                button.setTextColor(tintColor);
                button.setRippleColor(colorStateList);
            } else {
                v.setBackgroundTintList(colorStateList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static ThemeManager getInstance() {
        return instance;
    }

    /**
     * Views are updated first and appliers after, and the two events go out only once every
     * registered item has been handled.
     */
    public void applyAll() {
        applyTintViews();
        applyCornerViews();
        applyAppliers();
        EventBus.getDefault().post(new UpdateStyleEvent());
        EventBus.getDefault().post(new ThemeAppliedEvent());
    }

    public interface ThemeApplier {
        void apply();
    }

    public void register(ThemeApplier applier) {
        appliers.add(applier);
    }

    /**
     * Unlike register, runs the applier once straight away, so its effect shows without waiting
     * for applyAll.
     */
    public void applyAndRegister(ThemeApplier applier) {
        applier.apply();
        appliers.add(applier);
    }

    public void addCornerView(View view) {
        // The contains check keeps a view from being listed or given an attach listener twice; a
        // null view is stored but gets no listener, and the apply methods return early for it.
        if (!cornerViews.contains(view)) {
            cornerViews.add(view);
            trackAttachState(view, cornerViews, true);
        }
    }

    /**
     * The listener keeps the list and the corner flag it was given, so on attach it knows which
     * list to rejoin and which styling to re-apply.
     */
    private void trackAttachState(View view, final List<View> list, final boolean corner) {
        if (view == null) {
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // A view added while detached is already in the list at its first attach, so it is
                // not styled then; only a view removed on an earlier detach is added back and
                // styled again.
                if (!list.contains(v)) {
                    list.add(v);
                    if (corner) {
                        applyCorner(v);
                    } else {
                        applyTint(v);
                    }
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                list.remove(v);
            }
        });
    }

    public void addTintView(View view) {
        if (!tintViews.contains(view)) {
            tintViews.add(view);
            trackAttachState(view, tintViews, false);
        }
    }

    /**
     * Same effect as registerTintView: the view is listed once and styled now even if it was
     * already listed.
     */
    public void addTintViewNow(View view) {
        if (!tintViews.contains(view)) {
            tintViews.add(view);
            trackAttachState(view, tintViews, false);
        }
        applyTint(view);
    }

    public void registerTintView(View view) {
        addTintView(view);
        applyTint(view);
    }

    public void registerCornerView(View view) {
        addCornerView(view);
        applyCorner(view);
    }

    public void setBackgroundImage(ViewGroup viewGroup) {
        ViewGroup group = viewGroup;
        if (group == null) {
            return;
        }
        try {
            // Failures from decoding or from setting the drawable are caught and printed, leaving
            // the old background in place.
            group.setBackground(loadBackgroundDrawable());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void applyAppliers() {
        for (ThemeApplier applier : appliers) {
            applier.apply();
        }
    }

    public int getBackgroundColor(Context context) {
        return Color.parseColor(getBackgroundColorHex(context));
    }

    public String getBackgroundColorHex(Context context) {
        if (prefs == null) {
            // The preference file and the key share one name; with no stored value the colour is
            // "#FFFFFF".
            prefs = context.getSharedPreferences("背景色", Context.MODE_PRIVATE);
        }
        return prefs.getString("背景色", "#FFFFFF");
    }

    public Drawable loadBackgroundDrawable() {
        // Reads the same path that hasBackgroundImage checks; the two 1024 arguments are passed on
        // to FileUtils.decodeBitmap.
        return new BitmapDrawable(FileUtils.decodeBitmap(FileUtils.getStorageRoot() + "/夸父工具箱/.背景图.png", 1024, 1024));
    }

    public boolean hasBackgroundImage() {
        return FileUtils.exists(FileUtils.getStorageRoot() + "/夸父工具箱/.背景图.png");
    }
}
