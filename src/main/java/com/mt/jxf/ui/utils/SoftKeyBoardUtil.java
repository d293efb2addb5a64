/*
 * Detects the soft keyboard opening and closing by watching the visible window height of an
 * activity's decor view on each global layout pass. The constructor registers the layout listener,
 * which compares each height with a stored baseline and calls the callback when the change exceeds
 * 200. bind creates an instance and attaches the callback; the listener's capture of the instance
 * keeps it reachable through the view tree.
 */
package com.mt.jxf.ui.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

public class SoftKeyBoardUtil {

    // 用于计算键盘高度变化的阈值，避免误判
    private final static int KEYBOARD_HEIGHT_THRESHOLD = 200;

    public final View decorView;// 当前Activity的根视图

    public OnSoftKeyBoardChangeListener listener;// 键盘状态变化的监听器

    /**
     * Zero means no baseline yet; the first layout pass only stores the height, without notifying.
     */
    public int previousHeight;// 上一次的视图高度

    /**
     * 绑定软键盘的状态变化监听器
     */
    public static void bind(Activity activity, OnSoftKeyBoardChangeListener listener) {
        new SoftKeyBoardUtil(activity).setOnSoftKeyBoardChangeListener(listener);
    }

    /**
     * 设置软键盘的状态变化监听器
     *
     * @param listener OnSoftKeyBoardChangeListener
     */
    private void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener listener) {
        this.listener = listener;
    }

    public SoftKeyBoardUtil(Activity activity) {
        decorView = activity.getWindow().getDecorView();

        // 监听视图树的全局布局变化事件
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            // 获取当前可见窗口的高度
            Rect rect = new Rect();
            decorView.getWindowVisibleDisplayFrame(rect);

            int currentHeight = rect.height();
            if (previousHeight == 0) {
                // 初始化 previousHeight 为第一次的高度
                previousHeight = currentHeight;
            } else {
                if (previousHeight != currentHeight) {
                    // 计算高度差
                    int heightDiff = previousHeight - currentHeight;
                    if (heightDiff > KEYBOARD_HEIGHT_THRESHOLD) {
                        // 如果高度差大于阈值，认为键盘是弹出的
                        if (listener != null) {
                            listener.onKeyboardShown(heightDiff);
                        }
                        previousHeight = currentHeight;
                    } else if (currentHeight - previousHeight > KEYBOARD_HEIGHT_THRESHOLD) {
                        // 如果高度增加超过阈值，认为键盘是收起的
                        if (listener != null) {
                            listener.onKeyboardHidden(currentHeight - previousHeight);
                        }
                        previousHeight = currentHeight;
                    }
                }
            }
        });
    }

    /**
     * 软键盘的状态变化监听器接口
     */
    public interface OnSoftKeyBoardChangeListener {
        void onKeyboardShown(int heightDiff);

        void onKeyboardHidden(int heightDiff);
    }
}
