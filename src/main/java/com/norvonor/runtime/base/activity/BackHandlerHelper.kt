package com.norvonor.runtime.base.activity

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.norvonor.runtime.base.fragment.BaseFragment

/**
 * Hands a back press to the fragments: a visible BaseFragment decides itself (handleBackPress);
 * otherwise the deepest visible fragment whose child back stack is not empty pops it.
 */
object BackHandlerHelper {

    /**
     * @return true when a fragment back stack was popped, false when the activity should handle
     * the press itself.
     */
    @JvmStatic
    fun handleBackPress(activity: FragmentActivity): Boolean =
        handleBackPress(activity.supportFragmentManager)

    @JvmStatic
    fun handleBackPress(fragmentManager: FragmentManager): Boolean {
        for (fragment in fragmentManager.fragments.asReversed()) {
            if (fragment.isVisible && (fragment as? BaseFragment)?.handleBackPress()
                    ?: handleBackPress(fragment.childFragmentManager)) {
                return true
            }
        }
        if (fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStack()
            return true
        }
        return false
    }
}
