/*
 * Keeps a serializable object's string form in preferences under a String key.
 */
package com.welvarix.sport.sdk.core.network.repo.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

/**
 * The string is stored as-is and overwrites any value already under the key.
 */
internal fun MutablePreferences.putSerializableEdit(key: Preferences.Key<String>, jsonString: String) {
    set(key, jsonString)
}
