/*
 * Picks the ViewModelProvider.Factory for view model creation, preferring the owner's default
 * factory over the fragment's.
 */
package com.norvonor.sport.ui.pages.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class MatchDetailFragmentViewModelFactory(
    val fragment: Fragment,
    val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading the lazy value resolves the owner on the first call, and later calls reuse it.
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelProviderFactory
        } else {
            // Used when the owner is a plain ViewModelStoreOwner that offers no default factory of
            // its own.
            fragment.defaultViewModelProviderFactory
        }
    }
}
