/*
 * Returns the ViewModelStore of the lazily resolved owner, which is created on the first call and
 * reused afterward.
 */
package com.mt.jxf.ui.sport

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class LazyOwnerStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
