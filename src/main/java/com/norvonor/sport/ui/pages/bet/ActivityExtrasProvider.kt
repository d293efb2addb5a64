/*
 * Supplies creation extras for an activity-scoped ViewModel, taking the caller's producer first
 * and the host activity's default extras otherwise.
 */
package com.norvonor.sport.ui.pages.bet

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProvider(
    private val extrasProducer: Function0<CreationExtras>?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: this.fragment.requireActivity().defaultViewModelCreationExtras
    }
}
