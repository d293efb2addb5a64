/*
 * Each call asks ownerProducer again and returns that owner; nothing is cached.
 */
package com.mt.jxf.ui.login

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelOwnerLambda2(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
