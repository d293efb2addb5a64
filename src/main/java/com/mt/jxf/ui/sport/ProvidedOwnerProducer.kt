/*
 * Wraps an owner lambda as a class; each call runs the lambda again, caching nothing.
 */
package com.mt.jxf.ui.sport

import androidx.lifecycle.ViewModelStoreOwner

internal class ProvidedOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke() = ownerProducer()
}
