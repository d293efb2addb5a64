/*
 * Measures its content normally, then reports a height scaled by expansion, from 0 collapsed to 1
 * expanded. setExpansion() is the single place that changes expansion: it derives the state from
 * the new value and its direction, sets visibility, requests a new layout and notifies the
 * listener. Animated changes run a ValueAnimator that feeds each frame into setExpansion() and
 * sets the exact target when it ends; starting a new animation first detaches and cancels the
 * previous one.
 */
package com.mt.jxf.ui.utils.expandablelayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

/**
 * A layout that shows its content expanded or collapsed (vertically) and animates between the
 * two; it starts collapsed. Listeners hear the expansion fraction and the state as it moves.
 */
public class ExpandableLayout extends FrameLayout {

    /**
     * COLLAPSING and EXPANDING hold while expansion is strictly between 0 and 1.
     */
    public interface State {
        int COLLAPSED = 0;
        int COLLAPSING = 1;
        int EXPANDING = 2;
        int EXPANDED = 3;
    }

    public interface OnExpansionUpdateListener {
        void onExpansionUpdate(float expansionFraction, int state);
    }

    private static final int DEFAULT_DURATION = 300;

    private int duration = DEFAULT_DURATION;
    /**
     * Starts at 0, matching the COLLAPSED state and the GONE visibility set in the constructor.
     */
    private float expansion;
    private int state = State.COLLAPSED;
    private Interpolator interpolator = new FastOutSlowInInterpolator();
    private ValueAnimator animator;
    private OnExpansionUpdateListener listener;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = getMeasuredHeight();
        // Visibility follows expansion here too, so a fully collapsed layout stays GONE.
        setVisibility(expansion == 0 ? GONE : VISIBLE);
        // E.g. content measured at 200 px with expansion 0.25 reports 50 px.
        setMeasuredDimension(getMeasuredWidth(), Math.round(height * expansion));
    }

    public int getState() {
        return state;
    }

    public boolean isExpanded() {
        // While animating, this reflects the direction of travel, so toggle() mid-animation
        // reverses it.
        return state == State.EXPANDING || state == State.EXPANDED;
    }

    public void toggle() {
        setExpanded(!isExpanded(), true);
    }

    public void expand() {
        setExpanded(true, true);
    }

    public void collapse() {
        setExpanded(false, true);
    }

    public void setExpanded(boolean expand, boolean animate) {
        // Does nothing when already at or moving toward the requested state, so expand() during an
        // expansion does not restart it.
        if (expand == isExpanded()) {
            return;
        }
        int target = expand ? 1 : 0;
        if (animate) {
            animateSize(target);
        } else {
            setExpansion(target);
        }
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public float getExpansion() {
        return expansion;
    }

    public void setExpansion(float expansion) {
        // An unchanged value returns early, so the listener is not called.
        if (this.expansion == expansion) {
            return;
        }
        // State from the new value: 0 is COLLAPSED, 1 is EXPANDED, otherwise the sign of the
        // change decides; e.g. 0.4 to 0.6 is EXPANDING.
        float delta = expansion - this.expansion;
        if (expansion == 0) {
            state = State.COLLAPSED;
        } else if (expansion == 1) {
            state = State.EXPANDED;
        } else if (delta < 0) {
            state = State.COLLAPSING;
        } else {
            state = State.EXPANDING;
        }
        setVisibility(state == State.COLLAPSED ? GONE : VISIBLE);
        this.expansion = expansion;
        requestLayout();
        if (listener != null) {
            listener.onExpansionUpdate(expansion, state);
        }
    }

    public void setOnExpansionUpdateListener(OnExpansionUpdateListener listener) {
        this.listener = listener;
    }

    private void animateSize(int targetExpansion) {
        // Listeners are removed before cancel(), since cancelling calls onAnimationEnd and would
        // otherwise set the old target.
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
        // Starts from the current expansion, so a reversed animation continues from where the last
        // one stopped.
        animator = ValueAnimator.ofFloat(expansion, targetExpansion);
        animator.setInterpolator(interpolator);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> setExpansion((float) a.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Sets the direction before the first frame reaches setExpansion().
                state = targetExpansion == 0 ? State.COLLAPSING : State.EXPANDING;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Guarantees the final value is exactly 0 or 1; if the last frame already reached
                // it, setExpansion() returns early.
                setExpansion(targetExpansion);
            }
        });
        animator.start();
    }
}
