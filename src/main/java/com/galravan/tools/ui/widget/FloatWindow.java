/*
 * Shows one draggable overlay view above other windows through the WindowManager. show() inflates
 * the layout, builds the LayoutParams and attaches a touch listener. The listener moves the window
 * by a third of the finger offset, and on release it either reports a click or snaps the window to
 * the left or right screen edge. windowManager also serves as the attached flag: hide, unhide,
 * setStatusText and resetPosition do nothing while it is null, which is the case before show,
 * after remove, or after an add that left the view detached. The static accessors let the
 * anonymous listener reach the instance fields.
 */
package com.galravan.tools.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.galravan.tools.R;

public class FloatWindow
{
    public WindowManager.LayoutParams layoutParams;
    private View floatView;
    private WindowManager windowManager;
    private int screenHeight = 0;
    private int screenWidth = 0;
    private Context context;
    public static FloatWindow instance;
    private View.OnClickListener clickListener;

    public FloatWindow(Context context)
    {
        this.context = context;
    }

    /**
     * Later calls ignore ctx and return the instance built with the first caller's context.
     */
    public static FloatWindow getInstance(Context ctx)
    {
        if (instance == null)
        {
            instance = new FloatWindow(ctx);
        }
        return instance;
    }

    /**
     * Clears both fields after removing the view, so the next show() inflates a fresh view and
     * fetches the WindowManager again.
     */
    public void remove()
    {
        if (windowManager != null)
        {
            if (floatView != null)
            {
                windowManager.removeViewImmediate(floatView);
                floatView = null;
                windowManager = null;
            }
        }
    }

    public void show()
    {
        // Without a remove() in between, the already attached view is reused; addView then throws,
        // and since the view still has a parent the catch below leaves windowManager set.
        if (floatView == null)
        {
            floatView = LayoutInflater.from(context)
                    .inflate(R.layout.layout_floatview, null);
        }
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        screenHeight = windowManager.getDefaultDisplay().getHeight();
        screenWidth = windowManager.getDefaultDisplay().getWidth();
        layoutParams = new WindowManager.LayoutParams();

        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        // The overlay never takes key focus, and touches outside its bounds pass to the windows
        // behind it.
        layoutParams.flags =
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        int type;
        // From Android O on, overlays above other apps must use TYPE_APPLICATION_OVERLAY; older
        // releases use TYPE_SYSTEM_ALERT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }
        else
        {
            type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        layoutParams.type = type;
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // With LEFT|TOP gravity, x and y are pixel offsets from the top-left corner, which the
        // drag and snap arithmetic below relies on.
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        int displayWidth = context.getResources().getDisplayMetrics().widthPixels;
        int displayHeight = context.getResources().getDisplayMetrics().heightPixels;
        // Example: displayHeight and screenHeight both 1920 give y = 1920 - 1536 = 384, one fifth
        // down. x starts at the full width, the same value the right-edge snap uses.
        layoutParams.y = displayHeight - screenHeight * 4 / 5;
        layoutParams.x = displayWidth;
        floatView.setBackgroundColor(Color.TRANSPARENT);
        floatView.setVisibility(View.VISIBLE);

        floatView.setOnTouchListener(new View.OnTouchListener()
        {
            // downX/downY are the press point inside the view, startX/startY the window position
            // when the gesture began, and moved marks a drag in progress.
            public float downX;
            public float downY;
            public int startX;
            public int startY;
            public int moved = 0;

            @Override
            public boolean onTouch(View v, MotionEvent e)
            {
                int action = e.getAction();
                float x = e.getX();
                float y = e.getY();
                // The start position is captured only while no drag is under way, so every event
                // before the first move keeps it current.
                if (moved == 0)
                {
                    startX = layoutParams.x;
                    startY = layoutParams.y;
                }
                if (action == MotionEvent.ACTION_DOWN)
                {
                    downX = x;
                    downY = y;
                }
                else if (action == MotionEvent.ACTION_MOVE)
                {
                    // The cast applies before the division, so a 30 px offset moves the window 10
                    // px, -5 px moves it -1, and offsets under 3 px move nothing.
                    layoutParams.x += (int) (x - downX) / 3;
                    layoutParams.y += (int) (y - downY) / 3;
                    moved = 1;
                    getWindowManager(FloatWindow.this).updateViewLayout(getFloatView(FloatWindow.this),
                            layoutParams);
                }
                else if (action == MotionEvent.ACTION_UP)
                {
                    int endx = layoutParams.x;
                    int endy = layoutParams.y;

                    // A release within 20 px of the start on both axes counts as a tap; for
                    // example, a drift of 15 and 8 px still fires the click listener.
                    if ((Math.abs(startX - endx) <= 20) && (Math.abs(startY - endy) <= 20))
                    {
                        if (getClickListener(FloatWindow.this) != null)
                        {
                            getClickListener(FloatWindow.this).onClick(getFloatView(FloatWindow.this));
                        }
                        moved = 0;
                    }
                    else
                    {
                        {
                            // Example with screenWidth 1080: a release at x 500 snaps to 0, and
                            // one at x 600 snaps to 1080.
                            if (layoutParams.x < getScreenWidth(FloatWindow.this) / 2)
                            {
                                layoutParams.x = 0;
                            }
                            else
                            {
                                layoutParams.x = getScreenWidth(FloatWindow.this);
                            }
                            getWindowManager(FloatWindow.this).updateViewLayout(
                                    getFloatView(FloatWindow.this), layoutParams);
                            moved = 0;
                        }

                    }
                }
                // Consuming every event keeps the view's own click handling from running, so taps
                // reach clickListener only through the branch above.
                return true;
            }

        });
        // If addView fails and the view is not attached, windowManager is cleared so later calls
        // skip the view.
        try
        {
            windowManager.addView(floatView, layoutParams);
        }
        catch (Exception e)
        {
            if (floatView.getParent() == null)
            {
                windowManager = null;
            }
        }


    }

    /**
     * GONE only hides the view, which stays attached to the window manager, so unhide() can show
     * it again.
     */
    public void hide()
    {
        if (windowManager != null)
        {
            if (floatView != null)
            {
                if (floatView.isShown())
                {
                    floatView.setVisibility(View.GONE);
                }
            }
        }
    }

    public void setClickListener(View.OnClickListener clickListener)
    {
        this.clickListener = clickListener;
    }

    public static View.OnClickListener getClickListener(FloatWindow floatWindow)
    {
        return floatWindow.clickListener;
    }

    public static View getFloatView(FloatWindow floatWindow)
    {
        return floatWindow.floatView;
    }

    public static WindowManager getWindowManager(FloatWindow floatWindow)
    {
        return floatWindow.windowManager;
    }

    public static int getScreenWidth(FloatWindow floatWindow)
    {
        return floatWindow.screenWidth;
    }

    public void unhide()
    {
        if (windowManager != null)
        {
            if (floatView != null)
            {
                if (!floatView.isShown())
                {
                    floatView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private TextView statusText = null;

    /**
     * The label is looked up again on each call and is updated only while the view is shown, so
     * text set while hidden is dropped.
     */
    public void setStatusText(String text)
    {
        if (windowManager != null)
        {
            if (floatView != null)
            {
                if (floatView.isShown())
                {
                    statusText = (TextView) floatView.findViewById(R.id.condstext);
                    statusText.setText(text);
                }
            }
        }
    }

    public void resetPosition()
    {
        if (windowManager != null)
        {
            // These are fixed pixel coordinates and do not scale with the screen size, unlike the
            // start position in show().
            layoutParams.y = 720;
            layoutParams.x = 480;
            windowManager.updateViewLayout(floatView, layoutParams);
        }
    }
}
