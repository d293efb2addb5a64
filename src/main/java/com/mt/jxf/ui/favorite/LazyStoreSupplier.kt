/*
 * Hands out the owner's view model store, resolving the lazy owner only when first invoked.
 */
package com.mt.jxf.ui.favorite

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class LazyStoreSupplier(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
