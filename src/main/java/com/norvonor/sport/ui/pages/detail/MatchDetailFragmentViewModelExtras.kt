/*
 * Resolves the CreationExtras used to build a view model by trying sources in a fixed fallback
 * order.
 */
package com.norvonor.sport.ui.pages.detail

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class MatchDetailFragmentViewModelExtras(
    val extrasProducer: (() -> CreationExtras?)?,
    val ownerDelegate: Lazy<ViewModelStoreOwner>
): () -> CreationExtras{
    /**
     * Tries the given producer first, then the owner's default extras if the owner has a default
     * factory, and otherwise CreationExtras.Empty; reading ownerDelegate.value resolves the lazy
     * owner.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
}
