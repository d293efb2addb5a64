/*
 * Wraps one fixed fragment as a function that always returns it.
 */
package com.mt.jxf.ui.favorite

import androidx.fragment.app.Fragment

internal class FragmentProducer(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
