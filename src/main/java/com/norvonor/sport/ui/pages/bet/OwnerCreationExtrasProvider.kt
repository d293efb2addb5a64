/*
 * Chooses view-model CreationExtras: the producer's result when one is given, else the owner's
 * defaults if the lazily resolved owner provides them, else CreationExtras.Empty. Reading
 * ownerDelegate.value resolves the owner.
 */
package com.norvonor.sport.ui.pages.bet

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerCreationExtrasProvider(
        private val extrasProducer: (() -> CreationExtras)?,
        private val ownerDelegate: Lazy<ViewModelStoreOwner>
    ) :
        () -> CreationExtras {
        override fun invoke(): CreationExtras =
            extrasProducer?.invoke() ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
