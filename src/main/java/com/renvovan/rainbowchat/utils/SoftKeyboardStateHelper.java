package com.renvovan.rainbowchat.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.LinkedList;
import java.util.List;

/**
 * 通过ViewTreeObserver可以用来监听布局发生改变的次数。
 * 当然，当输入框输入、删除、软键盘弹出均会引整个布局发生变化。
 */
public class SoftKeyboardStateHelper implements ViewTreeObserver.OnGlobalLayoutListener {
    public final List<SoftKeyboardStateListener> listeners = new LinkedList<>();
    public final View activityRootView;
    public int keyboardHeight;
    public boolean keyboardOpened;

    public SoftKeyboardStateHelper(View activityRootView) {
        this(activityRootView, false);
    }

    /**
     * If the initial flag says open while the keyboard is closed, the first layout pass reports a
     * close.
     */
    public SoftKeyboardStateHelper(View activityRootView, boolean isSoftKeyboardOpened) {
        this.activityRootView = activityRootView;
        this.keyboardOpened = isSoftKeyboardOpened;
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void addListener(SoftKeyboardStateListener listener) {
        listeners.add(listener);
    }

    public int getKeyboardHeight() {
        return keyboardHeight;
    }

    public boolean isKeyboardOpened() {
        return keyboardOpened;
    }

    public final void notifyKeyboardClosed() {
        for (SoftKeyboardStateListener listener : listeners) {
            if (null != listener) {
                listener.onSoftKeyboardClosed();
            }
        }
    }

    public final void notifyKeyboardOpened(int keyboardHeightInPx) {
        keyboardHeight = keyboardHeightInPx;
        for (SoftKeyboardStateListener listener : listeners) {
            if (null != listener) {
                listener.onSoftKeyboardOpened(keyboardHeightInPx);
            }
        }
    }

    public void removeListener(SoftKeyboardStateListener listener) {
        listeners.remove(listener);
    }

    /**
     * Changes the state without notifying listeners.
     */
    public void setKeyboardOpened(boolean isSoftKeyboardOpened) {
        this.keyboardOpened = isSoftKeyboardOpened;
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        activityRootView.getWindowVisibleDisplayFrame(r);
        // Root height minus the visible frame's bottom: a root of 2400 px with a visible bottom of
        // 1500 px gives 900, above the 260 px threshold, so it counts as open.
        int heightDiff = activityRootView.getRootView().getHeight() - r.bottom;

        // Listeners fire only when the state changes, not on every layout pass, and the height is
        // recorded only on opening.
        Logger.verbose("SoftKeyboardStateHelper", "键盘高度：" + heightDiff);

        // 检测键盘是否打开
        if (!keyboardOpened && heightDiff >= 260 /*视为键盘打开*/) {
            keyboardOpened = true;
            notifyKeyboardOpened(heightDiff);
        } else if (keyboardOpened && heightDiff < 260 /*视为键盘关闭*/) {
            keyboardOpened = false;
            notifyKeyboardClosed();
        }
    }

    public interface SoftKeyboardStateListener {
        void onSoftKeyboardOpened(int keyboardHeightInPx);

        void onSoftKeyboardClosed();
    }

}
