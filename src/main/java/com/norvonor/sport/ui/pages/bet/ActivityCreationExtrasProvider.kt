/*
 * Supplies view-model CreationExtras from the given producer when it is non-null, otherwise from
 * the hosting activity's defaults; requireActivity throws if the fragment is not attached.
 */
package com.norvonor.sport.ui.pages.bet

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(
        private val extrasProducer: (() -> CreationExtras)?,
        private val fragment: Fragment
    ) :
        () -> CreationExtras {
        override fun invoke(): CreationExtras =
            extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
