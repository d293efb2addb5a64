/*
 * Creates file-backed DataStore instances for the SDK's API cache inside one directory under the
 * app's files dir, and declares a preferences store on Context. The reified getInstance extension
 * captures the full generic type of T with a Gson TypeToken and passes it with the file name to
 * DateStoreInjector.container.
 */
package com.welvarix.sport.sdk.core.network.repo.datastore

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.datastore.preferences.preferencesDataStore
import androidx.datastore.preferences.core.Preferences

import com.google.gson.reflect.TypeToken
import com.welvarix.sport.sdk.core.network.utils.logDataStore

import java.io.File
import java.lang.reflect.Type

/**
 * The delegate creates the preferences store once and returns the same instance on later accesses.
 */
val Context.dataStorePreferences: DataStore<Preferences> by preferencesDataStore(name = "sdk_preferences_data_store")

internal fun <T> Context.createDataStore(
    fileName: String,
    type: Type,
    serializer: Serializer<T>,
    produceFile: (File) -> File = { File(it, "sport_sdk_apis") },
): DataStore<T> {
    // By default the directory is filesDir/sport_sdk_apis, and each fileName becomes one file
    // inside it.
    val dir = produceFile(this.filesDir)
    if (!dir.exists()) {
        dir.mkdirs()
    }
    logDataStore(">> 正在构建 DataStore<$type> 单例对象, 缓存 Json 文件名: $fileName, 缓存 Apis 路径: ${this.filesDir}/sport_sdk_apis <<")
    // DataStoreFactory allows only one active store per file in a process, which the per-file-name
    // manager map respects.
    return DataStoreFactory.create(
        serializer = serializer,
        produceFile = { File(dir, fileName) }
    )
}

/**
 * T must be reified so TypeToken keeps type arguments, e.g. List<Item> instead of the erased List.
 */
inline fun <reified T> DataStoreManager.Companion.getInstance(fileName: String): DataStoreManager<T> {
    // 通过 TypeToken 获取泛型的运行时类型
    val type: Type = object : TypeToken<T>() {}.type
    return DateStoreInjector.container.getDataStoreInstance(fileName, type)
}
