/*
 * Calls producer and casts the result to ViewModelStoreOwner, throwing if it is null or another
 * type.
 */
package com.mt.jxf.ui.customerservice

import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerProvider(private val producer: () -> Any?) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        val ownerValue = producer()
        return ownerValue as ViewModelStoreOwner
    }
}
