/*
 * Supplies the owner's viewModelStore. Each invoke reads owner.value, and the first read resolves
 * the Lazy owner.
 */
package com.mt.jxf.ui.entertainment.lhj

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

internal class ViewModelStoreProvider26(private val owner: Lazy<ViewModelStoreOwner>) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
    override fun invoke() = owner.value.viewModelStore
}
