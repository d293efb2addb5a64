/*
 * Shows and hides a FloatingActionButton in a CoordinatorLayout from vertical nested scrolling. A
 * positive vertical delta scales and fades it in, and a negative one shrinks and fades it out,
 * each over 500 ms. onStartNestedScroll accepts only vertical scrolls, and onNestedScroll then
 * picks show or hide. The isAnimating flag guards against starting a second hide.
 */
package com.norvonor.sport.ui.pages.detail.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.jetbrains.annotations.NotNull;

public class SlidingShowBehavior extends FloatingActionButton.Behavior {

    public static final FastOutSlowInInterpolator interpolator = new FastOutSlowInInterpolator();

    /**
     * Set and cleared only by animatorListener, which only hide uses. show never changes it.
     */
    public boolean isAnimating = false;

    public SlidingShowBehavior() {
    }

    /**
     * This is the constructor CoordinatorLayout uses when the behavior is named in layout XML.
     * Both arguments are ignored.
     */
    public SlidingShowBehavior(Context context, AttributeSet attributeSet) {
    }

    public final ViewPropertyAnimatorListener animatorListener = new ViewPropertyAnimatorListener() {
        @Override
        public void onAnimationStart(View view) {
            isAnimating = true;
        }

        @Override
        public void onAnimationEnd(View view) {
            isAnimating = false;
            // The button turns INVISIBLE only here, so it stays VISIBLE while shrinking. Until the
            // shrink ends, onNestedScroll will not call show.
            view.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onAnimationCancel(View view) {
            isAnimating = false;
        }
    };


    /**
     * 显示 FAB 的动画
     */
    public static void show(final View view) {
        view.setVisibility(View.VISIBLE);
        ViewCompat.animate(view).scaleX(1.0F).scaleY(1.0F).alpha(1.0F)
                .setDuration(500)
                .setListener(null)
                .setInterpolator(interpolator)
                .start();
    }

    /**
     * 隐藏 FAB 的动画
     */

    public static void hide(final View view, ViewPropertyAnimatorListener listener) {
        ViewCompat.animate(view).scaleX(0.0F).scaleY(0.0F).alpha(0.0F)
                .setDuration(500)
                .setListener(listener)
                .setInterpolator(interpolator)
                .start();


    }

    // 开始嵌套滑动
    @Override
    public boolean onStartNestedScroll(@NotNull CoordinatorLayout coordinatorLayout, @NotNull FloatingActionButton child, @NotNull View directTargetChild, @NotNull View target, int nestedScrollAxes) {
        // This is an exact equality check, so a scroll that reports both axes is declined and gets
        // no nested-scroll callbacks.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }

    @Override
    public void onNestedScroll(@NotNull CoordinatorLayout coordinatorLayout, @NotNull FloatingActionButton child, @NotNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        // Exactly one of the two deltas must be non-zero. For example, dyConsumed=12 with
        // dyUnconsumed=0 shows the button, -8 with 0 hides it, and 5 with 3 matches neither
        // branch.
        if ((dyConsumed > 0 && dyUnconsumed == 0) || (dyConsumed == 0 && dyUnconsumed > 0)) {
            if (child.getVisibility() != View.VISIBLE) {
                show(child);
            }
        } else if ((dyConsumed < 0 && dyUnconsumed == 0) || (dyConsumed == 0 && dyUnconsumed < 0)) {
            // This is skipped while a hide is running, so a stream of negative deltas doesn't
            // restart the shrink.
            if (child.getVisibility() != View.INVISIBLE && !isAnimating) {
                hide(child, animatorListener);

            }
        }
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
    }

    @Override
    public void onStopNestedScroll(@NotNull CoordinatorLayout coordinatorLayout, @NotNull FloatingActionButton child, @NotNull View target) {
        super.onStopNestedScroll(coordinatorLayout, child, target);

    }
}
