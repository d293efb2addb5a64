/*
 * Keeps one shared, thread-safe map from a name to an AbsModel instance: models add themselves
 * with register, and callers look them up by calling get on the name string.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.data.AbsModel

import java.util.concurrent.ConcurrentHashMap

import org.joor.Reflect

object OBModel {

    private val modelMap = ConcurrentHashMap<String, AbsModel>()

    /**
     * Casts unchecked to T. For the OBUiModelDelegate name, a missing entry is filled by building
     * that class reflectively; any other unknown name throws IllegalArgumentException.
     */
    fun <T : AbsModel> String.get(): T {
        val model = modelMap[this] as? AbsModel
        if (model == null && this == OBUiModelDelegate::class.java.simpleName) {
            // Creating the delegate registers its models into the map
            Reflect.onClass(OBUiModelDelegate::class.java).create().get<Any>()
            return modelMap[this] as T
        } else if (model == null) {
            throw IllegalArgumentException("could not be matched the model[$this].")
        }
        return model as T
    }

    /**
     * Registering under an existing name replaces the earlier instance; the default key is the
     * runtime class's simple name.
     */
    fun AbsModel.register(name: String = this::class.java.simpleName) {
        modelMap[name] = this
    }
}
