package com.mt.jxf.ui.login

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the [ViewModelStoreOwner] by delegating to [ownerProducer].
 */
class RegisterFragmentOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
): () -> ViewModelStoreOwner {
    /**
     * Resolves the owner anew on every call; nothing is cached.
     */
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
