/*
 * Hands out the hosting activity's ViewModelStore, so ViewModels kept there live as long as the
 * activity's store rather than the fragment's.
 */
package com.mt.jxf.ui.sport

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityStoreProducer(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
