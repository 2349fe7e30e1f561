/* Stand-in for XBanner (com.stx.xhb.androidx), which no registry serves:
 * a banner view: a RelativeLayout hosting a ViewPager that fills it, with a settable page transformer. */
package com.stx.xhb.androidx;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.stx.xhb.androidx.transformers.Transformer;

public class XBanner extends RelativeLayout {

    private final ViewPager viewPager;

    public XBanner(@NonNull Context context) {
        this(context, null);
    }

    public XBanner(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XBanner(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        viewPager.setId(generateViewId());
        addView(viewPager, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The effect used when the banner changes page. */
    public void setPageTransformer(@NonNull Transformer transformer) {
        viewPager.setPageTransformer(true, transformer.create());
    }
}
