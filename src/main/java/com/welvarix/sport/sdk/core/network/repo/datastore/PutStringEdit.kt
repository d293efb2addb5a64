package com.welvarix.sport.sdk.core.network.repo.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

/** 写入 String 值 */
internal fun MutablePreferences.putStringEdit(key: Preferences.Key<String>, value: String) {
    set(key, value)
}
