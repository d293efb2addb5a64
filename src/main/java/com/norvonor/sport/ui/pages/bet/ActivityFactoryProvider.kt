/*
 * Returns the host activity's default ViewModel factory for activity-scoped ViewModels.
 */
package com.norvonor.sport.ui.pages.bet

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProvider(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws IllegalStateException when the fragment is not attached.
        return this.fragment.requireActivity().defaultViewModelProviderFactory
    }
}
