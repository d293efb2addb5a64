/*
 * Picks a ViewModelProvider.Factory: the lazily resolved owner's default factory when it offers
 * one, otherwise the fragment's own default factory.
 */
package com.mt.jxf.ui.customerservice

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class FactoryProvider(private val fragment: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val storeOwner = ownerDelegate.value
        var factory = when (storeOwner) {
            is HasDefaultViewModelProviderFactory -> storeOwner.defaultViewModelProviderFactory
            else -> null
        }
        // An owner that does not implement HasDefaultViewModelProviderFactory leaves factory null,
        // so the fragment's factory is used.
        factory = factory ?: fragment.defaultViewModelProviderFactory
        return factory
    }
}
