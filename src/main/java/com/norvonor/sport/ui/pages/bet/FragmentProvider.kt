/*
 * Returns the same fragment on each call, as a function-typed value.
 */
package com.norvonor.sport.ui.pages.bet

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
        override fun invoke() = fragment
    }
