/* Stand-in for XBanner (com.stx.xhb.androidx), which no registry serves:
 * the page-change effects XBanner.setPageTransformer accepts. Default slides pages without an effect. */
package com.stx.xhb.androidx.transformers;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public enum Transformer {
    Default;

    /** The ViewPager transformer of this effect. */
    @NonNull
    public ViewPager.PageTransformer create() {
        return new ViewPager.PageTransformer() {
            @Override
            public void transformPage(@NonNull View page, float position) {
                page.setAlpha(1f);
                page.setTranslationX(0f);
                page.setScaleX(1f);
                page.setScaleY(1f);
            }
        };
    }
}
