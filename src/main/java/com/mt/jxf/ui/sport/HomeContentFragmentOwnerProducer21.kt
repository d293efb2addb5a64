/*
 * Casts the wrapped producer's result to ViewModelStoreOwner; a null or non-owner result throws on
 * invoke.
 */
package com.mt.jxf.ui.sport

import androidx.lifecycle.ViewModelStoreOwner

class HomeContentFragmentOwnerProducer21(
      private val ownerProducer: Function0<@JvmSuppressWildcards Any?>,
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
