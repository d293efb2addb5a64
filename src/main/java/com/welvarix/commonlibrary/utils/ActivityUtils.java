package com.welvarix.commonlibrary.utils;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Fragment transactions for activities.
 */
public class ActivityUtils {

    /**
     * Adds the fragment into the container view.
     */
    public static void addFragment(FragmentManager fragmentManager, Fragment fragment, @IdRes int containerId) {
        fragmentManager.beginTransaction().add(containerId, fragment).commit();
    }
}
