/*
 * Forwards analytics events and custom crash logs to the Umeng SDK, running each call on
 * JobExecutorImpl's pool instead of the caller's thread; the single instance is created lazily
 * under double-checked locking.
 */
package com.mt.jxf.stastic;

import com.mt.jxf.utils.AppUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.umcrash.UMCrash;

import java.util.Map;

/**
 * 统计数据
 */
public class StatisticManager {

    public volatile static StatisticManager instance;

    public static StatisticManager getInstance() {
        if (instance == null) {
            synchronized (StatisticManager.class) {
                if (instance == null) {
                    instance = new StatisticManager();
                }
            }
        }
        return instance;
    }

    public void recordEvent(final String eventId, final Map<String, Object> msgMap) {
        JobExecutorImpl.getInstance().execute(() -> {
            // A null map drops the event, though the task is still queued.
            if (msgMap != null) {
                MobclickAgent.onEventObject(AppUtil.getAppContext().getApplicationContext(), eventId, msgMap);
            }

        });
    }

    public void recordException(final Throwable throwable, final String msg) {
        // A null throwable returns before anything is queued.
        if (throwable == null) {
            return;
        }
        JobExecutorImpl.getInstance().execute(() -> UMCrash.generateCustomLog(throwable, msg));
    }

}
