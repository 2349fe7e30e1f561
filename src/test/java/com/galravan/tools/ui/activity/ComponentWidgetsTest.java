package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galravan.tools.R;
import com.galravan.tools.ui.conponent.ConstellationAppWidget;
import com.galravan.tools.ui.popup.OpenVipPopup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.StandInServer;
import store.WidgetThemeStore;

/** 小组件 and 星座组件 (home's component popup): pick a widget and pin it to the home screen. */
@RunWith(RobolectricTestRunner.class)
public class ComponentWidgetsTest {
    @Before
    public void server() throws Exception {
        StandInServer.start();
        shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())).setRequestPinAppWidgetSupported(true);
    }

    private static RecyclerView laidOut(RecyclerView rows) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 4000);
        return rows;
    }

    private static void tapRow(RecyclerView rows, int position) {
        laidOut(rows).findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPickedSignIsPinnedAndItsWidgetShowsThatSignsFortune() throws Exception {
        CompoentConstellationActivity screen = Robolectric.buildActivity(CompoentConstellationActivity.class).setup().get();
        RecyclerView signs = screen.findViewById(R.id.recyclerView);
        assertEquals(12, signs.getAdapter().getItemCount());
        tapRow(signs, 4);
        assertEquals("狮子座", WidgetThemeStore.getConstellationName());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("操作"));

        AppWidgetManager manager = AppWidgetManager.getInstance(screen);
        ShadowAppWidgetManager shadow = shadowOf(manager);
        int id = shadow.createWidget(ConstellationAppWidget.class, R.layout.constellation_appwidget_layout);
        assertTrue(SearchScreens.waitUntil(() ->
                ((TextView) shadow.getViewFor(id).findViewById(R.id.widget_content)).getText().length() > 0));
        View widget = shadow.getViewFor(id);
        assertEquals("狮子座", ((TextView) widget.findViewById(R.id.widget_title)).getText().toString());
        assertEquals("狮子座今日运势：第5宫，宜静心", ((TextView) widget.findViewById(R.id.widget_content)).getText().toString());

        // A tap on the widget asks its provider to fetch again.
        widget.findViewById(R.id.widget_text).performClick();
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals(ConstellationAppWidget.ACTION_TYPE_TEXT, sent.get(sent.size() - 1).getAction());
    }

    @Test
    public void eachSignShowsItsIcon() throws Exception {
        RecyclerView signs = Robolectric.buildActivity(CompoentConstellationActivity.class).setup().get().findViewById(R.id.recyclerView);
        android.widget.ImageView icon = laidOut(signs).findViewHolderForAdapterPosition(11).itemView.findViewById(R.id.icon);
        PickedPicture.await(() -> PickedPicture.shown(icon) != null);
    }

    @Test
    public void theOneWordWidgetPinsFreelyTheOthersAskForAMemberSignIn() {
        CompoentWidgetActivity screen = Robolectric.buildActivity(CompoentWidgetActivity.class).setup().get();
        RecyclerView widgets = screen.findViewById(R.id.recyclerView);
        assertEquals(4, widgets.getAdapter().getItemCount());
        tapRow(widgets, 0);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("操作"));
        assertEquals(null, SearchScreens.loginPopup());

        tapRow(widgets, 1);
        OpenVipPopup signIn = SearchScreens.loginPopup();
        assertNotNull(signIn);
        signIn.dismiss();
    }
}
