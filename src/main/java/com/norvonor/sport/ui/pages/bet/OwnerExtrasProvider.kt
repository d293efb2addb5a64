/*
 * Produces creation extras for a ViewModel whose owner is resolved lazily, trying in order the
 * caller's producer, the owner's default extras, then CreationExtras.Empty.
 */
package com.norvonor.sport.ui.pages.bet

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class OwnerExtrasProvider(
    private val extrasProducer: Function0<CreationExtras>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        extrasProducer?.invoke().let {
            // The Lazy owner is read only when the producer is absent or returns null, so a
            // non-null producer result never forces it.
            return it ?: if (ownerDelegate.value is HasDefaultViewModelProviderFactory) {
                (ownerDelegate.value as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
            } else CreationExtras.Empty
        }
    }
}
