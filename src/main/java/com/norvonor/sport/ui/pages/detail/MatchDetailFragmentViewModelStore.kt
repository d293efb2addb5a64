/*
 * Supplies the ViewModelStore of an owner that is resolved lazily.
 */
package com.norvonor.sport.ui.pages.detail

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class MatchDetailFragmentViewModelStore(val ownerDelegate: Lazy<ViewModelStoreOwner>): () -> ViewModelStore {
    /**
     * The owner is resolved only on the first call, and its store is read again on every call.
     */
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
