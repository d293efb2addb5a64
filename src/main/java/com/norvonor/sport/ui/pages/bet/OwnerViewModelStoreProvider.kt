/*
 * Returns the ViewModelStore of the lazily resolved owner; the first call forces the Lazy to
 * produce it.
 */
package com.norvonor.sport.ui.pages.bet

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelStoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
                override fun invoke() = ownerDelegate.value.viewModelStore
            }
