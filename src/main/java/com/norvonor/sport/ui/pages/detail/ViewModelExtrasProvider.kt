/*
 * Supplies ViewModel creation extras: the producer's result when a producer exists and returns
 * non-null, and the activity's default extras otherwise.
 */
package com.norvonor.sport.ui.pages.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * ViewModel 额外参数提供器
 */
class ViewModelExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) :
    () -> CreationExtras  {
    override fun invoke(): CreationExtras {
        return extrasProducer?.let {
            it()
        } ?: run {
            activity.defaultViewModelCreationExtras
        }
    }
}
