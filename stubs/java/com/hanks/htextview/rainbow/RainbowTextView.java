/* Stand-in for HTextView's RainbowTextView (com.hanks.htextview.rainbow), which no registry serves: a text
   view whose text is painted with a rainbow gradient that keeps sliding sideways. */
package com.hanks.htextview.rainbow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class RainbowTextView extends AppCompatTextView {

    private static final int[] COLORS = {0xFFFF2B22, 0xFFFF7F22, 0xFFEDFF22, 0xFF22FF22, 0xFF22F4FF,
            0xFF2239FF, 0xFF5400F7, 0xFFFF2B22};

    private final Matrix matrix = new Matrix();
    private LinearGradient gradient;
    private float translate;
    private float speed;

    public RainbowTextView(Context context) {
        super(context);
    }

    public RainbowTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RainbowTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float width = Math.max(w, 1);
        gradient = new LinearGradient(0, 0, width, 0, COLORS, null, Shader.TileMode.MIRROR);
        speed = width / 60f;
        getPaint().setShader(gradient);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (gradient != null) {
            translate += speed;
            matrix.setTranslate(translate, 0);
            gradient.setLocalMatrix(matrix);
            postInvalidateOnAnimation();
        }
        super.onDraw(canvas);
    }
}
