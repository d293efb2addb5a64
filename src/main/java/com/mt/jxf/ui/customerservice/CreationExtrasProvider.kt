/*
 * Supplies CreationExtras for building a ViewModel: the producer's result if it gives one, else
 * the owner's default extras, else an empty set.
 */
package com.mt.jxf.ui.customerservice

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(private val extrasProducer: (() -> CreationExtras)?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val producer = extrasProducer
        var extras = producer?.invoke()
        // A missing producer and one that returns null both fall back here, and reading
        // ownerDelegate.value resolves the lazy owner if unresolved.
        if (extras == null) {
            extras = ownerDelegate.value.let { storeOwner ->
                if (storeOwner is HasDefaultViewModelProviderFactory) {
                    storeOwner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
            }
        }
        return extras
    }
}
