/*
 * Wraps an owner producer as a function type and calls it again on every invoke, with no caching.
 */
package com.norvonor.sport.ui.pages.bet

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProvider(private val ownerProducer: () -> ViewModelStoreOwner) :
                () -> ViewModelStoreOwner {
        override fun invoke(): ViewModelStoreOwner = ownerProducer()
    }
