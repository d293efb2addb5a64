/*
 * Returns the ViewModelStore of a lazily resolved owner; the first call forces the Lazy and later
 * calls reuse its value.
 */
package com.norvonor.sport.ui.pages.bet

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class OwnerStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return this.ownerDelegate.value.viewModelStore
    }
}
