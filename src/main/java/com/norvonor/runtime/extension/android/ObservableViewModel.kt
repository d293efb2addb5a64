/*
 * A ViewModel that data binding can observe, each instance owning its own callback registry.
 */
package com.norvonor.runtime.extension.android

import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.ViewModel

class ObservableViewModel : ViewModel(), ObservableImpl {
    override val registry: PropertyChangeRegistry = PropertyChangeRegistry()
}
