package com.galravan.tools.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galravan.tools.R;
import com.google.android.material.textfield.TextInputEditText;

import org.robolectric.Robolectric;

/** What the query screens' tests share: type the input, press search, wait for the rows. */
final class SearchScreens {
    private SearchScreens() {
    }

    /** Types the input, presses the search button and waits (at most 2 s) for the list's rows. */
    static <T extends Activity> T search(Class<T> screenClass, String input) throws InterruptedException {
        T screen = Robolectric.buildActivity(screenClass).setup().get();
        ((TextInputEditText) screen.findViewById(R.id.textInputEditText)).setText(input);
        screen.findViewById(R.id.fab).performClick();
        RecyclerView rows = screen.findViewById(R.id.rv);
        for (int i = 0; i < 80 && rows.getAdapter() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return screen;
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
