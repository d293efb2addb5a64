/*
 * Shows a GIF in a full-window layer added on top of the activity's decor view, growing it out of
 * an anchor view's on-screen area and shrinking it back there when closed. show builds an
 * instance, records it in the static weak reference, and runs present either at once or after the
 * decor view has a size. present attaches the layer, sets the system gesture exclusion and starts
 * the enter animation. A transparent top view follows vertical drags, which move the whole layer
 * and dim the backdrop, and a tap or a long enough drag calls animateDismiss, whose animation ends
 * in removeOverlay. The dismissing flag stops the enter animation and touch handling once closing
 * has begun.
 */
package com.live.shuoqiudi.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 全屏浮层：从锚点 View 所在区域展开到满屏的 GIF 预览，收起时缩回到该区域；深色背景 + 轻微动效。
 * overlay 挂在 Activity DecorView，消失后移除，避免占布局。
 * <p>
 * 手势：上滑或下拉超过阈值即收起，否则弹回；展示期间在 Android 10+ 上把整个 DecorView 登记为系统手势排除区。
 */
public final class MatchHighlightGifPreviewOverlay {

    /** 当前弹窗弱引用，防止多实例重复挂载 */
    public static WeakReference<MatchHighlightGifPreviewOverlay> currentOverlay;

    /**
     * Length in milliseconds of the enter animation, which grows the GIF view from the target
     * rectangle to full size.
     */
    public static final long ANIMATION_DURATION = 320L;

    public final FrameLayout container;
    public final ImageView gifView;
    @Nullable
    public final TextView descView;
    public final View backdrop;
    /**
     * Root view the container is added to and removed from; its size and screen position define
     * the coordinate space of the target fields.
     */
    public final ViewGroup decorView;
    public final Activity activity;
    /**
     * Size of the decor view, or of the default display for any side the decor view has not
     * measured yet; the GIF view grows to exactly this size.
     */
    public final int screenWidth;
    public final int screenHeight;

    /**
     * Anchor rectangle in decor view coordinates, computed once in the constructor; width and
     * height are at least 1, so the image never gets zero-size params. The enter animation starts
     * here and the dismiss animation ends here.
     */
    public final int targetLeft;
    public final int targetTop;
    public final int targetWidth;
    public final int targetHeight;

    /**
     * Set once by animateDismiss and never reset; while true, touches are swallowed and the enter
     * animation cancels itself.
     */
    public boolean dismissing;

    /**
     * Raw screen Y of the last ACTION_DOWN; raw coordinates are needed because the touch layer
     * moves with the container, which would shift view-local coordinates during a drag.
     */
    public float touchDownY;
    /**
     * True once the finger has moved more than touchSlop vertically since ACTION_DOWN; dragDeltaY
     * keeps the last applied offset for the decision on release.
     */
    public boolean dragging;
    public float dragDeltaY;
    /**
     * Fraction of screenHeight a drag must pass to close; on a 2000 px high screen this is 240 px,
     * and dimming reaches its floor at three times that, 720 px.
     */
    public final float dismissThresholdRatio;
    public final int touchSlop;

    /**
     * 当前是否已有预览浮层在展示
     */
    public static boolean isShowing() {
        WeakReference<MatchHighlightGifPreviewOverlay> ref = currentOverlay;
        // Still true during a dismiss animation, because the reference is cleared only in
        // removeOverlay.
        return ref != null && ref.get() != null;
    }

    /**
     * 展示 GIF 全屏预览浮层。
     *
     * @param activity 宿主 Activity（不可为已结束状态）
     * @param anchorView 展开起点所在的 View，可为 null，此时从屏幕中央展开
     * @param gifUrl GIF 地址
     * @param descriptionOrNull 可选：下方遮罩区展示的描述，null 或空则不画描述行
     */
    public static void show(Activity activity,
                            @Nullable View anchorView,
                            String gifUrl,
                            @Nullable String descriptionOrNull) {
        // Nothing is shown for a missing or finishing activity or an empty URL.
        if (activity == null || activity.isFinishing() || TextUtils.isEmpty(gifUrl)) {
            return;
        }
        // An earlier overlay is removed at once, without animation, so a new call replaces it
        // instead of stacking on it.
        dismissCurrent();
        MatchHighlightGifPreviewOverlay overlay;
        // A failure while building the views or starting the load aborts quietly, and no reference
        // is recorded.
        try {
            overlay = new MatchHighlightGifPreviewOverlay(activity, anchorView, gifUrl, descriptionOrNull);
        } catch (Exception e) {
            return;
        }
        currentOverlay = new WeakReference<>(overlay);
        // Before the first layout the decor view has no size, so presenting waits for a posted
        // run; present then checks that this instance is still the current one.
        if (overlay.decorView.getWidth() > 0 && overlay.decorView.getHeight() > 0) {
            overlay.present();
        } else {
            overlay.decorView.post(overlay::present);
        }
    }

    public MatchHighlightGifPreviewOverlay(Activity activity,
                                           @Nullable View anchorView,
                                           String gifUrl,
                                           @Nullable String descriptionOrNull) {
        this.activity = activity;
        // Cast to ViewGroup because the container is added to it directly.
        this.decorView = (ViewGroup) activity.getWindow().getDecorView();
        this.touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
        this.dismissThresholdRatio = 0.12f;

        int sw = decorView.getWidth();
        int sh = decorView.getHeight();
        // For a decor view not yet laid out, each side that is still zero is taken separately from
        // the default display size.
        if (sw <= 0 || sh <= 0) {
            Point point = new Point();
            activity.getWindowManager().getDefaultDisplay().getSize(point);
            if (sw <= 0) {
                sw = point.x;
            }
            if (sh <= 0) {
                sh = point.y;
            }
        }
        screenWidth = sw;
        screenHeight = sh;

        // The anchor is located in screen coordinates and shifted by the decor view's screen
        // position so it matches the container's margin space.
        int[] decorLoc = new int[2];
        decorView.getLocationOnScreen(decorLoc);
        Rect target = computeTargetRect(anchorView, decorLoc[0], decorLoc[1], screenWidth, screenHeight);
        targetLeft = target.left;
        targetTop = target.top;
        targetWidth = Math.max(1, target.width());
        targetHeight = Math.max(1, target.height());

        container = new FrameLayout(activity);
        ViewGroup.LayoutParams boxParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        container.setLayoutParams(boxParams);
        container.setClickable(false);
        container.setFocusable(false);

        // Black layer whose alpha carries the dimming; it starts transparent and reaches 1 when
        // the enter animation ends.
        backdrop = new View(activity);
        backdrop.setBackgroundColor(Color.BLACK);
        backdrop.setAlpha(0f);
        FrameLayout.LayoutParams bgParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        container.addView(backdrop, bgParams);

        gifView = new ImageView(activity);
        gifView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        gifView.setBackgroundColor(Color.TRANSPARENT);
        gifView.setClickable(false);
        gifView.setFocusable(false);
        // The GIF view starts at the anchor rectangle, placed by top and left margins from the
        // top-left corner; both animations move it by rewriting these params.
        FrameLayout.LayoutParams gifParams = new FrameLayout.LayoutParams(targetWidth, targetHeight);
        gifParams.setMargins(targetLeft, targetTop, 0, 0);
        gifParams.gravity = Gravity.START | Gravity.TOP;
        container.addView(gifView, gifParams);

        // The text line is created only for non-empty text, and every later use checks descView
        // for null.
        if (!TextUtils.isEmpty(descriptionOrNull)) {
            descView = new TextView(activity);
            descView.setText(descriptionOrNull);
            descView.setTextColor(Color.WHITE);
            descView.setTextSize(14);
            descView.setGravity(Gravity.CENTER);
            // 16 dp in pixels, with twice that as bottom padding.
            int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
            descView.setPadding(pad, pad, pad, pad * 2);
            descView.setAlpha(0f);
            FrameLayout.LayoutParams descParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            descParams.gravity = Gravity.BOTTOM;
            container.addView(descView, descParams);
        } else {
            descView = null;
        }

        // Options are built from the full screen size, the size the image reaches once expanded.
        RequestOptions options = MatchHighlightGifLoadOptions.buildGifRequestOptions(
                activity,
                screenWidth,
                screenHeight);

        // Loads with a 200 ms cross-fade; removeOverlay clears this request.
        Glide.with(activity)
                .load(gifUrl)
                .apply(options)
                .transition(DrawableTransitionOptions.withCrossFade(200))
                .into(gifView);

        // Added last, so it sits above the image and text and gets touches first.
        View touchLayer = new View(activity);
        touchLayer.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        touchLayer.setBackgroundColor(Color.TRANSPARENT);
        touchLayer.setClickable(true);
        touchLayer.setFocusable(true);
        container.addView(touchLayer);

        attachDragListener(touchLayer);
    }

    /**
     * Removes without animation and clears the static reference even when its referent was already
     * collected.
     */
    public static void dismissCurrent() {
        WeakReference<MatchHighlightGifPreviewOverlay> ref = currentOverlay;
        if (ref == null) {
            return;
        }
        MatchHighlightGifPreviewOverlay overlay = ref.get();
        if (overlay != null) {
            overlay.removeOverlay();
        }
        currentOverlay = null;
    }

    /** 以收起动画关闭当前浮层 */
    public static void dismissCurrentAnimated() {
        // The reference is left in place here; removeOverlay clears it when the shrink ends, and a
        // repeat call meanwhile returns early inside animateDismiss.
        WeakReference<MatchHighlightGifPreviewOverlay> ref = currentOverlay;
        if (ref == null) {
            return;
        }
        MatchHighlightGifPreviewOverlay overlay = ref.get();
        if (overlay != null) {
            overlay.animateDismiss();
        }
    }

    /**
     * Returns the anchor's visible area in decor coordinates, or a centered box of 36% by 22% when
     * the anchor is null, unsized, not VISIBLE, fully clipped, or under 2 px on a side. For sw
     * 1080 and sh 2000 the box is 388 by 440 at left 346, top 780.
     */
    public static Rect computeTargetRect(@Nullable View anchorView,
                                         int decorScreenLeft,
                                         int decorScreenTop,
                                         int sw,
                                         int sh) {
        Rect out = new Rect();
        if (anchorView == null || anchorView.getWidth() <= 0 || anchorView.getHeight() <= 0
                || anchorView.getVisibility() != View.VISIBLE) {
            int tw = Math.max(1, (int) (sw * 0.36f));
            int th = Math.max(1, (int) (sh * 0.22f));
            int l = (sw - tw) / 2;
            int t = (sh - th) / 2;
            out.set(l, t, l + tw, t + th);
            return out;
        }
        // getGlobalVisibleRect gives the clipped visible part relative to the root view and
        // returns false when nothing is visible.
        Rect vis = new Rect();
        if (!anchorView.getGlobalVisibleRect(vis)) {
            int tw = Math.max(1, (int) (sw * 0.36f));
            int th = Math.max(1, (int) (sh * 0.22f));
            int l = (sw - tw) / 2;
            int t = (sh - th) / 2;
            out.set(l, t, l + tw, t + th);
            return out;
        }
        // Adding the root view's screen position gives screen coordinates; subtracting the decor
        // view's screen position gives the margin space.
        int[] rootLoc = new int[2];
        anchorView.getRootView().getLocationOnScreen(rootLoc);
        vis.offset(rootLoc[0], rootLoc[1]);
        out.set(vis);
        out.offset(-decorScreenLeft, -decorScreenTop);
        // A sliver left after clipping would be a degenerate start point, so the centered box is
        // used instead.
        if (out.width() < 2 || out.height() < 2) {
            int tw = Math.max(1, (int) (sw * 0.36f));
            int th = Math.max(1, (int) (sh * 0.22f));
            int l = (sw - tw) / 2;
            int t = (sh - th) / 2;
            out.set(l, t, l + tw, t + th);
        }
        return out;
    }

    public void present() {
        WeakReference<MatchHighlightGifPreviewOverlay> ref = currentOverlay;
        // A posted call can arrive after dismissCurrent or a newer show replaced this instance;
        // then the layer is never attached.
        if (ref == null || ref.get() != this) {
            return;
        }
        decorView.addView(container);
        setGestureExclusionEnabled(true);
        animateEnter();
    }

    /**
     * Android 10+：开启时在 {@code post} 中把整个 DecorView 登记为系统手势排除区，关闭时清空。
     */
    public void setGestureExclusionEnabled(boolean enabled) {
        // Exclusion rectangles exist only from API 29.
        if (Build.VERSION.SDK_INT < 29) {
            return;
        }
        try {
            final Window window = activity.getWindow();
            if (window == null) {
                return;
            }
            if (!enabled) {
                // Disabling clears at once by writing an empty list.
                window.setSystemGestureExclusionRects(Collections.emptyList());
                return;
            }
            // Enabling is posted so it runs after the container is attached and laid out.
            decorView.post(() -> updateGestureExclusion(window));
        } catch (Exception ignored) {
        }
    }

    /** 仅在 decor 有尺寸且浮层仍挂载时写入排除区。 */
    public void updateGestureExclusion(@NonNull Window window) {
        try {
            int dw = decorView.getWidth();
            int dh = decorView.getHeight();
            // If removeOverlay ran before this posted task, the container has no parent and no
            // exclusion is written.
            if (dw <= 0 || dh <= 0 || container.getParent() == null) {
                return;
            }
            List<Rect> rects = new ArrayList<>(1);
            // One rectangle over the whole decor view, so system edge gestures do not claim swipes
            // while the overlay is up.
            rects.add(new Rect(0, 0, dw, dh));
            window.setSystemGestureExclusionRects(rects);
        } catch (Exception ignored) {
        }
    }

    public void removeOverlay() {
        // Repeat calls do no harm: the container is removed only while the decor view is its
        // parent, and the reference is cleared only if it still points here, leaving a newer
        // overlay alone.
        setGestureExclusionEnabled(false);
        try {
            Glide.with(activity).clear(gifView);
        } catch (Exception ignored) {
        }
        ViewParent parent = container.getParent();
        if (parent == decorView) {
            decorView.removeView(container);
        }
        WeakReference<MatchHighlightGifPreviewOverlay> ref = currentOverlay;
        if (ref != null && ref.get() == this) {
            currentOverlay = null;
        }
    }

    /**
     * 向上遍历各级父容器，请求其不要拦截触摸，
     * 保证拖拽手势由 overlay 处理。
     */
    public void disallowParentIntercept() {
        // Starts from the container's parent and asks every ancestor up the chain.
        ViewParent p = container.getParent();
        while (p != null) {
            p.requestDisallowInterceptTouchEvent(true);
            p = p.getParent();
        }
    }

    public void animateEnter() {
        // Progress runs from 0 to 1 on a decelerating curve; applyEnterFrame maps each value onto
        // geometry and alphas.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(ANIMATION_DURATION);
        animator.setInterpolator(new DecelerateInterpolator(1.5f));
        animator.addUpdateListener(this::applyEnterFrame);
        animator.start();
    }

    public void applyEnterFrame(ValueAnimator anim) {
        // Once closing starts, the enter animator cancels on its next frame so it does not
        // overwrite the geometry animateDismiss drives.
        if (dismissing) {
            anim.cancel();
            return;
        }
        float v = (float) anim.getAnimatedValue();
        // Size goes from the target rectangle to the screen, margins from the target corner to 0;
        // with targetWidth 388, screenWidth 1080 and targetLeft 346, a value of 0.5 gives width
        // 734 and left margin 173.
        int w = (int) (targetWidth + (screenWidth - targetWidth) * v);
        int h = (int) (targetHeight + (screenHeight - targetHeight) * v);
        int l = (int) (targetLeft * (1f - v));
        int t = (int) (targetTop * (1f - v));
        FrameLayout.LayoutParams gifParams = (FrameLayout.LayoutParams) gifView.getLayoutParams();
        gifParams.width = w;
        gifParams.height = h;
        gifParams.setMargins(l, t, 0, 0);
        gifView.setLayoutParams(gifParams);
        backdrop.setAlpha(v);
        if (descView != null) {
            descView.setAlpha(v);
        }
    }

    /** 拖拽容器：下拉或上滑均可联动收起 */
    public void attachDragListener(View touchLayer) {
        touchLayer.setOnTouchListener((v, event) -> {
            // After closing begins, every touch is consumed and ignored.
            if (dismissing) {
                return true;
            }
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN: {
                    // Returning true on ACTION_DOWN makes this view receive the later move and up
                    // events.
                    touchDownY = event.getRawY();
                    dragDeltaY = 0f;
                    dragging = false;
                    // 拖拽期间禁止父容器拦截事件，保证手势统一
                    disallowParentIntercept();
                    return true;
                }
                case MotionEvent.ACTION_MOVE: {
                    float deltaY = event.getRawY() - touchDownY;
                    if (!dragging && Math.abs(deltaY) > touchSlop) {
                        // 进入收起拖拽态，后续父容器不再接管事件
                        dragging = true;
                        disallowParentIntercept();
                    }
                    if (dragging) {
                        disallowParentIntercept();
                        dragDeltaY = deltaY;
                        // The whole container moves, so backdrop and text follow the image.
                        container.setTranslationY(deltaY);
                        // Dimming scales to three times the threshold and stops at half; with
                        // screenHeight 2000 a 360 px drag gives ratio 0.5 and alpha 0.75, and 720
                        // px or more gives 0.5.
                        float ratio = Math.min(1f, Math.abs(deltaY) / (screenHeight * dismissThresholdRatio * 3f));
                        backdrop.setAlpha(1f - ratio * 0.5f);
                    }
                    return true;
                }
                // ACTION_CANCEL is handled like ACTION_UP, so a cancelled gesture without movement
                // also closes.
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // 仅在快速点击、未进入拖拽时直接走收起
                    if (!dragging) {
                        animateDismiss();
                    } else if (Math.abs(dragDeltaY) > screenHeight * dismissThresholdRatio) {
                        // 上下位移超过阈值则收起，否则弹回
                        animateDismiss();
                    } else {
                        // Snap-back over 200 ms; animateDismiss cancels the container's part if a
                        // close starts meanwhile.
                        container.animate().translationY(0f).setDuration(200).start();
                        backdrop.animate().alpha(1f).setDuration(200).start();
                    }
                    dragging = false;
                    return true;
                default:
                    // Other actions, such as extra pointers, are left unconsumed.
                    return false;
            }
        });
    }

    public void animateDismiss() {
        // Guards against a second close, such as a tap during the shrink.
        if (dismissing) {
            return;
        }
        dismissing = true;
        container.animate().cancel();
        gifView.clearAnimation();
        backdrop.clearAnimation();

        // The drag offset is folded into the top margin and the translation reset, so the shrink
        // starts where the image is seen; a 300 px drag down with top margin 0 starts at top 300.
        float ty = container.getTranslationY();
        container.setTranslationY(0f);
        FrameLayout.LayoutParams gifParams = (FrameLayout.LayoutParams) gifView.getLayoutParams();
        gifParams.topMargin += Math.round(ty);
        gifView.setLayoutParams(gifParams);

        // Start size comes from the view's last layout, so an interrupted enter animation shrinks
        // from whatever size it had reached.
        int startW = gifView.getWidth();
        int startH = gifView.getHeight();
        FrameLayout.LayoutParams currentParams = (FrameLayout.LayoutParams) gifView.getLayoutParams();
        int startL = currentParams.leftMargin;
        int startT = currentParams.topMargin;
        float startAlpha = backdrop.getAlpha();

        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(320);
        animator.setInterpolator(new DecelerateInterpolator(1.5f));
        animator.addUpdateListener(anim -> {
            float v = (float) anim.getAnimatedValue();
            float fraction = anim.getAnimatedFraction();
            // Geometry follows the decelerated value back to the target rectangle, clamped to at
            // least 1 px, while alphas follow the linear fraction: backdrop from its current
            // alpha, text from 1.
            int w = (int) (startW + (targetWidth - startW) * v);
            int h = (int) (startH + (targetHeight - startH) * v);
            int l = (int) (startL + (targetLeft - startL) * v);
            int t = (int) (startT + (targetTop - startT) * v);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) gifView.getLayoutParams();
            layoutParams.width = Math.max(1, w);
            layoutParams.height = Math.max(1, h);
            layoutParams.setMargins(l, t, 0, 0);
            gifView.setLayoutParams(layoutParams);
            // Held at 0 on every frame while the margins move the image.
            container.setTranslationY(0f);
            backdrop.setAlpha(startAlpha * (1f - fraction));
            if (descView != null) {
                descView.setAlpha(1f - fraction);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Detaches the layer once the image has reached the anchor rectangle.
                removeOverlay();
            }
        });
        animator.start();
    }
}
