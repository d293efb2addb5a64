/*
 * Contract for per-user sport settings. Sort type and odds type are written as Ints but read back
 * as Strings, and the auto-accept mode is read back as an Int. Readers default their platform to
 * DataManager's current one.
 */
package com.norvonor.sport.ui.pages

import com.norvonor.sport.DataManager
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.entities.TopKey
import com.welvarix.sport.sdk.core.network.repo.Storage

interface ISportDataStorage {
    val userStorage: Storage

    fun getSortType(platformIdentifier: PlatformIdentifier = DataManager.getCurrentPlatformIdentifier()): String
    fun putSortType(type: Int)

    fun getOddsType(platformIdentifier: PlatformIdentifier = DataManager.getCurrentPlatformIdentifier()): String
    fun putOddsType(type: Int)
    fun isEUOddsType(): Boolean

    fun isBetTypeAlreadyAtTop(topkey: TopKey): Boolean

    fun getAutomaticallyAcceptOddsChanged(platformIdentifier: PlatformIdentifier = DataManager.getCurrentPlatformIdentifier()): Int
    fun putAutomaticallyAcceptOddsChange(type: Int)

    fun clearAll()
}
