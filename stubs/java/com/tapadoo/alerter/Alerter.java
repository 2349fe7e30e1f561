/* Stand-in for Alerter (com.tapadoo.alerter), which no registry serves: a banner with a title, a text and a
   background colour that slides in at the top of the activity (added to its decor view), hides when tapped and
   is removed after a few seconds. */
package com.tapadoo.alerter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class Alerter {

    /** How long a banner stays on screen, in milliseconds. */
    private static final long DURATION = 3000L;
    private static final long ANIMATION = 250L;
    private static final int DEFAULT_BACKGROUND = Color.parseColor("#FF2196F3");

    private static WeakReference<View> current;

    private final Activity activity;
    private CharSequence title;
    private CharSequence text;
    private int backgroundColor = DEFAULT_BACKGROUND;

    private Alerter(Activity activity) {
        this.activity = activity;
    }

    public static Alerter create(Activity activity) {
        if (activity == null) {
            throw new IllegalArgumentException("Activity must not be null");
        }
        return new Alerter(activity);
    }

    public Alerter setTitle(int titleId) {
        return setTitle(activity.getString(titleId));
    }

    public Alerter setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public Alerter setText(int textId) {
        return setText(activity.getString(textId));
    }

    public Alerter setText(CharSequence text) {
        this.text = text;
        return this;
    }

    public Alerter setBackgroundColorInt(int color) {
        this.backgroundColor = color;
        return this;
    }

    /** Shows the banner on the UI thread; a banner still on screen is replaced. */
    public void show() {
        activity.runOnUiThread(this::attach);
    }

    private void attach() {
        if (activity.isFinishing()) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        removeNow(current == null ? null : current.get());

        View banner = buildBanner();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        decor.addView(banner, params);
        current = new WeakReference<>(banner);

        banner.setOnClickListener(v -> hide(v));
        banner.setTranslationY(-dp(120));
        banner.animate().translationY(0).setDuration(ANIMATION).start();
        banner.postDelayed(() -> hide(banner), DURATION);
    }

    private View buildBanner() {
        LinearLayout banner = new LinearLayout(activity);
        banner.setOrientation(LinearLayout.VERTICAL);
        banner.setBackgroundColor(backgroundColor);
        int padding = dp(16);
        banner.setPadding(padding, padding + statusBarHeight(), padding, padding);
        banner.setClickable(true);

        if (!TextUtils.isEmpty(title)) {
            TextView titleView = new TextView(activity);
            titleView.setText(title);
            titleView.setTextColor(Color.WHITE);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            banner.addView(titleView);
        }
        if (!TextUtils.isEmpty(text)) {
            TextView textView = new TextView(activity);
            textView.setText(text);
            textView.setTextColor(Color.WHITE);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            banner.addView(textView);
        }
        return banner;
    }

    private static void hide(View banner) {
        if (banner.getParent() == null || banner.getTag() != null) {
            return;
        }
        banner.setTag(Boolean.TRUE);
        banner.animate().translationY(-banner.getHeight()).setDuration(ANIMATION)
                .withEndAction(() -> removeNow(banner)).start();
    }

    private static void removeNow(View banner) {
        if (banner != null && banner.getParent() instanceof ViewGroup) {
            ((ViewGroup) banner.getParent()).removeView(banner);
        }
        if (current != null && current.get() == banner) {
            current = null;
        }
    }

    private int statusBarHeight() {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                activity.getResources().getDisplayMetrics());
    }
}
