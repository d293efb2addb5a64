/*
 * Keeps a thread-safe, name-to-AbsModel registry: models add themselves through register, and
 * String.get looks them up, throwing for unknown names.
 */
package com.welvarix.sport.sdk.core.data.bti

import com.welvarix.sport.sdk.core.data.AbsModel

import java.util.concurrent.ConcurrentHashMap

import org.joor.Reflect

object BTIModel {

    private val modelMap = ConcurrentHashMap<String, AbsModel>()
    
    fun AbsModel.register(name: String = this::class.java.simpleName) {
        modelMap[name] = this
    }
   
    fun <T: AbsModel> String.get(): T{
        val model = modelMap[this] as? T
        if (model != null) return model
        // Only this one name gets a fallback, and it depends on construction putting the new
        // instance into modelMap.
        if (this == BTIUiModelDelegate::class.java.simpleName) {
            Reflect.onClass(BTIUiModelDelegate::class.java).create().get<Any>()
            return modelMap[this] as T
        }
        throw IllegalArgumentException("could not be matched the model[$this].")
    }
}
