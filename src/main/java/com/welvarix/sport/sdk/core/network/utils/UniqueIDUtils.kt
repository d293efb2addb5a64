/*
 * Gives the install one id, cached in private SharedPreferences, and checks runtime permissions.
 */
package com.welvarix.sport.sdk.core.network.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.core.content.ContextCompat
import java.util.UUID

object UniqueIDUtils {
    private const val PREFS = "sport_sdk_unique_id"
    private const val KEY = "unique_id"

    /**
     * A stable id for this install: derived from ANDROID_ID when there is one, else a random UUID
     * kept in private preferences.
     */
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getUniqueID(context: Context): String {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        // A stored id wins, so the value stays fixed for this install even if ANDROID_ID changes
        // later.
        prefs.getString(KEY, null)?.let { return it }
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        val id = if (!androidId.isNullOrEmpty()) {
            // nameUUIDFromBytes gives a name-based (version 3) UUID, so the same ANDROID_ID always
            // maps to the same id.
            UUID.nameUUIDFromBytes(androidId.toByteArray(Charsets.UTF_8)).toString()
        } else {
            UUID.randomUUID().toString()
        }
        // apply writes in the background, and the id is returned at once.
        prefs.edit().putString(KEY, id).apply()
        return id
    }

    /**
     * True only when every permission given is granted; with no permissions at all, all returns
     * true.
     */
    @JvmStatic
    fun isPermissionsGranted(context: Context, vararg permissions: String): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    @JvmStatic
    fun isReadAndWriteExternalSrorage(context: Context): Boolean = isPermissionsGranted(
        context, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
}
