/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves:
 * drives MagicIndicators from page selections (e.g. a pager's onPageSelected): handlePageSelected marks the new
 * page selected and animates the indicator there over the set duration with the set interpolator. */
package net.lucode.hackware.magicindicator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FragmentContainerHelper {

    private final List<MagicIndicator> indicators = new ArrayList<>();
    private ValueAnimator animator;
    private int lastSelectedIndex = 0;
    private int duration = 150;
    private Interpolator interpolator = new AccelerateDecelerateInterpolator();

    public FragmentContainerHelper(MagicIndicator... magicIndicators) {
        indicators.addAll(Arrays.asList(magicIndicators));
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator != null ? interpolator : new AccelerateDecelerateInterpolator();
    }

    public void handlePageSelected(int selectedIndex) {
        if (selectedIndex == lastSelectedIndex) {
            return;
        }
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        int from = lastSelectedIndex;
        lastSelectedIndex = selectedIndex;
        for (MagicIndicator indicator : indicators) {
            indicator.onPageSelected(selectedIndex);
        }
        animator = ValueAnimator.ofFloat(from, selectedIndex);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(animation -> scrollTo((float) animation.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                for (MagicIndicator indicator : indicators) {
                    indicator.onPageScrollStateChanged(ViewPager.SCROLL_STATE_SETTLING);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                scrollTo(selectedIndex);
                for (MagicIndicator indicator : indicators) {
                    indicator.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
                }
            }
        });
        animator.start();
    }

    private void scrollTo(float value) {
        int position = (int) Math.floor(value);
        float offset = value - position;
        for (MagicIndicator indicator : indicators) {
            indicator.onPageScrolled(position, offset, 0);
        }
    }
}
