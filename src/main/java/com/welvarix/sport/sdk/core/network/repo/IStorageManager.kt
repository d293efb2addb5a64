package com.welvarix.sport.sdk.core.network.repo

import com.welvarix.sport.sdk.core.common.IKeepInProguard

/**
 * stableStorage is permanent. userStorage is per-user temporary storage, emptied by
 * clearUserStorage.
 */
interface IStorageManager : IKeepInProguard {

    /**
     * 永久存储
     */
    fun stableStorage(): Storage

    /**
     * 用户临时存储
     */
    fun userStorage(): Storage

    /**
     * 基于id创建一个新储存
     * @param storageId : 新储存库的id号
     * @param userAssociated : 是否关联用户
     */
    fun newStorage(storageId: String, userAssociated: Boolean = false): Storage

    /**
     * 清除用户储存
     */
    fun clearUserStorage()
}
