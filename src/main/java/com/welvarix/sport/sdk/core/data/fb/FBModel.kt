/*
 * Keeps a thread-safe name-to-AbsModel map: register stores a model under its simple class name by
 * default, and String.get looks it up, building FBUiModelDelegate by reflection when it is absent.
 */
package com.welvarix.sport.sdk.core.data.fb

import com.welvarix.sport.sdk.core.data.AbsModel

import java.util.concurrent.ConcurrentHashMap

import org.joor.Reflect

object FBModel {

    private val modelMap = ConcurrentHashMap<String, AbsModel>()

    fun AbsModel.register(name:String = this::class.java.simpleName) {
        modelMap[name] = this
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : AbsModel> String.get(): T {
        var model = modelMap[this] as? T
        if (null == model) {
            // Any other missing name fails with IllegalArgumentException, and the map is then
            // re-read, so the new delegate is expected to register itself while it is constructed.
            require(this == FBUiModelDelegate::class.java.simpleName) { "could not be matched the model[$this]." }
            // 通过反射创建 FBUiModelDelegate，随后重新读取
            Reflect.onClass(FBUiModelDelegate::class.java)
                .create()
                .get<Any>()
            model = modelMap[this] as T
        }
        return model
    }

}
