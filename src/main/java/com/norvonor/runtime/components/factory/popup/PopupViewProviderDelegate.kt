/*
 * Supplies a property delegate whose lazy value is the provider given to the constructor, or a
 * DefaultPopupViewProvider.
 */
package com.norvonor.runtime.components.factory.popup

import kotlin.reflect.KProperty

/**
 * PopupViewProvider 的委托类
 * 用于在需要时注入自定义的弹窗视图提供者，如果没有提供，则使用默认的实现
 */
class PopupViewProviderDelegate(private val defaultProvider: PopupViewProvider = DefaultPopupViewProvider()) {

    /**
     * 提供委托，如果没有自定义的 provider，则使用默认的
     */
    operator fun provideDelegate(
        thisRef: Any?,
        prop: KProperty<*>
    ): Lazy<PopupViewProvider> {
        // Each delegated property gets its own Lazy, but all of them return the same provider
        // instance.
        return lazy {
            defaultProvider
        }
    }
}
