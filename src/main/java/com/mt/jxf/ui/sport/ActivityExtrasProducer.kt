/*
 * Supplies ViewModel creation extras, taking them from extrasProducer when it returns some and
 * otherwise from the hosting activity's defaults.
 */
package com.mt.jxf.ui.sport

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // requireActivity is reached only when extrasProducer is null or returns null, and it
        // throws while the fragment is not attached.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
