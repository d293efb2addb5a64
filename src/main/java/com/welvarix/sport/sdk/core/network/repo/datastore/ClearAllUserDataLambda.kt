/*
 * Deletes, as a DataStore edit, every preference whose key name begins with the helper's user
 * prefix; all other keys stay in place.
 */
package com.welvarix.sport.sdk.core.network.repo.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal class ClearAllUserDataLambda(
    private val helper: DataStoreUserPreferencesHelper
) : suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(preferences: MutablePreferences) {
        // The matching keys are gathered into a list before any of them is removed.
        preferences.asMap()
            .keys
            .filter { it.name.startsWith(helper.getUserPrefix()) }
            .forEach { preferences.remove(it) }
    }
}
