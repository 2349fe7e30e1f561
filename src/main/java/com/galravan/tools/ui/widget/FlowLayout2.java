/*
 * Lays out children left to right and wraps them into rows. onMeasure rebuilds the shared lines
 * list: it measures each child, adds it to the current Line until the width would be exceeded,
 * then starts a new Line, and totals the row heights plus spacing and padding. onLayout walks the
 * same list top to bottom, centres each child vertically in its row and, when stretchLines is set,
 * widens the views of every row except the last. Because onLayout only reads the lines list, it
 * depends on the onMeasure pass that came before it.
 */
package com.galravan.tools.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.galravan.tools.R;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout2 extends ViewGroup
{
    private int horizontalSpacing;
    private int verticalSpacing;
    private List<Line> lines = new ArrayList<Line>();
    private boolean stretchLines = true;

    public FlowLayout2(Context context)
    {
        this(context, null);
    }

    public FlowLayout2(Context context, AttributeSet attributeSet)
    {
        this(context, attributeSet, 0);
    }

    /**
     * initSpacing must run before parseAttributes, so that attributes left unset fall back to the
     * 10dp defaults.
     */
    public FlowLayout2(Context context, AttributeSet attributeSet, int defStyle)
    {
        super(context, attributeSet, defStyle);
        initSpacing(context);
        parseAttributes(context, attributeSet);
    }

    public static int dpToPx(Context context, float dp)
    {
        return (int) DensityUtils.applyDimension(context,TypedValue.COMPLEX_UNIT_DIP, dp);
    }

    /**
     * A single row. maxWidth is the width limit minus horizontal padding, and usedWidth includes
     * the spacing between the views already placed.
     */
    public class Line
    {
        private int usedWidth;
        private int maxHeight;
        private int maxWidth;
        private int nextWidth;
        private List<View> views = new ArrayList<View>();

        public Line(int widthLimit)
        {
            maxWidth = widthLimit - getPaddingLeft() - getPaddingRight();
        }

        /**
         * Stores the candidate total in nextWidth, which addView commits on success; spacing is
         * added only before a view that is not first. Example: maxWidth 300, spacing 10, used 200
         * and width 95 give 305, so the view is rejected.
         */
        private boolean wouldExceed(int width)
        {
            if (views.size() == 0)
            {
                nextWidth = usedWidth + width;
            }
            else
            {
                nextWidth = usedWidth + horizontalSpacing + width;
            }
            return nextWidth > maxWidth;
        }

        /**
         * An empty line accepts any view, even one wider than maxWidth.
         */
        public boolean addView(View view)
        {
            int width = view.getMeasuredWidth();
            if (wouldExceed(width) && views.size() > 0)
            {
                return false;
            }
            views.add(view);
            usedWidth = nextWidth;
            int height = view.getMeasuredHeight();
            maxHeight = maxHeight < height ? height : maxHeight;
            return true;
        }
        public void layoutViews(boolean stretchWidth, int top)
        {
            if (views.size() == 0)
            {
                return;
            }
            int x = getPaddingLeft();
            int y;
            int count = views.size();
            // Integer division leaves the remainder unused at the right: maxWidth 300, used 270
            // and 4 views give 7 px each, with 2 px left over.
            int averageIncrease = (maxWidth - usedWidth) / count;
            for (int i = 0; i < count; i++)
            {
                View view = views.get(i);
                int viewWidth = view.getMeasuredWidth();

                int viewHeight = view.getMeasuredHeight();
                if (stretchWidth && averageIncrease > 0)
                {
                    viewWidth += averageIncrease;
                    // Re-measuring is only needed when the width actually grows; a line holding a
                    // single oversized view has a negative increase and is not stretched.
                    if (averageIncrease > 0)
                    {
                        view.measure(MeasureSpec.makeMeasureSpec(viewWidth, MeasureSpec.EXACTLY),
                                MeasureSpec.makeMeasureSpec(viewHeight, MeasureSpec.EXACTLY));
                    }
                }
                // Centres the view in its row with rounding: maxHeight 50 and viewHeight 35 give
                // 7.5 + 0.5 = 8 px below top.
                y = (int) ((maxHeight - viewHeight) / 2d + 0.5d) + top;
                view.layout(x, y, x + viewWidth, y + viewHeight);
                // Advances by the possibly stretched width, so stretched views stay spaced
                // horizontalSpacing apart.
                x += viewWidth + horizontalSpacing;
            }
        }

        public static int getMaxHeight(Line line)
        {
            return line.maxHeight;
        }
    }

    // attr is an index into R.styleable.FlowLayout
    private void readAttribute(int attr, TypedArray typedArray)
    {
        if (attr == 9)
        {
            horizontalSpacing = typedArray.getDimensionPixelOffset(attr, horizontalSpacing);
        }
        else if (attr == 11)
        {
            verticalSpacing = typedArray.getDimensionPixelOffset(attr, verticalSpacing);
        }
        else if (attr == 10)
        {
            stretchLines = typedArray.getBoolean(attr, stretchLines);
        }
    }

    private void parseAttributes(Context context, AttributeSet attributeSet)
    {
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.FlowLayout);
        int attrQuantity = typedArray.getIndexCount();
        for (int i = 0; i < attrQuantity; i++)
        {
            readAttribute(typedArray.getIndex(i), typedArray);
        }
        // Recycling returns the TypedArray to the framework pool; it must not be read after this
        // line.
        typedArray.recycle();
    }

    private void initSpacing(Context context)
    {
        horizontalSpacing = dpToPx(context, 10f);
        verticalSpacing = dpToPx(context, 10f);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        int y = getPaddingTop();
        int lineQuantity = lines.size();
        for (int i = 0; i < lineQuantity; i++)
        {
            Line line = lines.get(i);
            // The last row keeps its natural widths, so a short final row is not spread across the
            // full width.
            if (stretchLines && i != lineQuantity - 1)
            {
                line.layoutViews(true, y);
            }
            else
            {
                line.layoutViews(false, y);
            }
            // Rows are stacked using the same height and spacing that onMeasure summed, so the
            // laid-out content matches the measured height.
            y += Line.getMaxHeight(line) + verticalSpacing;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Measure can run several times per layout, so rows are rebuilt from scratch on each pass.
        lines.clear();
        Line line = new Line(widthSize);
        int count = getChildCount();
        for (int i = 0; i < count; i++)
        {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            boolean added = line.addView(child);
            if (!added)
            {
                // A rejected child starts a new Line; an empty Line accepts any view, so that
                // second addView cannot fail.
                lines.add(line);
                line = new Line(widthSize);
                line.addView(child);
            }
        }
        // Adds the final open row. With no children this is one empty row of height zero, and the
        // measured height is just the padding.
        if (!lines.contains(line))
        {
            lines.add(line);
        }
        int totalHeight = 0;
        int lineCount = lines.size();
        for (int i = 0; i < lineCount; i++)
        {
            totalHeight += Line.getMaxHeight(lines.get(i));
            if (i != lineCount - 1)
            {
                totalHeight += verticalSpacing;
            }
        }
        totalHeight = getPaddingTop() + totalHeight + getPaddingBottom();
        // In both AT_MOST and UNSPECIFIED modes the content height is used as is, without being
        // clamped to the given size.
        if (heightMode != MeasureSpec.EXACTLY)
        {
            heightSize = totalHeight;
        }
        setMeasuredDimension(widthSize, heightSize);
    }

    public static int getHorizontalSpacing(FlowLayout2 flowLayout)
    {
        return flowLayout.horizontalSpacing;
    }
}
