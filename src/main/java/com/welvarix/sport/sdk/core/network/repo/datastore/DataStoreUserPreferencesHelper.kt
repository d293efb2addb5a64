package com.welvarix.sport.sdk.core.network.repo.datastore

import android.content.Context
import android.os.Parcelable
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.AppScope
import kotlin.collections.emptySet
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import java.io.Serializable

/**
 * @Description: 用户维度偏好 DataStore Helper，key 按当前用户自动加前缀隔离。
 */
class DataStoreUserPreferencesHelper(
    private val context: Context,
) {

    companion object {
        /**
         * This names the backing file. Changing it leaves all previously stored values unread.
         */
        private const val DATA_STORE_NAME = "sdk_user_preferences_data_store"
        private const val DEFAULT_USER_PREFIX = "guest_"
        /**
         * This is the same Gson instance as App's, so JSON written and read here follows its
         * configuration.
         */
        internal val gson: Gson = App.get().gson
    }

    /**
     * Joins the prefix and the key with an underscore. "u1" and "score" give "u1_score". A guest
     * gives "guest__score", because DEFAULT_USER_PREFIX already ends in an underscore.
     */
    private fun generatePrefixedKey(key: String): String = "${getUserPrefix()}_$key"

    private val Context.dataStore by preferencesDataStore(name = DATA_STORE_NAME)

    /**
     * The login state is read on every call, so each get, put and remove targets the user logged
     * in at that moment. The guest prefix is used when logged out or when loginName is null.
     */
    internal fun getUserPrefix(): String {
        val user = if (App.get().isLoggedIn) App.appDataSource.loggedInUser else null
        return user?.loginName ?: DEFAULT_USER_PREFIX
    }

    /**
     * 删除当前用户维度下的所有 UserPreferences 数据。
     */
    fun clearAllUserData() {
        // The call returns before any key is removed, so a read made right after it can still see
        // the old values.
        // The prefix is taken now, so it belongs to whoever is logged in when clearAllUserData is
        // called, even when the job runs after a logout. For a logged-in "u1" it is "u1_"; for a
        // guest it is "guest__".
        val prefix = generatePrefixedKey("")
        AppScope.launchIO("DataStoreUserPreferencesHelperProvider") {
            context.dataStore.edit {
                // filter first builds a separate list of matching keys, so removal does not
                // iterate the same map it edits.
                it.asMap().keys
                    .filter { prefKey -> prefKey.name.startsWith(prefix) }
                    .forEach { prefKey -> it -= prefKey }
            }
        }
    }

    /**
     * 检查给定的键是否存在于DataStore中
     *
     * <p>通过生成带前缀的键并检查其是否存在于DataStore的偏好设置中来确定键是否存在</p>
     *
     * @param key 要检查的原始键，不包含前缀
     * @return 如果键存在则返回true，否则返回false
     */
    suspend fun containsKey(key: String): Boolean {
        // DataStore keys compare by name only, so this returns true for a value of any type stored
        // under the key, not just for strings.
        val prefKey = stringPreferencesKey(generatePrefixedKey(key))
        return context.dataStore.data.first().contains(prefKey)
    }

    /**
     * 异步获取指定键的布尔值。
     *
     * @param key 要检索的布尔值的键，该键将与当前用户前缀一起使用。
     * @param defaultValue 如果指定的键不存在，则返回的默认布尔值。
     * @return 指定键的布尔值，如果不存在则返回默认值。
     */
    suspend fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
        val prefKey = booleanPreferencesKey(generatePrefixedKey(key))
        // first() takes a single snapshot of the store, so later writes are not seen. The other
        // suspend getters behave the same way.
        return context.dataStore.data.first()[prefKey] ?: defaultValue
    }

    /**
     * 异步获取浮点数值
     *
     * <p>此方法通过给定的键从DataStore中异步读取一个浮点数值如果键不存在，则返回默认值
     *
     * @param key 要检索的浮点数的键
     * @param defaultValue 如果指定的键不存在，则使用的默认浮点数值
     * @return 指定键的浮点数或默认值如果键不存在
     */
    suspend fun getFloat(key: String, defaultValue: Float = 0f): Float {
        val prefKey = floatPreferencesKey(generatePrefixedKey(key))
        return context.dataStore.data.first()[prefKey] ?: defaultValue
    }

    /**
     * 异步获取整数
     *
     * <p>该函数通过给定的键从DataStore中异步读取整数如果键不存在，则返回默认值
     *
     * @param key 要检索的整数的键
     * @param defaultValue 如果指定的键不存在，则使用的默认整数值
     * @return 指定键的整数或默认值
     */
    suspend fun getInt(key: String, defaultValue: Int = 0): Int {
        val prefKey = intPreferencesKey(generatePrefixedKey(key))
        return context.dataStore.data.first()[prefKey] ?: defaultValue
    }

    /**
     * 从DataStore中获取一个列表，并提供异步加载的Flow进行监听
     *
     * <p>使用TypeToken进行泛型列表的反序列化，以便正确地处理复杂类型的列表
     * <p>如果列表在DataStore中不存在，将返回一个空的List
     *
     * @param key 标识数据的键
     * @param typeToken 列表元素的类型，用于Gson反序列化
     * @return 返回一个Flow，它将在数据更改时发射列表更新
     */
    fun <T> getList(key: String, typeToken: TypeToken<List<T>>): Flow<List<T>> {
        val prefKey = stringPreferencesKey(generatePrefixedKey(key))
        // The flow re-emits and re-parses on every change anywhere in this store, not only to this
        // key. Stored text that Gson cannot parse into the requested type makes the flow throw.
        return context.dataStore.data.map { preferences ->
            preferences[prefKey]?.let { gson.fromJson<List<T>>(it, typeToken.type) } ?: emptyList()
        }
    }

    /**
     * 异步获取长整型数据
     *
     * @param key 要检索的长整型数据的键，用于在DataStore中查找数据。
     * @param defaultValue 如果数据不存在时使用的默认值，默认为0。
     * @return 请求的长整型数据，如果没有找到数据则返回默认值。
     */
    suspend fun getLong(key: String, defaultValue: Long = 0L): Long {
        val prefKey = longPreferencesKey(generatePrefixedKey(key))
        return context.dataStore.data.first()[prefKey] ?: defaultValue
    }

    /**
     * 获取指定键的映射数据
     *
     * <p>从数据存储中获取映射（Map）数据的Flow如果键不存在于数据存储中，
     * 则发出一个空映射（Map）此函数使用类型令牌（TypeToken）来解析存储的数据，以便能够正确地反序列化为目标类型
     *
     * @param key 确定数据位置的键
     * @param typeToken 解析存储数据所用的类型令牌，由于Java的类型擦除，此参数是必要的
     * @return 返回一个Flow，发出指定键的Map数据如果键不存在，则发出一个空Map
     */
    fun <K, V> getMap(key: String, typeToken: TypeToken<Map<K, V>>): Flow<Map<K, V>> {
        val prefKey = stringPreferencesKey(generatePrefixedKey(key))
        return context.dataStore.data.map { preferences ->
            preferences[prefKey]?.let { gson.fromJson<Map<K, V>>(it, typeToken.type) } ?: emptyMap()
        }
    }

    /**
     * 从DataStore中获取可Parcelable类型的Flow
     *
     * <p>它利用了Kotlin的协程Flow，可以异步地监听DataStore中数据的变化
     *
     * @param key 数据在DataStore中的键名，用于检索数据
     * @param clazz 期望的可Parcelable类型的类对象，用于反序列化数据
     * @return 返回一个类型为T的Flow，其中T扩展自Parcelable，可以接收可Parcelable类型的实例或null（如果数据不存在）
     */
    fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>): Flow<T?> {
        val prefKey = stringPreferencesKey(generatePrefixedKey(key))
        // This reads the Gson JSON written by putParcelable, not a Parcel, so T must be buildable
        // by Gson from that text.
        return context.dataStore.data.map { preferences ->
            preferences[prefKey]?.let { gson.fromJson(it, clazz) }
        }
    }

    /**
     * 获取可Serializable对象的Flow
     *
     * <p>该函数使用Kotlin的Flow和DataStore机制，异步地从数据存储中获取一个可Serializable对象
     * 它通过一个给定的键和类类型来查询和反序列化数据
     *
     * @param key 数据在DataStore中的键
     * @param clazz 数据要反序列化成的类的Class对象
     * @return 返回一个Flow，其中包含请求的可Serializable对象实例，数据不存在时为null
     */
    fun <T : Serializable> getSerializable(key: String, clazz: Class<T>): Flow<T?> {
        val prefKey = stringPreferencesKey(generatePrefixedKey(key))
        return context.dataStore.data.map { preferences ->
            preferences[prefKey]?.let { gson.fromJson(it, clazz) }
        }
    }

    /**
     * 异步获取指定键的字符串值
     *
     * <p>该函数通过给定的键从数据存储中异步读取字符串值
     *
     * @param key 要检索的字符串值的键
     * @param defaultValue 当指定的键不存在时返回的默认值默认为空字符串
     * @return 指定键的字符串值或默认值
     */
    suspend fun getString(key: String, defaultValue: String = ""): String {
        val prefKey = stringPreferencesKey(generatePrefixedKey(key))
        return context.dataStore.data.first()[prefKey] ?: defaultValue
    }

    /**
     * 异步获取指定键的字符串集合
     *
     * @param key 用于检索字符串集合的键
     * @param defaultValue 如果指定键不存在，则返回的默认值
     * @return 指定键的字符串集合或默认值
     */
    suspend fun getStringSet(key: String, defaultValue: Set<String> = emptySet()): Set<String> {
        val prefKey = stringSetPreferencesKey(generatePrefixedKey(key))
        return context.dataStore.data.first()[prefKey] ?: defaultValue
    }

    /**
     * 异步存储布尔值到偏好数据存储中
     *
     * <p>该函数利用Kotlin的协程和偏好数据存储库来异步地将布尔值存储到具有指定键的偏好中
     *
     * @param key 用于标识偏好项的键
     * @param value 要存储的布尔值
     */
    suspend fun putBoolean(key: String, value: Boolean) {
        val prefKey = booleanPreferencesKey(generatePrefixedKey(key))
        context.dataStore.edit {
            it[prefKey] = value
        }
    }

    /**
     * 异步存储浮点数值到偏好设置
     *
     * <p>该函数允许开发者以异步的方式将浮点数值存储到应用的偏好设置中，
     * 通过指定的键和值来实现请确保在不同的任务之间使用正确的键来存储和检索值,
     * 以避免覆盖或混淆数据
     *
     * @param key 用于存储和检索浮点数值的键
     * @param value 要存储的浮点数值
     */
    suspend fun putFloat(key: String, value: Float) {
        val prefKey = floatPreferencesKey(generatePrefixedKey(key))
        context.dataStore.edit {
            it[prefKey] = value
        }
    }

    /**
     * 异步存储整数值到偏好设置中
     *
     * <p>该函数使用Kotlin的协程来实现异步操作，以异步方式将整数值存储到特定键的偏好设置中
     * 它不会返回任何结果，而是通过协程的方式完成数据的存储
     *
     * @param key 要存储整数值的键
     * @param value 要存储的整数值
     */
    suspend fun putInt(key: String, value: Int) {
        val prefKey = intPreferencesKey(generatePrefixedKey(key))
        context.dataStore.edit {
            it[prefKey] = value
        }
    }

    /**
     * 异步存储列表到DataStore
     *
     * <p>此方法使用Kotlin的协程来异步地将给定列表存储到DataStore中
     * 列表被序列化为JSON字符串，然后存储在DataStore中由给定的键标识
     *
     * @param key 用于标识存储列表的键，该键用于后续检索列表
     * @param list 要存储的列表，类型为泛型List<T>
     */
    suspend fun <T> putList(key: String, list: List<T>) {
        val prefKey = stringPreferencesKey(generatePrefixedKey(key))
        // The list is encoded before edit, so a value Gson cannot serialize fails without touching
        // the store.
        val value = gson.toJson(list)
        context.dataStore.edit {
            it[prefKey] = value
        }
    }

    /**
     * 异步存储长整型值到数据存储中
     *
     * <p>该函数利用Kotlin的协程和数据存储机制，异步地将一个长整型值存储到指定的键中
     * 它会创建或更新数据存储库中的偏好设置
     *
     * @param key 要存储长整型值的键
     * @param value 要存储的长整型值
     */
    suspend fun putLong(key: String, value: Long) {
        val prefKey = longPreferencesKey(generatePrefixedKey(key))
        context.dataStore.edit {
            it[prefKey] = value
        }
    }

    /**
     * 异步将Map数据存储到DataStore中
     *
     * <p>使用Kotlin协程来异步执行DataStore的写入操作</p>
     * <p>此方法将Map序列化为JSON字符串，并使用stringPreferencesKey来存储数据</p>
     *
     * @param key 存储数据时使用的标识符
     * @param map 存储的Map类型数据，要求支持JSON序列化
     */
    suspend fun <K, V> putMap(key: String, map: Map<K, V>) {
        val prefKey = stringPreferencesKey(generatePrefixedKey(key))
        val value = gson.toJson(map)
        context.dataStore.edit {
            it[prefKey] = value
        }
    }

    /**
     * 将一个可Parcelable对象存储到DataStore中
     *
     * <p>使用协程异步将一个可Parcelable对象序列化为JSON字符串，并使用给定的键存储到DataStore中</p>
     *
     * @param key 用于标识存储数据的键，该键用于从DataStore中检索数据
     * @param value 要存储的可Parcelable对象
     */
    suspend fun <T : Parcelable> putParcelable(key: String, value: T) {
        val prefKey = stringPreferencesKey(generatePrefixedKey(key))
        val stringValue = gson.toJson(value)
        context.dataStore.edit {
            it[prefKey] = stringValue
        }
    }

    /**
     * 将一个可Serializable对象存储到DataStore中
     *
     * <p>该函数使用Gson将对象转换为JSON格式，然后存储到DataStore中</p>
     *
     * @param key 用于标识存储对象的键名
     * @param value 要存储的可Serializable对象
     */
    suspend fun <T : Serializable> putSerializable(key: String, value: T) {
        val prefKey = stringPreferencesKey(generatePrefixedKey(key))
        val stringValue = gson.toJson(value)
        context.dataStore.edit {
            it[prefKey] = stringValue
        }
    }

    /**
     * 异步存储字符串值到DataStore中
     *
     * <p>此方法异步地将给定的字符串值存储到DataStore的偏好设置中
     * 使用stringPreferencesKey来创建一个存储字符串的偏好设置键
     *
     * @param key 用于标识存储值的键
     * @param value 要存储的字符串值
     */
    suspend fun putString(key: String, value: String) {
        val prefKey = stringPreferencesKey(generatePrefixedKey(key))
        context.dataStore.edit {
            it[prefKey] = value
        }
    }

    /**
     * 异步存储字符串集合到带有用户前缀的键值对中
     *
     * <p>该函数使用Kotlin的协程来异步地存储一个字符串集合
     * 键是通过结合用户前缀和给定的键来生成的这种方法允许在多用户环境中存储和管理数据
     *
     * @param key 用于存储集合的键，不包含用户前缀
     * @param values 要存储的字符串集合
     */
    suspend fun putStringSet(key: String, values: Set<String>) {
        val prefKey = stringSetPreferencesKey(generatePrefixedKey(key))
        context.dataStore.edit {
            it[prefKey] = values
        }
    }

    /**
     * 移除数据存储中的键
     *
     * <p>此方法异步地从数据存储中移除带当前用户前缀的键
     *
     * @param key 要移除的键，不包含用户前缀
     */
    suspend fun removeKey(key: String) {
        // This uses the same name-only match as containsKey, so it removes the entry whatever type
        // it was written with.
        val prefKey = stringPreferencesKey(generatePrefixedKey(key))
        context.dataStore.edit {
            it.remove(prefKey)
        }
    }
}
