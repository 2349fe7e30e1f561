/*
 * Builds GradientDrawable shapes (solid fill, optional stroke, uniform or per-corner radii) and
 * wraps pairs of them in StateListDrawables that switch background color while pressed. The
 * selector builders create one shape in the normal color and one in the press color, then register
 * them under the not-pressed and pressed states. Radii arrays follow
 * GradientDrawable.setCornerRadii: eight values, an x/y pair per corner, in the order top-left,
 * top-right, bottom-right, bottom-left.
 */
package com.galravan.tools.utils;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

public class DrawableUtils {

    /**
     * 创建具有不一致角度的按钮背景（通用）
     *
     * @param radii       半径数组
     * @param color       按钮背景颜色
     * @param pressColor  按钮按下颜色
     * @return 返回按钮背景的选择器状态列表
     */
    public static StateListDrawable createRadiiSelector(float[] radii, final int color, final int pressColor) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        Drawable normalDrawable = createShapeWithRadii(color,radii);
        // Two separate shapes are needed because each carries its own fill color; both receive the
        // same radii.
        Drawable pressedDrawable = createShapeWithRadii(pressColor,radii);
        // 添加未按下状态的背景
        stateListDrawable.addState(new int[]{-android.R.attr.state_pressed}, normalDrawable);
        // The two state specs are mutually exclusive, so the view draws the first shape when not
        // pressed and this one while pressed.
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
        return stateListDrawable;
    }

    /**
     * 返回一个空的选择器状态列表（占位）
     *
     * @return 返回空的选择器状态列表
     */
    public static StateListDrawable createStubSelector(final float radius, final int color, final int pressColor, int paddingH, int paddingV) {
        // Returns an empty StateListDrawable whatever arguments are passed.
        StateListDrawable stateListDrawable = new StateListDrawable();
        return stateListDrawable;
    }

    /**
     * 创建具有不一致角度的按钮背景（分部）
     *
     * @param radius      按钮背景的圆角半径
     * @param color       按钮背景颜色
     * @param pressColor  按钮按下颜色
     * @param cornerType  按钮的角类型：
     *                    0 - 底角矩形
     *                    1 - 顶角矩形
     *                    -1 - 固定角矩形
     *                    -2 - 统一圆角矩形
     * @return 返回按钮背景的选择器状态列表
     */
    public static StateListDrawable createCornerSelector(float radius, int color, int pressColor, int cornerType) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        // Any cornerType other than 0, 1, -1 or -2 leaves both drawables null when they are added
        // to the states below.
        Drawable normalDrawable = null;
        Drawable pressedDrawable = null;
        if (cornerType == 0) { // 底角矩形
            // Only the last pair is non-zero, so only the bottom-left corner is rounded.
            normalDrawable = createShapeWithRadii(color, new float[]{0, 0, 0, 0, 0, 0, radius, radius});
            pressedDrawable = createShapeWithRadii(pressColor, new float[]{0, 0, 0, 0, 0, 0, radius, radius});
        } else if (cornerType == 1) { // 顶角矩形
            // {r,r,r,r,0,0,0,0} rounds the top-left and top-right corners.
            normalDrawable = createShapeWithRadii(color, new float[]{radius, radius, radius, radius, 0, 0, 0, 0});
            pressedDrawable = createShapeWithRadii(pressColor, new float[]{radius, radius, radius, radius, 0, 0, 0, 0});
        } else if (cornerType == -1) { // 固定角
            // The last four values are set, so bottom-right and bottom-left are rounded while both
            // top corners stay square.
            normalDrawable = createShapeWithRadii(color, new float[]{0, 0, 0, 0, radius, radius, radius, radius});
            pressedDrawable = createShapeWithRadii(pressColor, new float[]{0, 0, 0, 0, radius, radius, radius, radius});
        }else if(cornerType == -2){
            // One radius for all four corners, applied through setCornerRadius instead of a radii
            // array.
            normalDrawable = createRoundedRect(color,radius);
            pressedDrawable = createRoundedRect(pressColor,radius);
        }
        // 添加未按下状态的背景
        stateListDrawable.addState(new int[]{-android.R.attr.state_pressed}, normalDrawable);
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
        return stateListDrawable;
    }

    /**
     * A corner whose pair is 0 stays square; radii must hold eight values.
     */
    public static Drawable createShapeWithRadii(int color, float[] radii) {
        GradientDrawable shapeDrawable = new GradientDrawable();
        shapeDrawable.setCornerRadii(radii);
        shapeDrawable.setColor(color);
        return shapeDrawable;
    }


    public static Drawable createStrokedShape(int color, float[] radii, int strokeWidth, int strokeColor) {
        GradientDrawable shapeDrawable = new GradientDrawable();
        shapeDrawable.setCornerRadii(radii);
        // strokeWidth is in pixels, not dp.
        shapeDrawable.setStroke(strokeWidth, strokeColor); // 设置描边宽度和颜色
        shapeDrawable.setColor(color); // 设置填充颜色
        return shapeDrawable;
    }


    public static Drawable createRoundedRect(int color, float radius) {
        GradientDrawable shapeDrawable = new GradientDrawable();
        // Applies the same radius to every corner.
        shapeDrawable.setCornerRadius(radius);
        shapeDrawable.setColor(color);
        return shapeDrawable;
    }


    /**
     * 创建按钮背景（占位图），返回的状态列表不含任何状态
     *
     * @param radius            按钮背景的圆角半径
     * @param color             按钮背景颜色
     * @param pressColor        按钮按下后的按钮背景颜色
     * @param isConsistentCorners 为false时创建颜色Drawable（不添加到状态列表）
     * @return 返回按钮背景的选择器状态列表
     */
    public static StateListDrawable createPlaceholderSelector(float radius, int color, int pressColor, boolean isConsistentCorners) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        if (!isConsistentCorners) {
            ColorDrawable normalDrawable = new ColorDrawable(color);
            ColorDrawable pressedDrawable = new ColorDrawable(pressColor);
        }
        return stateListDrawable;
    }

}
