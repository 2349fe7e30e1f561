package com.galravan.tools.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galravan.tools.R;
import com.galravan.tools.ui.popup.OpenVipPopup;
import com.google.android.material.textfield.TextInputEditText;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

/**
 * What the query screens' tests share: type the input, press search, wait for the rows or the answer;
 * open home first for the member tools, find the member sign-in popup, read a row's text.
 */
public final class SearchScreens {
    private SearchScreens() {
    }

    /**
     * Types the input, presses the search button and waits (at most 20 s) for the list's rows, if it has a
     * list; an empty input is refused on the spot, so there is nothing to wait for.
     */
    static <T extends Activity> T search(Class<T> screenClass, String input) throws InterruptedException {
        T screen = Robolectric.buildActivity(screenClass).setup().get();
        ((TextInputEditText) screen.findViewById(R.id.textInputEditText)).setText(input);
        screen.findViewById(R.id.fab).performClick();
        RecyclerView rows = screen.findViewById(R.id.rv);
        for (int i = 0; i < 800 && !input.isEmpty() && rows != null && rows.getAdapter() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return screen;
    }

    /** Idles the main thread until done holds (at most 20 s); whether it holds. */
    static boolean waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 800 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return done.getAsBoolean();
    }

    /** Opens home as the launcher does; from then on the member tools open (App.getHomeActivity()). */
    static void openHome() {
        Robolectric.buildActivity(HomeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The member-login popup (VipFunctionManager.showLogin) when it is on screen, else null. */
    static OpenVipPopup loginPopup() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? find(dialog.getWindow().getDecorView(), OpenVipPopup.class) : null;
    }

    public static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            V found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** All text that the row at position shows, "|"-joined (the adapter binds a fresh row view). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    static String rowText(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return textOf(holder.itemView);
    }

    /** All text under view, "|"-joined. */
    static String textOf(View view) {
        StringBuilder text = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "|" : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(textOf(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }

    /** "label：value" as an item_music row at one position shows it (the adapter binds a fresh row view). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    static String labelledRow(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        View row = holder.itemView;
        return ((TextView) row.findViewById(R.id.song)).getText() + "：" + ((TextView) row.findViewById(R.id.singer)).getText();
    }
}
