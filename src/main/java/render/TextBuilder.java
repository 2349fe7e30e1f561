/*
 * Gathers text and the settings for drawing it behind chainable setters and plain getters. The
 * settings are size, stroke width and colour, paint style, font id, shadow, and a ColorValue
 * shade. The text is fixed at construction, either taken as a string or copied from a TextView or
 * EditText; every other setting keeps its default until set.
 */
package render;

import android.graphics.Paint;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.FontRes;

/**
 * Defaults are size 50, stroke width 20, opaque black text (ARGB 0xff000000) and stroke colour 0,
 * which is fully transparent. Style is FILL and font id is 0. The shadow has zero radius and
 * offsets with an opaque white colour, and the shade is zero.
 */
public class TextBuilder {

    /**
     * 文字
     */
    private String text;
    /**
     * 文字大小
     */
    private int textSize = 50;

    /**
     * 边框宽度
     */
    private double strokeWidth = 20;

    /**
     * 文字颜色
     */
    @ColorInt
    private int textColor = 0xff000000;
    /**
     * 边框颜色
     */
    @ColorInt
    private int strokeColor = 0;
    /**
     * 画笔风格
     */
    private Paint.Style style = Paint.Style.FILL;
    /**
     * 字体id
     */
    @FontRes
    private int fontId = 0;

    /**
     * 阴影半径
     */
    private float shadowRadius;
    /**
     * x偏移
     */
    private float shadowDx;
    /**
     * y偏移
     */
    private float shadowDy;
    /**
     * 阴影颜色
     */
    @ColorInt
    private int shadowColor = 0xFFFFFFFF;


    /**
     * Each builder starts with its own zero shade. The setShade* methods change whichever
     * ColorValue is held, which after setShade or the two-argument constructor is the caller's
     * object.
     */
    private ColorValue shade = new ColorValue(0, 0, 0);

    /**
     * 构造
     *
     * @param view 输入控件
     */
    public TextBuilder(TextView view) {
        // Copies the view's current text as a String, so later edits to the view are not seen; a
        // null view throws.
        setTextFromView(view);
    }

    /**
     * 构造
     *
     */
    public TextBuilder(String text) {
        this.text = text;
    }
    public TextBuilder(String text, ColorValue shade) {
        this.text = text;
        this.shade = shade;
    }

    /**
     * 构造
     *
     * @param editText 输入控件
     */
    public TextBuilder(EditText editText) {
        setTextFromEditText(editText);
    }

    /**
     * 获取文本控件的值
     *
     * @param editText EditText
     */
    private void setTextFromEditText(EditText editText) {
        // toString takes a snapshot; the builder does not follow later typing in the field.
        text = editText.getText().toString();
    }

    /**
     * 获取文本控件的值
     *
     * @param textView TextView
     */
    private void setTextFromView(TextView textView) {
        text = textView.getText().toString();
    }

    public float getShadowDx() {
        return shadowDx;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public ColorValue getShade() {
        return shade;
    }

    public String getText() {
        return text;
    }

    public int getTextSize() {
        return textSize;
    }

    public int getFontId() {
        return fontId;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getShadowRadius() {
        return shadowRadius;
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public float getShadowDy() {
        return shadowDy;
    }

    public double getStrokeWidth() {
        return strokeWidth;
    }

    public Paint.Style getStyle() {
        return style;
    }






    /**
     * Replaces the held shade object; the previous one is no longer changed by the setShade*
     * methods.
     */
    public TextBuilder setShade(ColorValue value) {
        shade = value;
        return this;
    }

    public TextBuilder setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        return this;
    }


    public TextBuilder setShadeFirst(double first) {
        shade.setFirst(first);
        return this;
    }

    public TextBuilder setShadeSecond(double second) {
        shade.setSecond(second);
        return this;
    }

    public TextBuilder setTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }

    public TextBuilder setShadeThird(double third) {
        shade.setThird(third);
        return this;
    }

    public TextBuilder setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    /**
     * Sets all four shadow values together; no setter changes just one of them.
     */
    public TextBuilder setShadow(float shadowRadius, float shadowDx, float shadowDy, @ColorInt final int shadowColor) {
        this.shadowRadius = shadowRadius;
        this.shadowDx = shadowDx;
        this.shadowDy = shadowDy;
        this.shadowColor = shadowColor;
        return this;
    }

    public TextBuilder setFontId(@FontRes int fontId) {
        this.fontId = fontId;
        return this;
    }

    /**
     * Stored as a double, unlike the int text size; no range is checked.
     */
    public TextBuilder setStrokeWidth(double strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }

    public TextBuilder setStyle(Paint.Style style) {
        this.style = style;
        return this;
    }
}
