/*
 * Keeps one shared, thread-safe map from string keys to AbsModel instances. register stores a
 * model under its simple class name unless another name is given, replacing any earlier entry;
 * String.get looks a key up and casts the entry to the caller's T.
 */
package com.welvarix.sport.sdk.core.data.im

import com.welvarix.sport.sdk.core.data.AbsModel
import java.util.concurrent.ConcurrentHashMap
import org.joor.Reflect

object IMCrawlerModel {

    private val modelMap = ConcurrentHashMap<String, AbsModel>()

//-----------------------------------------------------//
// 外部接口

    /**
     * 获取 Model 实例
     * @param T Model 泛型
     * @return T
     */
    fun <T : AbsModel> String.get(): T {
        var model: AbsModel? = modelMap[this]
        if (model == null) {
            // Only the IMCrawlerUiModelDelegate key has a fallback: that class is built by
            // reflection and the map is read again; any other missing key throws.
            if (this != IMCrawlerUiModelDelegate::class.java.simpleName)
                throw IllegalArgumentException("could not be matched the model[${this}].")
            val modelClass = IMCrawlerUiModelDelegate::class.java
            // 创建委托实例后重新从 modelMap 读取
            Reflect.onClass(modelClass).create().get<Any>()
            model = modelMap[this]
        }
        @Suppress("UNCHECKED_CAST")
        return model as T
    }

    /**
     * 注册 Model 实例
     */
    fun AbsModel.register(name: String = this::class.java.simpleName) {
        modelMap[name] = this
    }
}
