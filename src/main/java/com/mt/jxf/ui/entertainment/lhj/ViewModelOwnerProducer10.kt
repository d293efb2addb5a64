/*
 * Calls the producer and casts its result to ViewModelStoreOwner, throwing ClassCastException when
 * it is not one.
 */
package com.mt.jxf.ui.entertainment.lhj

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

internal class ViewModelOwnerProducer10(private val ownerProducer: () -> Any) : Lambda<ViewModelStoreOwner>(0), () -> ViewModelStoreOwner {
    override fun invoke() = ownerProducer() as ViewModelStoreOwner
}
