/*
 * Chooses the ViewModelProvider.Factory for a lazily resolved owner, falling back to the
 * fragment's own default factory.
 */
package com.mt.jxf.ui.sport

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class HomeContentFragmentFactory5(
      private val thisViewModels: Fragment,
      private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelProvider.Factory> {
    /**
     * An owner that does not implement HasDefaultViewModelProviderFactory fails the safe cast, so
     * the fragment's factory is used instead.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: thisViewModels.defaultViewModelProviderFactory
    }
}
