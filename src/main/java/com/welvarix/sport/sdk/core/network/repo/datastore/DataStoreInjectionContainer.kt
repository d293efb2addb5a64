package com.welvarix.sport.sdk.core.network.repo.datastore

import com.welvarix.sport.sdk.core.App

import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap

class DataStoreInjectionContainer {

    // 存储单例实例的映射（Key: 缓存 Json 文件名, Value: 单例实例）
    private val dataStoreInstances: ConcurrentHashMap<String, Any> = ConcurrentHashMap()

    /**
     * 获取 DataStoreManager 的单例实例
     * @param fileName 缓存 Json 文件名
     * @param type DataStoreManager 泛型内的具体类型
     */
    fun <T> getDataStoreInstance(fileName: String, type: Type): DataStoreManager<T> {
        // One instance is cached per file name, and the first caller's type wins. A later call
        // with another type gets that instance, and the unchecked cast only fails when the data is
        // used.
        return dataStoreInstances.computeIfAbsent(fileName) {
            DataStoreManager.getInstance<T>(
                App.context,
                fileName,
                type,
                DataModelConverter<T>(type)
            )
        } as DataStoreManager<T>
    }
}
