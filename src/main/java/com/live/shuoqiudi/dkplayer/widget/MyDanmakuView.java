/*
 * Runs a danmaku overlay that moves one TextView per message across the player. Both add methods
 * build the view, and launch picks a lane, adds the view and starts a linear 8-second slide; the
 * animator removes the view when it ends. The running list holds the live animators, so play-state
 * changes can pause or resume them and clear can cancel them. The shown flag gates new messages:
 * hide sets it false and empties the layer, while show only lets new messages in again. As a
 * control component the overlay receives the player's play states, and idle clears it.
 */
package com.live.shuoqiudi.dkplayer.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * The player's danmaku layer: each message crosses the video from right to left on one of a few
 * lanes, in its sender's colour. It is a control component of the player, so it pauses and goes
 * on with the video.
 */
public class MyDanmakuView extends FrameLayout implements IControlComponent {
    /**
     * Height is split into LANES + 1 bands, so the four lanes use the top four fifths and the last
     * band stays empty.
     */
    private static final int LANES = 4;
    /**
     * Every message covers the same distance in this time, so all messages move at one speed for a
     * given view width.
     */
    private static final long CROSSING_MS = 8000L;

    private final List<ObjectAnimator> running = new ArrayList<>();
    private int nextLane;
    private boolean shown = true;

    public MyDanmakuView(@NonNull Context context) {
        super(context);
        setClickable(false);
    }

    /** Adds one message; color is "#RRGGBB" or empty for white. */
    public void addDanmaku(String text, @Nullable String color) {
        // Messages that arrive while hidden, or have empty text, are dropped and not queued.
        if (!shown || TextUtils.isEmpty(text)) {
            return;
        }
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(16);
        // One line keeps each message as tall as a lane step instead of wrapping onto the lane
        // below.
        view.setSingleLine(true);
        // The dark shadow keeps light text readable over bright frames.
        view.setShadowLayer(2f, 1f, 1f, Color.BLACK);
        int textColor = Color.WHITE;
        if (!TextUtils.isEmpty(color)) {
            try {
                textColor = Color.parseColor(color);
            } catch (IllegalArgumentException ignored) {
                // an unreadable colour keeps white
            }
        }
        view.setTextColor(textColor);
        launch(view);
    }

    /** Adds a message drawn with a picture in front of it (the "like" danmaku). */
    public void addDrawableDanmaku() {
        if (!shown) {
            return;
        }
        TextView view = new TextView(getContext());
        view.setText("\u2764");
        view.setTextSize(18);
        view.setTextColor(Color.RED);
        launch(view);
    }

    private void launch(View view) {
        // Before layout the height is 0, and max(1, ...) keeps the lane height at 1 px, so
        // messages then start near the top.
        int laneHeight = Math.max(1, getHeight() / (LANES + 1));
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // With a height of 500, laneHeight is 100 and top margins cycle 25, 125, 225, 325, then
        // back to 25.
        lp.topMargin = laneHeight * (nextLane++ % LANES) + laneHeight / 4;
        addView(view, lp);
        // The width is 0 before layout, so the screen width stands in. The slide runs from +start
        // to -start, starting at the right edge.
        float start = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, start, -start);
        animator.setDuration(CROSSING_MS);
        animator.setInterpolator(new LinearInterpolator());
        // Android calls onAnimationEnd after a cancel as well, so cancelled messages are also
        // removed here.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                running.remove(animator);
                removeView(view);
            }
        });
        // Registered before start, so a pause that arrives at once also reaches this animator.
        running.add(animator);
        animator.start();
    }

    public void show() {
        // Messages cleared by hide do not come back; only new ones show.
        shown = true;
        setVisibility(VISIBLE);
    }

    public void hide() {
        shown = false;
        setVisibility(GONE);
        // Clearing here means no message keeps moving under a GONE layer.
        clear();
    }

    /** Stops and removes every message on screen. */
    public void release() {
        clear();
    }

    private void clear() {
        // The loop runs over a copy because each cancel ends its animator, and the end listener
        // removes that animator from running during the loop.
        for (ObjectAnimator a : new ArrayList<>(running)) {
            a.cancel();
        }
        // The cancels have already emptied running and detached their views; these two calls catch
        // anything still left.
        running.clear();
        removeAllViews();
    }

    /**
     * No reference to the wrapper is kept; the layer only reacts to the callbacks below.
     */
    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Paused and playing states pause or resume each live animator; every other state leaves
        // them as they are.
        for (ObjectAnimator a : running) {
            if (playState == VideoView.STATE_PAUSED) {
                a.pause();
            } else if (playState == VideoView.STATE_PLAYING) {
                a.resume();
            }
        }
        // Idle runs after the loop and removes every message.
        if (playState == VideoView.STATE_IDLE) {
            clear();
        }
    }

    /**
     * Player-state, progress and lock changes do not affect the layer.
     */
    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
