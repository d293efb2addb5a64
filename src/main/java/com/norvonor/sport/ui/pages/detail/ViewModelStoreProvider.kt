/*
 * Supplies the activity's viewModelStore on every call, so ViewModels obtained with it are kept in
 * that activity's store.
 */
package com.norvonor.sport.ui.pages.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * ViewModel 存储库提供器
 */
class ViewModelStoreProvider(private val activity: ComponentActivity) :
    () -> ViewModelStore  {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
