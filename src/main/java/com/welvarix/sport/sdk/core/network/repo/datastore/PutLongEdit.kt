package com.welvarix.sport.sdk.core.network.repo.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

/** 写入 Long 值 */
internal fun MutablePreferences.putLongEdit(key: Preferences.Key<Long>, value: Long) {
    set(key, value)
}
