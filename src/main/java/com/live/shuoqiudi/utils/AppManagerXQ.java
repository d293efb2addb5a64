package com.live.shuoqiudi.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The host's activity stack: the application registers it, so every activity is pushed when it
 * is created and dropped when it is destroyed; the screens open the next one from the top one.
 */
public class AppManagerXQ implements Application.ActivityLifecycleCallbacks {
    private static final AppManagerXQ INSTANCE = new AppManagerXQ();
    private final List<Activity> activities = new ArrayList<>();

    public static AppManagerXQ getInstance() {
        return INSTANCE;
    }

    public synchronized void pushActivity(Activity activity) {
        activities.remove(activity);
        activities.add(activity);
    }

    /** The newest activity that is not finishing, or null when none is open. */
    public synchronized Activity getTopActivity() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (!activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        pushActivity(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        pushActivity(activity);
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
