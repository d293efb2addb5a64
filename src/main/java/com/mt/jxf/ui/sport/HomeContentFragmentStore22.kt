/*
 * Returns the lazily held owner's ViewModelStore, resolving that owner first if it has not been
 * resolved yet.
 */
package com.mt.jxf.ui.sport

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class HomeContentFragmentStore22(
      private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
