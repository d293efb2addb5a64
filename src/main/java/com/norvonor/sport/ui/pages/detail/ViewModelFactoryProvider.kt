/*
 * Supplies the activity's defaultViewModelProviderFactory on every call, for use wherever a
 * factory-producing function is expected.
 */
package com.norvonor.sport.ui.pages.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * ViewModel 工厂提供器
 */
class ViewModelFactoryProvider(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory  {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
