/*
 * Wraps an untyped owner producer as a producer of ViewModelStoreOwner.
 */
package com.norvonor.sport.ui.pages.detail

import androidx.lifecycle.ViewModelStoreOwner

class MatchDetailFragmentViewModelOwner(val ownerProducer: () -> Any?): () -> ViewModelStoreOwner {
    /**
     * The cast throws if the producer returns null or an object that is not a ViewModelStoreOwner.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke() as ViewModelStoreOwner
}
