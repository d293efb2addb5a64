/*
 * Mutable, serializable holder of version details that HomeMapper.toVersionModel fills field by
 * field. Every field has a default, so an empty instance is valid.
 */
package com.mt.jxf.ui.sport.mapper

import com.mt.jxf.core.net.base.BaseEntity
import java.io.Serializable

data class VersionModel(
    var isAndroid: Boolean = false,  // 是否安卓
    var title: String? = null,  // 升级标题
    var versionName: String? = null, // 升级版本
    var updateContent: String? = null,  // 升级内容
    var isForce: Boolean = false,    // 是否强制升级
    var downloadUrl: String? = null,     // APK下载地址
) : BaseEntity, Serializable
