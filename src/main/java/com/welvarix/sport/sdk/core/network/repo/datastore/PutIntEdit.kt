package com.welvarix.sport.sdk.core.network.repo.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

/** 写入 Int 值 */
internal fun MutablePreferences.putIntEdit(key: Preferences.Key<Int>, value: Int) {
    set(key, value)
}
