package com.welvarix.sport.sdk.core.network.repo.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

/**
 * 写入 List（以 JSON 字符串形式存入）
 */
internal fun MutablePreferences.putListEdit(key: Preferences.Key<String>, jsonString: String) {
    set(key, jsonString)
}
