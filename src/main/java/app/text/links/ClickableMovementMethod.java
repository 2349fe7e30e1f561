/*
 * Lets a TextView's ClickableSpans be reached with arrow keys, clicked with tap or center/Enter,
 * and otherwise falls back to ScrollingMovementMethod scrolling. Every key path goes through
 * moveLinkSelection, which considers only links on the visible lines and either moves the
 * selection to the previous or next link or clicks the single selected one. A NoCopySpan marker
 * set in onTakeFocus records that focus arrived backward, so navigation begins from the end of the
 * text. getInstance hands out one lazily created instance shared by its callers.
 */
package app.text.links;

import android.text.Layout;
import android.text.NoCopySpan;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.MovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * A movement method that traverses links in the text buffer and scrolls if
 * necessary.
 */
public class ClickableMovementMethod extends ScrollingMovementMethod {
    /**
     * Zero-length span at offset 0 whose presence means focus came in backward; moveLinkSelection
     * checks it when no selection exists.
     */
    private static Object NO_COPY_MARKER = new NoCopySpan.Concrete();
    private static ClickableMovementMethod instance;
    private static final int MAX_SPAN_SCAN = 200;

    /**
     * CENTER clicks the selected link, UP moves to the previous link and DOWN to the next.
     */
    private static final int DIRECTION_CENTER = 1;
    private static final int DIRECTION_UP = 2;
    private static final int DIRECTION_DOWN = 3;

    /**
     * Returns true when it clicked or moved the selection; false lets the caller fall back to the
     * superclass scroll.
     */
    private boolean moveLinkSelection(int direction, TextView textView,
                                      Spannable spannable) {
        Layout layout = textView.getLayout();

        // Visible text spans from scrollY to scrollY plus view height minus vertical padding. For
        // example, scrollY 100, height 500 and padding 20 + 20 give a bottom of 560, and the lines
        // covering 100..560 are searched.
        int height = textView.getTotalPaddingTop()
                + textView.getTotalPaddingBottom();
        int topOfScreen = textView.getScrollY();
        int bottomOfScreen = textView.getHeight() + topOfScreen - height;
        int top = layout.getLineForVertical(topOfScreen);
        int bottom = layout.getLineForVertical(bottomOfScreen);
        int textTopOfScreen = layout.getLineStart(top);
        int textBottomOfScreen = layout.getLineEnd(bottom);
        ClickableSpan[] links = spannable.getSpans(textTopOfScreen, textBottomOfScreen, ClickableSpan.class);
        int rawStart = Selection.getSelectionStart(spannable);
        int rawEnd = Selection.getSelectionEnd(spannable);
        // Anchor and focus may be reversed (UP sets them that way), so they are reordered; with no
        // selection both are -1.
        int selectionStart = Math.min(rawStart, rawEnd);
        int selectionEnd = Math.max(rawStart, rawEnd);

        // With no selection but the backward-focus marker present, the selection collapses to the
        // text end.
        if (selectionStart < 0) {
            if (spannable.getSpanStart(NO_COPY_MARKER) >= 0) {
                selectionStart = selectionEnd = spannable.length();
            }
        }

        // A selection below or above the visible area collapses to equal values, which makes every
        // visible link a candidate below: UP then picks the last link, DOWN the first.
        if (selectionStart > textBottomOfScreen) {
            selectionStart = selectionEnd = Integer.MAX_VALUE;
        }

        if (selectionEnd < textTopOfScreen) {
            selectionStart = selectionEnd = -1;
        }

        switch (direction) {
            case DIRECTION_CENTER:
                // Clicks only when a non-empty selection overlaps exactly one ClickableSpan.
                if (selectionStart == selectionEnd) {
                    return false;
                }
                ClickableSpan[] span = spannable.getSpans(selectionStart, selectionEnd,
                        ClickableSpan.class);
                if (span.length != 1) {
                    return false;
                }
                span[0].onClick(textView);
                return true;
            case DIRECTION_UP:
                int bestStart, bestEnd;
                bestStart = bestEnd = -1;
                // Picks the link with the greatest end among those ending before selectionEnd, or
                // among all links if the selection is collapsed. With links [5,10) and [20,30) and
                // selection [20,30), only the first qualifies, giving selection 10..5.
                for (int i = 0; i < links.length; i++) {
                    int end = spannable.getSpanEnd(links[i]);

                    if (end < selectionEnd || selectionStart == selectionEnd) {
                        if (end > bestEnd) {
                            bestStart = spannable.getSpanStart(links[i]);
                            bestEnd = end;
                        }
                    }
                }

                if (bestStart >= 0) {
                    Selection.setSelection(spannable, bestEnd, bestStart);
                    return true;
                }
                break;

            case DIRECTION_DOWN:
                // Picks the link with the smallest start after selectionStart, or among all links
                // if collapsed; from selection [5,10) the link [20,30) is chosen.
                bestStart = bestEnd = Integer.MAX_VALUE;

                for (int i = 0; i < links.length; i++) {
                    int start = spannable.getSpanStart(links[i]);
                    if (start > selectionStart || selectionStart == selectionEnd) {
                        if (start < bestStart) {
                            bestStart = start;
                            bestEnd = spannable.getSpanEnd(links[i]);
                        }
                    }
                }

                // bestEnd stays at MAX_VALUE only when no link qualified.
                if (bestEnd < Integer.MAX_VALUE) {
                    Selection.setSelection(spannable, bestStart, bestEnd);
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean canSelectArbitrarily() {
        return true;
    }

    /**
     * down and right both step to the next link, left and up to the previous one, before falling
     * back to scrolling.
     */
    @Override
    public boolean down(TextView textView, Spannable spannable) {
        if (moveLinkSelection(DIRECTION_DOWN, textView, spannable)) {
            return true;
        }
        return super.down(textView, spannable);
    }

    @Override
    public boolean handleMovementKey(TextView widget, Spannable buffer,
                                     int keyCode, int movementMetaState, KeyEvent event) {
        switch (keyCode) {
            // Only an unmodified first key-down (repeat count 0) clicks; repeats and key-ups reach
            // the superclass.
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                if (KeyEvent.metaStateHasNoModifiers(movementMetaState)) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN
                            && event.getRepeatCount() == 0
                            && moveLinkSelection(DIRECTION_CENTER, widget, buffer)) {
                        return true;
                    }
                }
                break;
        }
        return super.handleMovementKey(widget, buffer, keyCode, movementMetaState,
                event);
    }

    public static MovementMethod getInstance() {
        if (instance == null) {
            instance = new ClickableMovementMethod();
        }
        return instance;
    }

    /**
     * New text starts with no selection and no backward-focus marker.
     */
    @Override
    public void initialize(TextView widget, Spannable text) {
        Selection.removeSelection(text);
        text.removeSpan(NO_COPY_MARKER);
    }

    @Override
    public boolean left(TextView textView, Spannable spannable) {
        if (moveLinkSelection(DIRECTION_UP, textView, spannable)) {
            return true;
        }
        return super.left(textView, spannable);
    }

    /**
     * The marker is placed only for FOCUS_BACKWARD, so the next UP or DOWN starts from the text
     * end.
     */
    @Override
    public void onTakeFocus(TextView view, Spannable text, int dir) {
        Selection.removeSelection(text);
        if ((dir & View.FOCUS_BACKWARD) != 0) {
            text.setSpan(NO_COPY_MARKER, 0, 0, Spannable.SPAN_POINT_POINT);
        } else {
            text.removeSpan(NO_COPY_MARKER);
        }
    }

    /**
     * Touch coordinates become layout coordinates by removing padding and adding scroll; with x
     * 50, left padding 10 and scrollX 30, x becomes 70 before mapping to a character offset. A hit
     * on a link consumes both DOWN and UP but clicks only on UP; a miss clears the selection and
     * lets the superclass scroll.
     */
    @Override
    public boolean onTouchEvent(TextView textView, Spannable spannable, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            int x = (int) motionEvent.getX();
            int y = (int) motionEvent.getY();
            x -= textView.getTotalPaddingLeft();
            y -= textView.getTotalPaddingTop();
            x += textView.getScrollX();
            y += textView.getScrollY();
            Layout layout = textView.getLayout();
            int line = layout.getLineForVertical(y);
            int offset = layout.getOffsetForHorizontal(line, x);
            ClickableSpan[] clickableSpans = spannable.getSpans(offset, offset, ClickableSpan.class);

            if (clickableSpans.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    clickableSpans[0].onClick(textView);
                }
                return true;
            } else {
                Selection.removeSelection(spannable);
            }
        }
        return super.onTouchEvent(textView, spannable, motionEvent);
    }

    @Override
    public boolean right(TextView textView, Spannable spannable) {
        if (moveLinkSelection(DIRECTION_DOWN, textView, spannable)) {
            return true;
        }
        return super.right(textView, spannable);
    }

    @Override
    public boolean up(TextView textView, Spannable spannable) {
        if (moveLinkSelection(DIRECTION_UP, textView, spannable)) {
            return true;
        }
        return super.up(textView, spannable);
    }
}
