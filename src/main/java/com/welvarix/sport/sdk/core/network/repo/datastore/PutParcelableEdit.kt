/*
 * Stores a parcelable object as the string passed in, under a String preferences key.
 */
package com.welvarix.sport.sdk.core.network.repo.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

/**
 * Any earlier value is replaced; the string is kept exactly as given.
 */
internal fun MutablePreferences.putParcelableEdit(key: Preferences.Key<String>, jsonString: String) {
    set(key, jsonString)
}
