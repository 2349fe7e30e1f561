package com.galravan.tools.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * The round check box in front of the login screen's agreement line (read with isChecked()).
 * A plain AppCompat check box; tapping it toggles the state.
 */
public class SmoothCheckBox extends AppCompatCheckBox {

    public SmoothCheckBox(@NonNull Context context) {
        super(context);
    }

    public SmoothCheckBox(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SmoothCheckBox(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
