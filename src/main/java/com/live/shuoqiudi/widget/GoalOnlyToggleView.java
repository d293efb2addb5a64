/*
 * A two-state switch. The constructor inflates a track and a thumb into this view, and the checked
 * flag picks the track drawable and where the thumb sits: at the left edge, or slid to the far
 * right of the track. setChecked and setCheckedAnimated change the flag and then redraw. onLayout
 * re-places the thumb whenever the bounds change, because placing it needs measured widths.
 */
package com.live.shuoqiudi.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.live.shuoqiudi.R;

public class GoalOnlyToggleView extends FrameLayout {

    public static final long ANIMATION_DURATION = 180L;

    public View track;
    public View thumb;
    public boolean checked;

    public GoalOnlyToggleView(Context context) {
        this(context, null);
    }

    public GoalOnlyToggleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoalOnlyToggleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.merge_goal_only_toggle, this, true);
        track = findViewById(R.id.goal_only_track);
        thumb = findViewById(R.id.goal_only_thumb);
    }

    public final void updateThumbPosition(boolean animate) {
        // Before the first layout the track width is 0, so nothing is moved here; onLayout calls
        // back in once sizes exist.
        if (track == null || thumb == null || track.getWidth() == 0) {
            return;
        }

        float thumbInset = getResources().getDimension(R.dimen.goal_only_toggle_thumb_inset);
        // The right-hand stop keeps the inset on both sides: a 100px track, a 40px thumb and a 4px
        // inset give 100 - 40 - 8 = 52px.
        float maxTranslation = track.getWidth() - thumb.getWidth() - 2f * thumbInset;
        float targetTranslation = checked ? maxTranslation : 0f;

        // Cancelling first stops a running slide, so it cannot keep moving the thumb after a new
        // target or a direct set below.
        thumb.animate().cancel();
        if (animate) {
            ViewPropertyAnimator animator = thumb.animate()
                    .translationX(targetTranslation)
                    .setDuration(ANIMATION_DURATION);
            animator.start();
        } else {
            thumb.setTranslationX(targetTranslation);
        }
    }

    public final void updateTrackBackground(boolean animate) {
        Drawable background = ContextCompat.getDrawable(
                getContext(),
                checked ? R.drawable.bg_goal_only_toggle_track_on
                        : R.drawable.bg_goal_only_toggle_track_off
        );
        track.setBackground(background);
        updateThumbPosition(animate);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        setCheckedAnimated(checked, false);
    }

    public void setCheckedAnimated(boolean checked, boolean animate) {
        // For an unchanged state this only snaps the thumb, without animation, and keeps the
        // current background.
        if (this.checked == checked) {
            updateThumbPosition(false);
            return;
        }
        this.checked = checked;
        updateTrackBackground(animate);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            updateThumbPosition(false);
        }
    }
}
