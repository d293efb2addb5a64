package com.welvarix.sport.sdk.core.network.repo.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

/** 写入 Set<String> 值 */
internal fun MutablePreferences.putStringSetEdit(key: Preferences.Key<Set<String>>, values: Set<String>) {
    set(key, values)
}
