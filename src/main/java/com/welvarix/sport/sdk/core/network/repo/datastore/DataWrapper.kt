package com.welvarix.sport.sdk.core.network.repo.datastore

import com.welvarix.sport.sdk.core.common.IKeepInProguard

/**
 * 数据包装类，附带数据是否来自网络的标记
 *
 * @param data 实际数据
 * @param fromNetwork 是否来自网络
 */
data class DataWrapper<T>(
    val data: T,
    val fromNetwork: Boolean
) : IKeepInProguard
