package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.galravan.tools.R;
import com.galravan.tools.ui.fragment.Bj1Fragment;
import com.galravan.tools.ui.fragment.Bj2Fragment;
import com.google.android.material.card.MaterialCardView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** 背景设置: the recommended wallpapers and colours come from the config service; a colour tapped becomes the background. */
@RunWith(RobolectricTestRunner.class)
public class BjszActivityTest {
    @Before
    public void server() throws Exception {
        StandInServer.start();
    }

    private static RecyclerView laidOut(View page) {
        RecyclerView list = page.findViewById(R.id.rv);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1200);
        return list;
    }

    @Test
    public void recommendedPicturesAndColoursShowAndATappedColourIsTheBackground() throws Exception {
        BjszActivity screen = Robolectric.buildActivity(BjszActivity.class).setup().get();
        View wallpapers = null, colours = null;
        for (androidx.fragment.app.Fragment page : screen.getSupportFragmentManager().getFragments()) {
            if (page instanceof Bj1Fragment) wallpapers = page.getView();
            if (page instanceof Bj2Fragment) colours = page.getView();
        }
        RecyclerView pictures = laidOut(wallpapers), cells = laidOut(colours);
        PickedPicture.await(() -> cells.getAdapter() != null && cells.getAdapter().getItemCount() > 0 && laidOut(cells).getChildCount() > 0
                && pictures.getAdapter().getItemCount() > 0 && laidOut(pictures).getChildCount() > 0
                && PickedPicture.shown((ImageView) pictures.getChildAt(0)) != null);
        assertEquals(12, pictures.getAdapter().getItemCount());

        cells.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cardview1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String colour = screen.getSharedPreferences("背景色", Context.MODE_PRIVATE).getString("背景色", "");
        assertTrue(colour, colour.matches("#[0-9A-F]{6}"));
        MaterialCardView card = cells.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cardview1);
        assertEquals(android.graphics.Color.parseColor(colour), card.getCardBackgroundColor().getDefaultColor());
    }
}
