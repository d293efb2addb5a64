/*
 * Stores a map's string form under a String preferences key.
 */
package com.welvarix.sport.sdk.core.network.repo.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

/**
 * Replaces any earlier value for the key and does not parse or check the string.
 */
internal fun MutablePreferences.putMapEdit(key: Preferences.Key<String>, jsonString: String) {
    set(key, jsonString)
}
