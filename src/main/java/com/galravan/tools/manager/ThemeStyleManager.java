/*
 * Stores the app-wide theme style (normal or spring) through SPUtils and pushes it to registered
 * StyleListener objects and to individual views. addListener registers a listener and applies the
 * current style to it at once; a listener that is a lifecycle owner is removed again on destroy.
 * setStyleAndNotify saves a new style and reapplies it to every registered listener, while
 * setStyle only saves it. getCurrentColor maps the stored style to a color, and the tint helpers
 * color each view by its widget type with that color or a given one.
 */
package com.galravan.tools.manager;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.SPUtils;
import com.galravan.tools.app.App;
import com.galravan.tools.utils.ColorUtils3;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hjq.shape.view.ShapeButton;

import java.util.ArrayList;
import java.util.List;

public class ThemeStyleManager {

    private static volatile ThemeStyleManager instance;

    /**
     * This value is read once, from the App context, when the class is first loaded.
     */
    public static int DEFAULT_COLOR = ColorUtils3.getThemePrimaryColor(App.getInstance());
    public static int SPRING_COLOR = Color.parseColor("#DA200C");

    public interface StyleListener {

        /**
         * 正常模式
         */
        void applyNormalStyle();

        /**
         * 新年模式
         */
        void applyNewSpringStyle();
    }

    /**
     * These are the values stored under STYLE_KEY; getCurrentColor and applyStyle treat any other
     * stored value like STYLE_NORMAL.
     */
    public static int STYLE_NORMAL = 1;
    public static int STYLE_SPRING = 2;

    public static String STYLE_KEY = "ThemeStyleManager";

    /**
     * addListener keeps duplicates out of this list, and listeners are styled in the order they
     * were added.
     */
    private List<StyleListener> listeners = new ArrayList<>();

    private void init() {
    }

    public int getStyle() {
        // The saved style is read on every call, and STYLE_NORMAL is the default when nothing has
        // been saved.
        return SPUtils.getInstance().getInt(ThemeStyleManager.STYLE_KEY, ThemeStyleManager.STYLE_NORMAL);
    }

    public void addListener(StyleListener listener) {
        if (listener != null) {
            // A listener that is already registered is not added again and gets no second
            // lifecycle observer, but the style is still applied to it below.
            if (!listeners.contains(listener)) {
                listeners.add(listener);
                // A screen (activity or fragment) is removed again when it is destroyed.
                if (listener instanceof LifecycleOwner) {
                    ((LifecycleOwner) listener).getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            removeListener(listener);
                        }
                    });
                }
            }
            // This runs for new and repeated registrations alike, so the caller's UI matches the
            // stored style right away.
            applyStyle(listener);
        }
    }

    /**
     * Removes a listener added with addListener, so the manager no longer holds or notifies it.
     */
    public void removeListener(StyleListener listener) {
        listeners.remove(listener);
    }

    /**
     * 批量应用动态着色
     *
     * @param color 要应用的颜色
     * @param views 要应用着色的控件列表
     */
    public void applyTintToViews(@ColorInt int color, View... views) {
        for (View view : views) {
            applyTint(view, color);
        }
    }

    /**
     * 批量应用默认主题色着色
     *
     * @param views 要应用着色的控件列表
     */
    public void applyDefaultTintToViews(View... views) {
        for (View view : views) {
            applyDefaultTint(view);
        }
    }

    /**
     * 获取当前样式对应的颜色
     *
     * @return 当前样式的主色调
     */
    public int getCurrentColor() {
        // Unknown style values fall through to DEFAULT_COLOR; for example, a stored 3 gives the
        // same color as STYLE_NORMAL.
        int style = getStyle();
        if (style == STYLE_NORMAL) {
            return DEFAULT_COLOR;
        } else if (style == STYLE_SPRING) {
            return SPRING_COLOR;
        }
        return DEFAULT_COLOR;
    }

    public void applyStyle(StyleListener listener) {
        // The if has no braces, so it guards the whole try block.
        if (null != listener)
            try {
                int style = getStyle();
                if (style == STYLE_NORMAL) {
                    listener.applyNormalStyle();
                } else if (style == STYLE_SPRING) {
                    listener.applyNewSpringStyle();
                } else {
                    listener.applyNormalStyle();
                }
            } catch (Throwable throwable) {
                // Anything a listener throws is printed and swallowed, so a failing listener does
                // not stop setStyleAndNotify from reaching the rest.
                throwable.printStackTrace();
            }
    }

    /**
     * This uses double-checked locking on the volatile field, so only one instance is created even
     * when several threads make the first call.
     */
    public static ThemeStyleManager getInstance() {
        if (instance == null) {
            synchronized (ThemeStyleManager.class) {
                if (instance == null) {
                    instance = new ThemeStyleManager();
                }
            }
        }
        return instance;
    }

    public void setStyle(int style) {
        // This only saves the style; listeners keep their current look until applyStyle or
        // setStyleAndNotify runs.
        SPUtils.getInstance().put(STYLE_KEY, style);
    }

    public void setStyleAndNotify(int style) {
        SPUtils.getInstance().put(STYLE_KEY, style);
        for (StyleListener listener : listeners) {
            applyStyle(listener);
        }
    }

    /**
     * 应用默认主题色
     *
     * @param view 目标 View
     */
    private void applyDefaultTint(View view) {
        // The color is taken at call time, so a view tinted before a style change keeps the old
        // color until it is tinted again.
        int themeColor = getCurrentColor();
        applyTint(view, themeColor);
    }

    /**
     * 应用动态着色
     *
     * @param view  目标 View
     * @param color 要应用的颜色值
     */
    private void applyTint(View view, @androidx.annotation.ColorInt int color) {
        if (view == null) return;

        try {
            // 处理 ShapeButton
            if (isShapeButton(view)) {
                // A ShapeButton ignores the color argument and uses getCurrentColor, so
                // applyTintToViews with an explicit color still fills a ShapeButton with the style
                // color.
                applyShapeButtonStyle(view);
                return;
            }

            // 其余控件使用 ColorStateList 着色
            ColorStateList colorStateList = ColorStateList.valueOf(color);

            // Order matters: MaterialButton and CheckBox are TextView subclasses and must be
            // tested before the TextView branch, and ExtendedFloatingActionButton is a
            // MaterialButton that the floating-button branch catches first.
            if (view instanceof BottomNavigationView) {
                BottomNavigationView bottomView = (BottomNavigationView) view;
                bottomView.setItemTextColor(colorStateList);
                bottomView.setItemIconTintList(colorStateList);
            } else if (view instanceof ExtendedFloatingActionButton || view instanceof FloatingActionButton) {
                // Only the background is tinted for floating buttons; their icon and text keep
                // their colors.
                view.setBackgroundTintList(colorStateList);
            } else if (view instanceof MaterialButton) {
                MaterialButton materialButton = (MaterialButton) view;
                // The stroke and ripple take the state list, while the text color takes the plain
                // int.
                materialButton.setStrokeColor(colorStateList);
                materialButton.setTextColor(color);
                materialButton.setRippleColor(colorStateList);
            } else if (view instanceof CheckBox) {
                CheckBox checkBox = (CheckBox) view;
                checkBox.setButtonTintList(colorStateList);
                checkBox.setTextColor(color);
            } else if (view instanceof TextView) {
                TextView textView = (TextView) view;
                textView.setTextColor(color);
            } else if (view instanceof ImageView) {
                ImageView imageView = (ImageView) view;
                imageView.setImageTintList(colorStateList);
            } else {
                // 其他控件着色背景
                view.setBackgroundTintList(colorStateList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断是否是 ShapeButton
     */
    private boolean isShapeButton(View view) {
        return view instanceof com.hjq.shape.view.ShapeButton;
    }

    /**
     * 应用 ShapeButton 样式，使用 ThemeStyleManager 获取当前主题色
     */
    private void applyShapeButtonStyle(View view) {
        if (view == null) return;

        try {
            // 获取当前样式对应的主色调
            int themeColor = getCurrentColor();

            // 若控件是 ShapeButton，按主题色更新其 ShapeDrawable
            if (view instanceof ShapeButton) {
                ShapeButton shapeButton = (ShapeButton) view;
                shapeButton.getShapeDrawableBuilder().setSolidColor(themeColor).intoBackground();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
