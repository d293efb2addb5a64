/*
 * Holds the selected tab index as a bindable property and the sidebar visibility as LiveData for
 * SportActivity and its layout.
 */
package com.mt.jxf.ui.main

import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norvonor.runtime.components.bindables.BindingViewModel
import com.norvonor.runtime.components.bindables.bindingProperty
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SportViewModel @Inject constructor() : BindingViewModel() {

    @get:Bindable
    var selectedFragment by bindingProperty(0)
        private set

    fun setFragmentIndex(selectedFragment: Int) {
        this.selectedFragment = selectedFragment
    }

    /* 侧边栏相关 */
    private val _showSidebar = MutableLiveData<Boolean>()
    val showSidebar: LiveData<Boolean> get() = _showSidebar

    /**
     * Assigning value needs the main thread; SportActivity's observer then opens or closes the
     * drawer.
     */
    fun setShowSidebar(show: Boolean) {
        _showSidebar.value = show
    }
}
