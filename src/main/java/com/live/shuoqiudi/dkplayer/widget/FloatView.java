/*
 * Shows a floating player panel as its own overlay window through WindowManager, moving it by
 * editing windowParams.x and y and calling updateViewLayout. The window is 300dp wide, holding a
 * 240dp 16:9 container between two 30dp handles. onInterceptTouchEvent records each press and
 * claims the gesture only once the finger passes touch slop, so taps still reach children.
 * onTouchEvent then drags the window within clamped bounds. Touching a handle animates the window
 * back to x = 0 and blocks dragging through movable until release.
 */
package com.live.shuoqiudi.dkplayer.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.live.shuoqiudi.R;

import timber.log.Timber;

import xyz.doikki.videoplayer.util.PlayerUtils;

@SuppressLint("ViewConstructor")
public class FloatView extends LinearLayout implements View.OnTouchListener {

    public View leftView;
    public View rightView;
    public FrameLayout frameLayout;
    public WindowManager windowManager;
    public WindowManager.LayoutParams windowParams;
    public boolean animating;
    /**
     * Cleared while a handle gesture or edge animation owns touch; onTouchEvent then skips
     * dragging and only resets it on ACTION_UP.
     */
    public boolean movable = true;
    /**
     * Raw screen point of the last ACTION_DOWN, compared against touch slop in
     * onInterceptTouchEvent.
     */
    public int touchDownRawX;
    public int touchDownRawY;
    /**
     * Holds the first window position from the constructor; each ACTION_DOWN then overwrites it
     * with the finger's offset inside the view, status bar height added to Y.
     */
    public int touchOffsetX;
    public int touchOffsetY;


    /**
     * Offsets are stored before initViews because initWindowParams copies them into windowParams.x
     * and y.
     */
    public FloatView(@NonNull Context context, int offsetX, int offsetY) {
        super(context);
        this.touchOffsetX = offsetX;
        this.touchOffsetY = offsetY;
        initViews();
    }

    /**
     * Adds the window only when a WindowManager exists and the view is not yet attached, returning
     * true only in that case.
     */
    public boolean addToWindow() {
        if (windowManager != null && !isAttachedToWindow()) {
            windowManager.addView(this, windowParams);
            Timber.d("addToWindow !isAttachedToWindow");
            if (getVisibility() == VISIBLE) {
                Timber.d("addToWindow getVisibility()==VISIBLE");
                Timber.d("addToWindow mParams=" + windowParams.height);
                Timber.d("addToWindow mParams=" + windowParams.width);
                Timber.d("addToWindow mParams=" + windowParams.gravity);
                Timber.d("addToWindow mParams=" + windowParams.x);
                Timber.d("addToWindow mParams=" + windowParams.y);
            }
            return true;
        }
        return false;
    }

    /**
     * The 240dp container plus two 30dp handles matches the 300dp window width set in
     * initWindowParams.
     */
    public final void initViews() {
        initWindowParams();
        leftView = LayoutInflater.from(getContext()).inflate(R.layout.layout_float_left, null);
        frameLayout = new FrameLayout(getContext());
        int width = PlayerUtils.dp2px(getContext(), 240);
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
    }

    public FrameLayout getFrameLayout() {
        return frameLayout;
    }

    public final void initWindowParams() {
        windowManager = PlayerUtils.getWindowManager(getContext().getApplicationContext());
        windowParams = new WindowManager.LayoutParams();
        // This overlay type needs the draw-over-other-apps permission, or WindowManager.addView
        // throws.
        windowParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        windowParams.format = PixelFormat.TRANSLUCENT;
        // Never takes input focus and may be placed outside the screen bounds
        windowParams.flags =
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;

        windowParams.windowAnimations = R.style.FloatWindowAnimation;
        // START and TOP gravity make x and y offsets from the top-left corner.
        windowParams.gravity = Gravity.START | Gravity.TOP;
        windowParams.width = PlayerUtils.dp2px(getContext(), 300);
        // Same height as the container, e.g. 720 px at 3x density gives 405 px.
        windowParams.height = PlayerUtils.dp2px(getContext(), 240) * 9 / 16;
        windowParams.x = touchOffsetX;
        windowParams.y = touchOffsetY;
    }

    /**
     * Each frame writes the animated x into the window params and pushes them to WindowManager,
     * which moves the window.
     */
    public final void updateX(ValueAnimator animator) {
        windowParams.x = (Integer) animator.getAnimatedValue();
        windowManager.updateViewLayout(this, windowParams);
    }

    /**
     * Hides both handles on every frame of the return slide.
     */
    public final void onHideUpdate(ValueAnimator animator) {
        leftView.setVisibility(INVISIBLE);
        rightView.setVisibility(INVISIBLE);

        windowParams.x = (Integer) animator.getAnimatedValue();
        windowManager.updateViewLayout(this, windowParams);
    }

    /**
     * removeViewImmediate detaches at once, so isAttachedToWindow is false afterwards and
     * addToWindow can add the view again.
     */
    public boolean removeFromWindow() {
        if (windowManager != null && isAttachedToWindow()) {
            windowManager.removeViewImmediate(this);
            return true;
        }
        return false;
    }

    /**
     * movable is cleared even when another animation blocks this one; when the slide ends, the
     * handle chosen by onLeft becomes visible.
     */
    public final void animateToEdge(int startX, int endX, boolean onLeft) {
        movable = false;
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
     * Slides window x from its current value to 0; y is unchanged.
     */
    public final void animateToScreenEdge() {
        if (animating) {
            return;
        }
        animating = true;
        ValueAnimator animator = ValueAnimator.ofInt(windowParams.x, 0);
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
     * ACTION_DOWN is never intercepted, so children get the press; once the finger strays beyond
     * the scaled touch slop on either axis, e.g. 30 px against a 24 px slop, the rest of the
     * gesture goes to onTouchEvent.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercept = false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                Timber.e("onInterceptTouchEvent ACTION_DOWN");
                touchDownRawX = (int) ev.getRawX();
                touchDownRawY = (int) ev.getRawY();
                touchOffsetX = (int) ev.getX();
                // With the status bar height included, window y on MOVE becomes the view's
                // on-screen top minus that height.
                touchOffsetY = (int) (ev.getY() + PlayerUtils.getStatusBarHeight(getContext()));
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                Timber.e("onInterceptTouchEvent ACTION_MOVE");
                if ((Math.abs(ev.getRawX() - touchDownRawX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) ||
                        (Math.abs(ev.getRawY() - touchDownRawY) > ViewConfiguration.get(getContext()).getScaledTouchSlop())) {
                    intercept = true;
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                Timber.e("onInterceptTouchEvent ACTION_UP");
                break;
            }
        }


        Timber.e("onInterceptTouchEvent intercepted=" + intercept);
        return intercept;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Pressing a handle returns the window to x = 0 and disables dragging until this gesture's
        // ACTION_UP.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            movable = false;
            animateToScreenEdge();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            movable = true;
            Timber.e("View onTouch ACTION_UP");
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                Timber.e("onTouchEvent ACTION_DOWN");
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                Timber.e("onTouchEvent ACTION_MOVE");
                if (!movable) {
                    return true;
                }

                int nowX = (int) event.getRawX();
                int nowY = (int) event.getRawY();

                // Subtracting the in-view offset from ACTION_DOWN keeps the grabbed point under
                // the finger.
                windowParams.x = nowX - touchOffsetX;
                windowParams.y = nowY - touchOffsetY;
                // Y stays between 0 and the screen height minus the window height.
                if (windowParams.y <= 0) {
                    windowParams.y = 0;
                } else if (windowParams.y >= PlayerUtils.getScreenHeight(getContext(), false) - PlayerUtils.dp2px(getContext(), 240) * 9 / 16) {
                    windowParams.y = PlayerUtils.getScreenHeight(getContext(), false) - PlayerUtils.dp2px(getContext(), 240) * 9 / 16;
                }


                // X stays between -30dp, hiding the left handle, and screen width minus 270dp,
                // hiding the right 30dp; taking 1dp as 1px on a 1080px screen, x runs from -30 to
                // 810.
                if (windowParams.x <= -PlayerUtils.dp2px(getContext(), 30)) {
                    windowParams.x = -PlayerUtils.dp2px(getContext(), 30);
                } else if (windowParams.x >= PlayerUtils.getScreenWidth(getContext(), false) - PlayerUtils.dp2px(getContext(), 270)) {
                    windowParams.x = PlayerUtils.getScreenWidth(getContext(), false) - PlayerUtils.dp2px(getContext(), 270);
                }
                Timber.e("onTouchEvent--->" + windowParams.x + "---------" + windowParams.y);
                windowManager.updateViewLayout(this, windowParams);
                break;
            }
            case MotionEvent.ACTION_UP: {
                // A blocked gesture only re-enables dragging on release.
                if (!movable) {
                    movable = true;
                    return true;
                }

                Timber.e("onTouchEvent ACTION_UP");
                break;
            }
        }
        return super.onTouchEvent(event);
    }
}
