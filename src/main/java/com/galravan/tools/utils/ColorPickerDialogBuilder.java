/*
 * Assembles a colour-picker AlertDialog. The constructor puts a ColorPickerView into a vertical
 * LinearLayout that is already set as the dialog's view. Chained setters either forward at once to
 * the picker or dialog builder, or just record flags. create() reads those flags once to append
 * the lightness slider, alpha slider, hex field and preview row, in that order, before building
 * the dialog. Up to five initial colours live in a fixed array whose first empty slot decides
 * which colour seeds these extras. Positive buttons hand the picker's current colour and all its
 * colours to a ColorPickerClickListener, and flag setters only count when called before create().
 */
package com.galravan.tools.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import com.galravan.tools.R;
import com.flask.colorpicker.OnColorChangedListener;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.renderer.ColorWheelRenderer;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputLayout;

import com.flask.colorpicker.slider.AlphaSlider;
import com.flask.colorpicker.slider.LightnessSlider;

public class ColorPickerDialogBuilder {

    /**
     * Views created here or in create(); the sliders, edit field and preview stay null unless
     * their flag is on when create() runs.
     */
    private AlertDialog.Builder dialogBuilder;
    private LinearLayout rootLayout;
    private ColorPickerView colorPickerView;
    private LightnessSlider lightnessSlider;
    private EditText colorEditText;
    private LinearLayout previewLayout;
    private AlphaSlider alphaSlider;

    /**
     * Defaults are both sliders and borders on, with the hex field and preview off; create() reads
     * these once.
     */
    private boolean showLightness = true;
    private boolean showAlpha = true;
    private boolean showBorder = true;
    private boolean showEdit = false;
    private boolean showPreview = false;
    
    /**
     * Number of preview swatches, kept within 1 to 5 by setColorCount and reset to 1 when the
     * preview is switched off.
     */
    private int colorCount = 1;
    /**
     * Pixel sizes read from dimension resources in the constructor and used as the root layout's
     * side and top padding.
     */
    private int sliderMargin = 0;
    private int marginTop = 0;

    /**
     * Five slots, one per supported colour; null marks an unused slot, and indexOfFirstNull relies
     * on the first null to tell how many are filled.
     */
    private Integer[] initialColors = new Integer[]{null, null, null, null, null};

    private ColorPickerDialogBuilder(Context context) {
        // Passes theme 0, leaving the choice of theme to the dialog builder's default handling.
        this(context, 0);
    }

    private ColorPickerDialogBuilder(Context context, int theme) {

        // Dimensions are read first because the padding set below uses them.
        this.sliderMargin = getDimenPixels(context, R.dimen.default_slider_margin);
        this.marginTop = getDimenPixels(context, R.dimen.default_margin_top);

        this.dialogBuilder = new MaterialAlertDialogBuilder(context, theme);
        this.rootLayout = new LinearLayout(context);
        this.rootLayout.setOrientation(LinearLayout.VERTICAL);
        this.rootLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        this.rootLayout.setPadding(sliderMargin, marginTop, sliderMargin, 0);

        // Height 0 with weight 1 makes the picker fill whatever vertical space is left over by the
        // sliders and fields that create() adds later.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                0
        );
        params.weight = 1;

        colorPickerView = new ColorPickerView(context);
        rootLayout.addView(colorPickerView, params);
        // The layout is attached now; views that create() adds later still show up because the
        // dialog holds this same layout object.
        dialogBuilder.setView(rootLayout);
    }

    /**
     * 用于颜色选择器
     */
    public static ColorPickerDialogBuilder with(Context context) {
        return new ColorPickerDialogBuilder(context);
    }

    /** The flower-wheel picker with a hex field that LED字幕 and 手持弹幕 show for their colours. */
    public static void pick(Context context, String title, int initial, java.util.function.IntConsumer onPicked) {
        // Fixed setup for a flower-style wheel at density 12 with the hex field on and alpha off,
        // so the field takes 7 characters; confirm passes only the selected colour to onPicked,
        // and cancel does nothing beyond closing the dialog.
        with(context)
                .setTitle(title)
                .setInitialColor(initial)
                .setRenderer(ColorPickerView.WHEEL_TYPE.FLOWER)
                .setDensity(12)
                .setPositiveButton(context.getString(R.string.确定), (di, color, integers) -> onPicked.accept(color))
                .setNegativeButton(context.getString(R.string.取消), (di, i) -> {
                })
                .setShowEdit(true)
                .setShowAlpha(false)
                .setColorEditTextColor(context.getResources().getColor(R.color.editTextColor))
                .create()
                .show();
    }

    /**
     * 主题
     */
    public static ColorPickerDialogBuilder withTheme(Context context, int theme) {
        return new ColorPickerDialogBuilder(context, theme);
    }

    /**
     * Sets the initial selected colors.
     */
    public ColorPickerDialogBuilder setColors(int[] initialColors) {
        // Copies at most five entries; extra input is ignored, and slots past the input's length
        // keep whatever they held, such as a colour from setInitialColor.
        for (int i = 0; i < initialColors.length && i < this.initialColors.length; i++) {
            this.initialColors[i] = initialColors[i];
        }
        return this;
    }

    private static int getDimenPixels(Context context, int resId) {
        // Adding 0.5 before the int cast rounds the pixel size to the nearest whole number, e.g.
        // 10.6 becomes 11 and 10.4 becomes 10.
        return (int) (context.getResources().getDimension(resId) + 0.5f);
    }

    /**
     * 设置密度
     */
    public ColorPickerDialogBuilder setDensity(int density) {
        // Forwarded to the picker at once rather than stored, so it does not depend on create()
        // being called afterwards.
        colorPickerView.setDensity(density);
        return this;
    }
    public ColorPickerDialogBuilder setInitialColor(int newColor) {
        // Fills only slot 0; the other slots keep their values.
        this.initialColors[0] = newColor;
        return this;
    }

    /**
     * Disables alpha slider, leaving only the lightness slider
     */
    public ColorPickerDialogBuilder useLightnessOnly() {
        // These presets only set the two slider flags, so a later setShowAlpha or setShowLightness
        // call before create() overrides them.
        this.showLightness = true;
        this.showAlpha = false;
        return this;
    }
    /**
     * Disables lightness slider, leaving only the alpha slider
     */
    public ColorPickerDialogBuilder useAlphaOnly()
    {
        this.showLightness = false;
        this.showAlpha = true;
        return this;
    }

    /**
     * Disables alpha and lightness sliders
     */
    public ColorPickerDialogBuilder disableSliders() {
        this.showLightness = false;
        this.showAlpha = false;
        return this;
    }


    /**
     * 添加取消按钮
     * @param textId 按钮文字
     * @param listener 点击回调
     */
    public ColorPickerDialogBuilder setNegativeButtonRes(
            @StringRes int textId,
            DialogInterface.OnClickListener listener
    ) {
        dialogBuilder.setNegativeButton(textId, listener);
        return this;
    }

    /**
     * 设置编辑框文字颜色
     */
    public ColorPickerDialogBuilder setColorEditTextColor(@ColorInt int colorEdit) {
        colorPickerView.setColorEditTextColor(colorEdit);
        return this;
    }

    /**
     * 取消按钮
     */
    public ColorPickerDialogBuilder setNegativeButton(
            CharSequence text,
            DialogInterface.OnClickListener listener
    ) {
        dialogBuilder.setNegativeButton(text, listener);
        return this;
    }

    /**
     * Builds the AlertDialog instance
     */
    public AlertDialog create() {

        // The dialog builder's context, which carries its theme, is used for every view built or
        // inflated below.
        Context context = dialogBuilder.getContext();

        // With only slot 0 filled, the first null is at index 1, so the picker is given index 1/2
        // = 0.
        colorPickerView.setInitialColors(initialColors, indexOfFirstNull(initialColors));

        // The same border flag is also passed on to each slider created below.
        colorPickerView.setShowBorder(showBorder);

        // Sliders are built here rather than in the constructor so the flags from the chained
        // setters are honoured; each gets the full width and a height from the slider-height
        // dimension.
        if (showLightness) {
            LinearLayout.LayoutParams sliderLayoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    getDimenPixels(context, R.dimen.default_slider_height)
            );
            //设置明暗
            lightnessSlider = new LightnessSlider(context);
            lightnessSlider.setLayoutParams(sliderLayoutParams);
            rootLayout.addView(lightnessSlider);
            // The slider is registered with the picker and then seeded from the same slot the
            // picker selects.
            colorPickerView.setLightnessSlider(lightnessSlider);
            lightnessSlider.setColor(getSelectedColor(initialColors));
            lightnessSlider.setShowBorder(showBorder);
        }

        // Same steps as for the lightness slider; being added after it, the alpha slider sits
        // below it.
        if (showAlpha) {
            LinearLayout.LayoutParams sliderLayoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    getDimenPixels(context, R.dimen.default_slider_height)
            );
            //设置透明度
            alphaSlider = new AlphaSlider(context);
            alphaSlider.setLayoutParams(sliderLayoutParams);
            rootLayout.addView(alphaSlider);
            colorPickerView.setAlphaSlider(alphaSlider);
            alphaSlider.setColor(getSelectedColor(initialColors));
            alphaSlider.setShowBorder(showBorder);
        }

        if (showEdit) {
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Leaves 8 dp above and below the field and none at the sides.
            linearParams.setMargins(
                    DialogUtils.dpToPx(context, 0f),
                    DialogUtils.dpToPx(context, 8f),
                    DialogUtils.dpToPx(context, 0f),
                    DialogUtils.dpToPx(context, 8f)
            );

            View editCard = View.inflate(context, R.layout.color_edit, null);

            TextInputLayout til = (TextInputLayout) editCard.findViewById(R.id.textInputLayout);
            colorEditText = (EditText) editCard.findViewById(R.id.textInputEditText);

            colorEditText.setFilters(new InputFilter[] { new InputFilter.AllCaps() });
            colorEditText.setSingleLine();
            colorEditText.setVisibility(View.GONE);

            // The hex field's maximum length depends on whether alpha digits are shown: 9
            // characters with alpha, 7 without.
            int characterCount = this.showAlpha ? 9 : 7;
            colorEditText.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(characterCount)});


            // 添加编辑布局到界面

            rootLayout.addView(til, linearParams);

            // Seeds the field with the starting colour in hex, including alpha only when the alpha
            // flag is on, so the text fits the length limit above.
            colorEditText.setText(com.flask.colorpicker.Utils.getHexString(
                    getSelectedColor(initialColors),
                    this.showAlpha
                )
            );

            colorPickerView.setColorEdit(colorEditText);
        }


        // Turned on by setShowPreview or by setColorCount with more than one colour.
        if(showPreview) {
            previewLayout = (LinearLayout)View.inflate(context, R.layout.color_preview, null);
            previewLayout.setVisibility(View.GONE);
            rootLayout.addView(previewLayout);

            if(initialColors.length != 0) {
                // Adds one swatch per filled slot, up to colorCount, and stops at the first empty
                // slot; e.g. colorCount 3 with slots [red, blue, null, …] adds two swatches.
                for(int i = 0; i < initialColors.length && i < colorCount; i++) {
                    if(initialColors.length <= i || null == initialColors[i]) {
                        break;
                    }
                    LinearLayout colorHolder = (LinearLayout)View.inflate(context, R.layout.color_selector, null);
                    ImageView image = (ImageView)colorHolder.findViewById(R.id.image_preview);
                    image.setImageDrawable(new ColorDrawable(initialColors[i]));
                    previewLayout.addView(colorHolder);
                }
            } else {
                ImageView image = (ImageView)View.inflate(context, R.layout.color_selector, null);
                image.setImageDrawable(new ColorDrawable(Color.WHITE));
            }
            // The row is made visible once its swatches are in place; the picker then gets it
            // along with the same start index used for its initial colours.
            previewLayout.setVisibility(View.VISIBLE);
            colorPickerView.setColorPreview(previewLayout, indexOfFirstNull(initialColors));

        }

        
        // Builds the dialog from the layout that now holds every view added above.
        return dialogBuilder.create();
    }

    private void notifyColorSelected(DialogInterface dialog, com.flask.colorpicker.builder.ColorPickerClickListener onColorSelectedListener) {
        // Reads the picker at click time, so the listener gets whatever the user last chose rather
        // than the initial colours.
        onColorSelectedListener.onClick(
                dialog,
                colorPickerView.getSelectedColor(),
                colorPickerView.getAllColors()
        );
    }

    /**
     * With slots [a, b, c, null, null] the first null is at 3, giving index 1 and colour b; with
     * all five filled it gives 5/2 = 2 and colour c. The chosen slot must hold a colour, since
     * unboxing a null slot throws NullPointerException.
     */
    private int getSelectedColor(Integer[] colors) {
        Integer firstNullIndex = indexOfFirstNull(colors);
        return firstNullIndex == null ? -1 : colors[firstNullIndex];
    }

    /**
     * @param colors colors
     * @return 第一个空位对应的下标(下标的一半), 没有空位时为长度的一半
     */
    private Integer indexOfFirstNull(Integer[] colors) {
        // Returns half the position of the first null, rounded down, so positions 0 and 1 map to 0
        // and positions 2 and 3 map to 1; with no null it halves the array length.
        for (int i = 0; i < colors.length; i++) {
            if (colors[i] == null) {
                return i / 2;
            }
        }
        return colors.length / 2;
    }

    /**
     * 监听颜色变化
     */
    public ColorPickerDialogBuilder setColorChangedListener(OnColorChangedListener listener) {
        colorPickerView.addOnColorChangedListener(listener);
        return this;
    }

    /**
     * 设置颜色监听
     */
    public ColorPickerDialogBuilder setColorListener(OnColorSelectedListener listener) {
        colorPickerView.addOnColorSelectedListener(listener);
        return this;
    }

    /**
     * 统计颜色
     * @param colorCount colorCount
     */
    public ColorPickerDialogBuilder setColorCount(int colorCount) throws IndexOutOfBoundsException {
        // Counts outside 1 to 5 are rejected with an exception because the slot array has only
        // five entries.
        if(colorCount < 1 || colorCount > 5) {
            throw new IndexOutOfBoundsException("Picker Can Only Support 1-5 Colors");
        }
        this.colorCount = colorCount;
        // More than one colour forces the preview on; a count of 1 leaves the preview flag as it
        // was.
        if(colorCount > 1) {
            this.showPreview = true;
        }
        return this;
    }

    public ColorPickerDialogBuilder setPositiveButtonRes(
            @StringRes int textId,
            com.flask.colorpicker.builder.ColorPickerClickListener onColorSelectedListener
    ) {
        // Wraps the click so the caller gets the picker's colours instead of the button index;
        // setPositiveButton below does the same with literal text.
        dialogBuilder.setPositiveButton(
                textId,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        notifyColorSelected(dialog, onColorSelectedListener);
                    }
                }
        );
        return this;
    }

    public ColorPickerDialogBuilder setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        return this;
    }

    /**
     * 标题
     * @param titleId 标题
     */
    public ColorPickerDialogBuilder setTitleRes(@StringRes int titleId) {
        dialogBuilder.setTitle(titleId);
        return this;
    }

    /**
     * 添加OK按钮
     */
    public ColorPickerDialogBuilder setPositiveButton(
            CharSequence text, final
    com.flask.colorpicker.builder.ColorPickerClickListener onColorSelectedListener) {
        dialogBuilder.setPositiveButton(
                text,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        notifyColorSelected(dialog, onColorSelectedListener);
                    }
                }
        );
        return this;
    }

    /**
     * 标题
     * @param title 标题
     */
    public ColorPickerDialogBuilder setTitle(String title) {
        dialogBuilder.setTitle(title);
        return this;
    }
    /**
     * This flag also decides the hex field's length and whether its text includes alpha digits.
     */
    public ColorPickerDialogBuilder setShowAlpha(boolean showAlpha) {
        this.showAlpha = showAlpha;
        return this;
    }

    public ColorPickerDialogBuilder setShowPreview(boolean showPreview) {
        this.showPreview = showPreview;
        // Turning the preview off also resets colorCount to 1, undoing an earlier setColorCount.
        if(!showPreview) {
            this.colorCount = 1;
        }
        return this;
    }



    /**
     * When true, create() adds the hex input field.
     */
    public ColorPickerDialogBuilder setShowEdit(boolean clearEdit) {
        this.showEdit = clearEdit;
        return this;
    }



    /**
     * 颜色渐变控制
     */
    public ColorPickerDialogBuilder setShowLightness(boolean showLightness) {
        this.showLightness = showLightness;
        return this;
    }

    public ColorPickerDialogBuilder setRenderer(ColorPickerView.WHEEL_TYPE renderer) {
        // Builds a renderer for the chosen wheel type and installs it on the picker immediately.
        ColorWheelRenderer r = com.flask.colorpicker.builder.ColorWheelRendererBuilder.getRenderer(renderer);
        colorPickerView.setRenderer(r);
        return this;
    }


}
