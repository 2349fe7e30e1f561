/* Stand-in for DiscreteSeekBar (org.adw.library.widgets.discreteseekbar), which no registry serves: a plain
   AppCompatSeekBar; the code reads its value with getProgress(). */
package org.adw.library.widgets.discreteseekbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

public class DiscreteSeekBar extends AppCompatSeekBar {

    public DiscreteSeekBar(Context context) {
        super(context);
    }

    public DiscreteSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DiscreteSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
