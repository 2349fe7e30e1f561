package com.belnofen.chatgpt.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.jaredrummler.materialspinner.MaterialSpinner;

/**
 * The drop-down of an AI form's select field (layout_create_widget_select).
 */
public class CreateMaterialSpinner extends MaterialSpinner {

    public CreateMaterialSpinner(Context context) {
        super(context);
    }

    public CreateMaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CreateMaterialSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
