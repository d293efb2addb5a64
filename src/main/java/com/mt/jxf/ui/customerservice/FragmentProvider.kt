/*
 * Returns the fragment passed in, unchanged, on every call.
 */
package com.mt.jxf.ui.customerservice

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
