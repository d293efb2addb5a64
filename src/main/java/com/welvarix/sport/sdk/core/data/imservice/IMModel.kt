/*
 * Holds a thread-safe, process-wide map from names to AbsModel instances. Models add themselves
 * with register, and get looks them up by name.
 */
package com.welvarix.sport.sdk.core.data.imservice

import com.welvarix.sport.sdk.core.data.AbsModel

import java.util.concurrent.ConcurrentHashMap

import org.joor.Reflect

object IMModel {
    private val modelMap = ConcurrentHashMap<String, AbsModel>()

    fun <T : AbsModel> String.get(): T {
        var model: AbsModel? = modelMap[this]
        if (model == null) {
            // Only the delegate's own name triggers creating it on a miss, since creating it
            // registers its models. Any other unregistered name throws.
            if (this == IMUiModelDelegate::class.java.simpleName) {
                // Instantiating the delegate registers its models as a side effect
                Reflect.onClass(IMUiModelDelegate::class.java).create().get<IMUiModelDelegate>()
                model = modelMap[this] as T
            } else {
                throw IllegalArgumentException("could not be matched the model[${this}].")
            }
        }
        return model as T
    }

    /**
     * The default key is the runtime class's simple name, and registering the same name again
     * replaces the earlier model.
     */
    fun AbsModel.register(name: String = javaClass.simpleName) {
        modelMap[name] = this
    }
}
