/*
 * Wraps an owner producer as its own function object, calling it again on every invoke without
 * caching the owner.
 */
package com.norvonor.sport.ui.pages.bet

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProvider(
    private val ownerProducer: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return this.ownerProducer.invoke()
    }
}
