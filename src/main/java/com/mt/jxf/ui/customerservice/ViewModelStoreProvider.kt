/*
 * Returns the owner's ViewModelStore, reading ownerDelegate.value, which resolves the lazy owner
 * first if it is still unresolved.
 */
package com.mt.jxf.ui.customerservice

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        val storeOwner = ownerDelegate.value
        return storeOwner.viewModelStore
    }
}
