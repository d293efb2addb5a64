/*
 * Transaction helpers that put a fragment into a container, adding it the first time and showing
 * it again after that. Each change is recorded on the back stack under the given tag, so a back
 * press reverses it.
 */
package com.mt.jxf.ui.utils;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.mt.jxf.R;

public class FragmentUtil {


    public static void showFragment(FragmentManager fragmentManager, Fragment fragment, @IdRes int container, String tag) {
        // isAdded chooses between add and show, so calling this again with the same fragment does
        // not add it twice. The same in/out animation pair serves both entering and popping.
        if (!fragment.isAdded()) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setCustomAnimations(R.anim.top_sheet_dialog_in, R.anim.top_sheet_dialog_out, R.anim.top_sheet_dialog_in, R.anim.top_sheet_dialog_out)
                    .add(container, fragment, tag)
                    .addToBackStack(tag)
                    .commitAllowingStateLoss();
        } else {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setCustomAnimations(R.anim.top_sheet_dialog_in, R.anim.top_sheet_dialog_out, R.anim.top_sheet_dialog_in, R.anim.top_sheet_dialog_out)
                    .show(fragment)
                    .addToBackStack(tag)
                    .commitAllowingStateLoss();
        }
    }

    public static void switchFragment(FragmentManager fragmentManager, Fragment show, Fragment hide, @IdRes int container, String tag) {
        // The fragment passed as show is hidden, and the one passed as hide is displayed, being
        // added on first use. commitAllowingStateLoss lets this run after state is saved, though
        // the change is then not restored.
        if (!hide.isAdded()) {
            fragmentManager.beginTransaction()
                    .hide(show)
                    .add(container, hide, tag)
                    .addToBackStack(tag)
                    .commitAllowingStateLoss();
        } else {
            fragmentManager.beginTransaction()
                    .hide(show)
                    .show(hide)
                    .addToBackStack(tag)
                    .commitAllowingStateLoss();
        }
    }
}
