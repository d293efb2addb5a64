/*
 * Adapts a plain owner function into this callable type, calling it afresh on every invoke.
 */
package com.mt.jxf.ui.favorite

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
