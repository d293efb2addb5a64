package com.live.shuoqiudi.utils;

/**
 * 防止用户连续快速点击导致的重复执行问题
 * 通过时间窗口控制，在指定时间间隔内忽略重复点击
 */
public class ClickDebounce {
    // 默认防抖时间间隔（毫秒）
    public static final long DEBOUNCE_INTERVAL = 800;
    // 上次点击时间
    public static long lastClickTime = 0;

    /**
     * 检查是否为快速连续点击
     *
     * @return true  表示是快速连续点击（忽略本次调用）
     * false 表示正常点击（继续执行）
     */
    public static boolean isRapidClick() {
        // One static timestamp is shared by every caller, so an accepted click anywhere blocks all
        // others for 800 ms.
        return checkRapidClick(DEBOUNCE_INTERVAL);
    }

    /**
     * 通用点击频率控制方法
     *
     * @param interval 自定义防抖间隔（毫秒）
     * @return 点击状态（是否快速重复点击）
     */
    public static boolean checkRapidClick(long interval) {
        long currentTime = System.currentTimeMillis();
        // 计算当前点击与上次点击的时间差
        long timeDifference = currentTime - lastClickTime;

        // 判断是否在防抖间隔内
        if (timeDifference < interval) {
            // A blocked click leaves lastClickTime untouched, so the window counts from the last
            // accepted click.
            return true; // 拦截快速点击
        }

        // 更新最后点击时间戳
        lastClickTime = currentTime;
        return false;
    }
}
