/*
 * Supplies ViewModel creation extras by falling back in order: the producer's non-null result,
 * then the owner's default extras, then CreationExtras.Empty.
 */
package com.mt.jxf.ui.sport

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class HomeContentFragmentExtras23(
      private val extrasProducer: Function0<CreationExtras?>?,
      private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {
    /**
     * The lazy owner is resolved only when the producer is absent or returns null.
     */
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
