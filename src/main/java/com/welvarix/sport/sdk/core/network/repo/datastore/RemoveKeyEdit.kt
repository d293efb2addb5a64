/*
 * Deletes the entry for one String-typed key from mutable preferences.
 */
package com.welvarix.sport.sdk.core.network.repo.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

/** 移除指定 key 的值 */
internal fun MutablePreferences.removeKeyEdit(key: Preferences.Key<String>) {
    // Leaves the preferences unchanged when the key is absent.
    remove(key)
}
