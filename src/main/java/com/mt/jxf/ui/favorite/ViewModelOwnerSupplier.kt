/*
 * Exposes the given owner function as a callable, delegating each invoke to it without caching.
 */
package com.mt.jxf.ui.favorite

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelOwnerSupplier(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
