/*
 * Keeps a draggable floating player panel inside its parent view: a 300dp-wide 16:9 container
 * between two 30dp handles, moved with setX and setY. Every touch on the panel is fed to
 * onTouchEvent from onInterceptTouchEvent. That path records the press, drags the panel within
 * clamped bounds and, when released past a screen side, slides it almost fully off screen so only
 * one handle shows. Touching a visible handle slides the panel back to x = 0 and hides both
 * handles, with touchable blocking the drag for that gesture. After rotation, MoveAnimator glides
 * the panel to a side margin using the bounds that updateBounds reads from the parent.
 */
package com.live.shuoqiudi.dkplayer.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.live.shuoqiudi.R;
import com.live.shuoqiudi.utils.SystemUtils;

import timber.log.Timber;

import xyz.doikki.videoplayer.util.PlayerUtils;

public class AppFloatView extends LinearLayout implements View.OnTouchListener {

    /**
     * Inset in pixels from the parent's left or right edge that moveToSide aims for; it is not
     * converted from dp.
     */
    public static final int EDGE_MARGIN = 13;

    public View leftView;
    public View rightView;
    public FrameLayout frameLayout;
    /**
     * Set while a ValueAnimator from animateToEdge or animateToScreenEdge runs; both refuse to
     * start another until onAnimationEnd clears it.
     */
    public boolean animating;
    /**
     * Last side worked out by updateSide; onConfigurationChanged reuses it to choose the side
     * after rotation.
     */
    public boolean isOnLeft = true;
    /**
     * False while a handle gesture or edge animation owns the touch stream; onTouchEvent then
     * skips dragging and the edge snap on ACTION_UP.
     */
    public boolean touchable = true;
    /**
     * Raw finger position and panel position at ACTION_DOWN; dragTo offsets the start position by
     * the finger's travel since then.
     */
    public float touchDownRawX;
    public float touchDownRawY;
    public float viewStartX;
    public float viewStartY;
    public int statusBarHeight;
    /**
     * maxX and parentHeight come from updateBounds and stay 0 until it runs with a parent
     * attached.
     */
    public int maxX;
    public int parentHeight;
    /**
     * Y held when the device turned to landscape; 0 doubles as nothing saved, so a stored Y of
     * exactly 0 is never restored.
     */
    public float savedLandscapeY = 0.0f;

    public MoveAnimator moveAnimator;

    public AppFloatView(Context context) {
        this(context, null);
    }

    public AppFloatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppFloatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public FrameLayout getFrameLayout() {
        return frameLayout;
    }

    /**
     * The panel is 360dp wide: left handle, container, right handle. Both handles start invisible
     * and send their touches to onTouch. Integer division truncates the 16:9 height, e.g. 900 px
     * at 3x density gives 506 px.
     */
    public final void initViews() {
        leftView = LayoutInflater.from(getContext()).inflate(R.layout.layout_float_left, null);
        frameLayout = new FrameLayout(getContext());
        int width = PlayerUtils.dp2px(getContext(), 300);
        frameLayout.setLayoutParams(new ViewGroup.LayoutParams(width, width * 9 / 16));
        rightView = LayoutInflater.from(getContext()).inflate(R.layout.layout_float_right, null);
        LinearLayout.LayoutParams leftParams = new LinearLayout.LayoutParams(PlayerUtils.dp2px(getContext(), 30), PlayerUtils.dp2px(getContext(), 60));
        leftParams.gravity = Gravity.CENTER_VERTICAL;
        LinearLayout.LayoutParams rightParams = new LinearLayout.LayoutParams(PlayerUtils.dp2px(getContext(), 30), PlayerUtils.dp2px(getContext(), 60));
        rightParams.gravity = Gravity.CENTER_VERTICAL;
        addView(leftView, leftParams);
        addView(frameLayout);
        addView(rightView, rightParams);
        leftView.setOnTouchListener(this);
        rightView.setOnTouchListener(this);
        leftView.setVisibility(INVISIBLE);
        rightView.setVisibility(INVISIBLE);
        moveAnimator = new MoveAnimator();
        statusBarHeight = SystemUtils.getStatusBarHeight(getContext());
        setClickable(true);
    }

    /**
     * Raw coordinates measure the finger's travel on screen, so the panel moving under the finger
     * does not skew the delta.
     */
    public final void recordTouchDown(MotionEvent event) {
        viewStartX = getX();
        viewStartY = getY();
        touchDownRawX = event.getRawX();
        touchDownRawY = event.getRawY();
    }

    public final void clearSavedY() {
        savedLandscapeY = 0;
    }

    /**
     * Compares the panel's x with half of maxX, e.g. maxX 800 puts x 399 on the left and 400 on
     * the right; updateBounds must have run first.
     */
    public boolean updateSide() {
        boolean isLeft = getX() < (maxX / 2);
        isOnLeft = isLeft;
        return isLeft;
    }

    public final void updateX(ValueAnimator animator) {
        setX((Integer) animator.getAnimatedValue());
    }

    /**
     * Hides both handles on every frame of the slide back to x = 0.
     */
    public final void onHideUpdate(ValueAnimator animator) {
        leftView.setVisibility(INVISIBLE);
        rightView.setVisibility(INVISIBLE);
        setX((Integer) animator.getAnimatedValue());
    }

    /**
     * Runs before the new layout, so getY() is still the position from the previous orientation.
     */
    public final void saveYIfLandscape(boolean isLandscape) {
        if (isLandscape) {
            savedLandscapeY = getY();
        }
    }

    public final void translateBy(float dx, float dy) {
        setX(getX() + dx);
        setY(getY() + dy);
    }

    /**
     * Y is saved while the old layout still stands. The rest is posted to the parent so
     * updateBounds reads sizes after the new orientation is laid out. Without a parent nothing
     * happens.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (getParent() != null) {
            boolean isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
            saveYIfLandscape(isLandscape);
            ((ViewGroup) getParent()).post(new Runnable() {
                @Override
                public void run() {
                    updateBounds();
                    moveToSide(isOnLeft, isLandscape);
                }
            });
        }
    }


    /**
     * Sends every event through onTouchEvent before children see it but never intercepts, so the
     * handles and container still get the same gesture; for a handle press, onTouchEvent's
     * ACTION_DOWN runs before onTouch.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        onTouchEvent(ev);
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Pressing a handle slides the panel back to x = 0; touchable stays false until this
        // gesture's ACTION_UP so the same finger does not also drag.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchable = false;
            animateToScreenEdge();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            touchable = true;
            Timber.e("View onTouch ACTION_UP");
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                Timber.e("onTouchEvent ACTION_DOWN");
                // Captures the start point, refreshes bounds and stops any running MoveAnimator so
                // it does not fight the drag.
                recordTouchDown(event);
                updateBounds();
                moveAnimator.cancel();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                Timber.e("onTouchEvent ACTION_MOVE");
                if (!touchable) {
                    return true;
                }
                dragTo(event);
                break;
            }
            case MotionEvent.ACTION_UP: {
                Timber.e("onTouchEvent ACTION_UP");
                // A blocked gesture only re-enables touch on release.
                if (!touchable) {
                    touchable = true;
                    return true;
                }
                // A manual release drops the landscape Y so a later turn to portrait keeps the new
                // position.
                clearSavedY();
                // Recomputed from raw finger travel, so dragTo's clamp does not limit it; releases
                // between the two thresholds leave the panel where it is.
                float currentX = viewStartX + event.getRawX() - touchDownRawX;
                // Taking 1dp as 1px on a 1080px screen: a release at x -40 slides to -330, leaving
                // only the right handle on screen and showing it; a release at 750 or more slides
                // to 1050, leaving only the left handle.
                if (currentX <= -PlayerUtils.dp2px(getContext(), 30)) {
                    animateToEdge((int) (currentX), -PlayerUtils.dp2px(getContext(), 330), false);
                } else if (currentX >= PlayerUtils.getScreenWidth(getContext(), false) - PlayerUtils.dp2px(getContext(), 330)) {
                    animateToEdge((int) (currentX), PlayerUtils.getScreenWidth(getContext(), false) - PlayerUtils.dp2px(getContext(), 30), true);
                }
                break;
            }
        }
        return true;
    }

    public void snapToSide() {
        moveToSide(updateSide(), false);
    }

    /**
     * In portrait a saved landscape Y replaces the current Y and is used up. Y is then clamped to
     * [0, parentHeight - getHeight()] before MoveAnimator starts, which replaces any earlier
     * target.
     */
    public void moveToSide(boolean isOnLeft, boolean isLandscape) {
        float targetX = isOnLeft ? EDGE_MARGIN : maxX - EDGE_MARGIN;
        float targetY = getY();
        if (!isLandscape) {
            if (savedLandscapeY != 0) {
                targetY = savedLandscapeY;
                clearSavedY();
            }
        }

        float y = Math.min(Math.max(0, targetY), parentHeight - getHeight());
        moveAnimator.start(targetX, y);
    }

    /**
     * touchable is cleared even on an early return, so the next body gesture is swallowed up to
     * its ACTION_UP. When the slide ends, the handle left on screen becomes visible: onLeft true
     * goes with the right-side target, where only the left handle remains.
     */
    public final void animateToEdge(int startX, int endX, boolean onLeft) {
        touchable = false;
        if (animating) {
            return;
        }
        animating = true;
        ValueAnimator animator = ValueAnimator.ofInt(startX, endX);
        animator.addUpdateListener(animation -> updateX(animation));
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
                if (onLeft) {
                    leftView.setVisibility(VISIBLE);
                } else {
                    rightView.setVisibility(VISIBLE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    /**
     * Only x is animated; Y stays where it was.
     */
    public final void animateToScreenEdge() {
        if (animating) {
            return;
        }
        animating = true;
        ValueAnimator animator = ValueAnimator.ofInt((int) (getX()), 0);
        animator.addUpdateListener(animation -> onHideUpdate(animation));
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    /**
     * maxX is the largest x that keeps the panel fully inside the parent; both values need a
     * laid-out parent.
     */
    public void updateBounds() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            maxX = parent.getWidth() - getWidth();
            parentHeight = parent.getHeight();
        }
    }

    public final void dragTo(MotionEvent event) {
        // Y stays below the status bar and above the parent's bottom; if parentHeight -
        // getHeight() is below statusBarHeight, the second clamp wins.
        float currentY = viewStartY + event.getRawY() - touchDownRawY;
        if (currentY < statusBarHeight) {
            currentY = statusBarHeight;

        }
        if (currentY > parentHeight - getHeight()) {
            currentY = parentHeight - getHeight();
        }
        setY(currentY);

        float currentX = viewStartX + event.getRawX() - touchDownRawX;
        Timber.i("" + currentX);

        // X may go up to 180dp past either screen side, half of the 360dp panel.
        if (currentX <= -PlayerUtils.dp2px(getContext(), 180)) {
            currentX = -PlayerUtils.dp2px(getContext(), 180);
        } else if (currentX >= PlayerUtils.getScreenWidth(getContext(), false) - PlayerUtils.dp2px(getContext(), 180)) {
            currentX = PlayerUtils.getScreenWidth(getContext(), false) - PlayerUtils.dp2px(getContext(), 180);
        }
        setX(currentX);
    }

    /**
     * Steps run on the main thread through a Handler, each re-posting the next; start replaces the
     * target and restarts the clock, and cancel removes pending steps.
     */
    public class MoveAnimator implements Runnable {

        public Handler handler = new Handler(Looper.getMainLooper());
        public float targetX;
        public float targetY;
        public long startTime;

        public void start(float x, float y) {
            this.targetX = x;
            this.targetY = y;
            startTime = System.currentTimeMillis();
            handler.post(this);
        }

        public final void cancel() {
            handler.removeCallbacks(this);
        }

        @Override
        public void run() {
            // Stops stepping once the view hierarchy has no parent.
            if (getRootView() == null || getRootView().getParent() == null) {
                return;
            }

            // Each frame moves a time-based fraction of the remaining distance, finishing after 400 ms
            long duration = 400;
            // E.g. 100 ms in, a 200 px gap shrinks by 50 px; once percent reaches 1 the final step
            // closes the gap exactly and no further step is posted.
            float percent = Math.min(1f, (System.currentTimeMillis() - startTime) / (float) duration);
            float xxx = (targetX - getX()) * percent;
            float yyy = (targetY - getY()) * percent;
            translateBy(xxx, yyy);
            if (percent < 1f) {
                handler.post(this);
            }
        }
    }

}
