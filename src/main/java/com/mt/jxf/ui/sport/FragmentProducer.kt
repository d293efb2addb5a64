/*
 * Returns the same captured fragment on every call, as a function object.
 */
package com.mt.jxf.ui.sport

import androidx.fragment.app.Fragment

internal class FragmentProducer(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke() = fragment
}
