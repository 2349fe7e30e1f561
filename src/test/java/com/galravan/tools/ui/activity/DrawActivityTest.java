package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.galravan.tools.ui.widget.PaletteView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DrawActivityTest {
    private static DrawActivity open() {
        return Robolectric.buildActivity(DrawActivity.class).setup().get();
    }

    /** A finger stroke across the board from (x, y) to (x + 60, y + 40). */
    private static void stroke(PaletteView board, float x, float y) {
        long t = SystemClock.uptimeMillis();
        board.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x + 30, y + 20, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x + 60, y + 40, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x + 60, y + 40, 0));
        ShadowLooper.idleMainLooper();
    }

    private static void tap(android.view.View card) {
        card.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void undoesRedoesAndClearsStrokes() {
        DrawActivity screen = open();
        assertEquals(0.4f, screen.card3.getAlpha(), 0f);
        stroke(screen.paletteView, 50, 50);
        stroke(screen.paletteView, 100, 150);
        assertEquals(1f, screen.card3.getAlpha(), 0f);

        tap(screen.card3);
        assertTrue(screen.paletteView.canRedo());
        assertEquals(1f, screen.card4.getAlpha(), 0f);
        tap(screen.card4);
        assertFalse(screen.paletteView.canRedo());
        assertEquals(0.4f, screen.card4.getAlpha(), 0f);

        tap(screen.card5);
        assertFalse(screen.paletteView.canUndo());
        assertEquals(0.4f, screen.card3.getAlpha(), 0f);
    }

    @Test
    public void saysWhenThereIsNothingToUndoRedoClearOrSave() {
        DrawActivity screen = open();
        tap(screen.card3);
        assertEquals("没有可以撤销的内容", ShadowToast.getTextOfLatestToast());
        tap(screen.card4);
        assertEquals("没有可以恢复的内容", ShadowToast.getTextOfLatestToast());
        tap(screen.card5);
        assertEquals("画板已经是空的", ShadowToast.getTextOfLatestToast());
        shadowOf(screen).clickMenuItem(0);
        assertEquals("画板是空的,请先画点什么", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theEraserMarksItsToolAndRecordsNothingOnAnEmptyBoard() {
        DrawActivity screen = open();
        assertTrue(screen.card1.isChecked());
        tap(screen.card2);
        assertTrue(screen.card2.isChecked());
        assertFalse(screen.card1.isChecked());
        stroke(screen.paletteView, 50, 50);
        assertFalse(screen.paletteView.canUndo());

        tap(screen.card1);
        stroke(screen.paletteView, 50, 50);
        tap(screen.card2);
        stroke(screen.paletteView, 50, 50);
        assertTrue("erasing drawn content is a step to undo", screen.paletteView.canUndo());
        tap(screen.card3);
        tap(screen.card3);
        assertFalse(screen.paletteView.canUndo());
    }

    @Test
    public void aNewStrokeAfterAnUndoLeavesNothingToRedo() {
        DrawActivity screen = open();
        stroke(screen.paletteView, 50, 50);
        tap(screen.card3);
        stroke(screen.paletteView, 100, 150);
        assertFalse(screen.paletteView.canRedo());
        assertEquals(0.4f, screen.card4.getAlpha(), 0f);
    }

    /** Pixels are drawn only in native graphics, a sandbox of its own: the stand-in server's port is the other's. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(application = android.app.Application.class)
    public void theOldestOfTwentyOneStrokesStaysDrawnAfterAnUndo() {
        DrawActivity screen = open();
        stroke(screen.paletteView, 10, 10);
        for (int i = 0; i < 20; i++) {
            stroke(screen.paletteView, 150, 10);
        }
        tap(screen.card3);
        assertTrue(Color.alpha(screen.paletteView.snapshot().getPixel(25, 20)) > 0);
    }
}
