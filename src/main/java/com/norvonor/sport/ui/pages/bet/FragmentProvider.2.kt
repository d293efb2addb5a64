package com.norvonor.sport.ui.pages.bet

import androidx.fragment.app.Fragment

class FragmentProvider(
    private val fragment: Fragment
) : Function0<Fragment> {
    /**
     * Always returns the fragment given at construction.
     */
    override fun invoke(): Fragment {
        return this.fragment
    }
}
