/*
 * Returns the host activity's ViewModelStore, so ViewModels obtained through it are shared by the
 * fragments of that activity.
 */
package com.norvonor.sport.ui.pages.bet

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProvider(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return this.fragment.requireActivity().viewModelStore
    }
}
