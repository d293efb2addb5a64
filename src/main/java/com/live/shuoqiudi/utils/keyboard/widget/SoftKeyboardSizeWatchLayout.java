/*
 * Runs checkKeyboard on every global layout pass of its view tree. It compares the window's
 * visible bottom with the root height taken the first time, and notifies listeners only when the
 * pop/close state flips. softKeyboardPop keeps the last reported state, so repeated passes with
 * the keyboard up send one OnSoftPop, not many. A pop carries the keyboard height; a close carries
 * nothing.
 */
package com.live.shuoqiudi.utils.keyboard.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches the window for the soft keyboard: when the visible part of the window shrinks by more
 * than a fifth of the screen the keyboard has popped up (its height is the difference), when it
 * grows back it has closed.
 */
public class SoftKeyboardSizeWatchLayout extends RelativeLayout {

    public interface OnResizeListener {
        void OnSoftPop(int height);

        void OnSoftClose();
    }

    private final List<OnResizeListener> listeners = new ArrayList<>();
    private boolean softKeyboardPop;
    private int screenHeight;

    public SoftKeyboardSizeWatchLayout(Context context) {
        this(context, null);
    }

    public SoftKeyboardSizeWatchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        getViewTreeObserver().addOnGlobalLayoutListener(this::checkKeyboard);
    }

    public void addOnResizeListener(OnResizeListener listener) {
        listeners.add(listener);
    }

    private void checkKeyboard() {
        View root = findRootView();
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        // The root height is taken once, at the first pass where it is non-zero, and is treated as
        // the full screen from then on. While it is still 0, no pop can be reported.
        if (screenHeight == 0) {
            screenHeight = root.getHeight();
        }
        int keyboardHeight = screenHeight - visible.bottom;
        // Example: screenHeight 2000 and visible.bottom 1200 give 800, which is above 400, so the
        // keyboard counts as up. A 100px navigation bar gap stays below the threshold.
        boolean pop = screenHeight > 0 && keyboardHeight > screenHeight / 5;
        if (pop == softKeyboardPop) {
            return;
        }
        softKeyboardPop = pop;
        // Iterating over a copy lets a listener add listeners from inside its callback without
        // breaking the loop.
        for (OnResizeListener listener : new ArrayList<>(listeners)) {
            if (pop) {
                listener.OnSoftPop(keyboardHeight);
            } else {
                listener.OnSoftClose();
            }
        }
    }

    private View findRootView() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return ((Activity) context).getWindow().getDecorView();
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return getRootView();
    }
}
