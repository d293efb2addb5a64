/*
 * Forwards each call to ownerProducer and returns its owner without caching it.
 */
package com.mt.jxf.ui.login

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelOwnerLambda1(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
