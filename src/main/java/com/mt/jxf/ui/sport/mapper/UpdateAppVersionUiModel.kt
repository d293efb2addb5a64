/*
 * Immutable, serializable record of an app update prompt: title, text, version, whether the update
 * is forced, and where to download it.
 */
package com.mt.jxf.ui.sport.mapper

import com.mt.jxf.core.net.base.BaseEntity
import java.io.Serializable

data class UpdateAppVersionUiModel(
    val title: String,              // 升级标题
    val content: String,            // 升级内容
    val version: String,            // 升级版本
    val forcedUpdate: Boolean,      // 是否强制升级
    val downloadUrl: String         // 下载地址
) : BaseEntity, Serializable
