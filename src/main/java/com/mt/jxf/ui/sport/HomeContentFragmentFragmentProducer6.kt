/*
 * Returns the fragment given at construction, the same instance on every invoke.
 */
package com.mt.jxf.ui.sport

import androidx.fragment.app.Fragment

class HomeContentFragmentFragmentProducer6(
      private val thisViewModels: Fragment,
) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return thisViewModels
    }
}
