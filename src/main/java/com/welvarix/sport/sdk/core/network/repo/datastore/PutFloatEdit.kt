package com.welvarix.sport.sdk.core.network.repo.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

/** 写入 Float 值 */
internal fun MutablePreferences.putFloatEdit(key: Preferences.Key<Float>, value: Float) {
    set(key, value)
}
