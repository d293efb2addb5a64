/*
 * Serializable announcement data: a marquee text plus paged groups of announcement details, tagged
 * with a platform identifier.
 */
package com.welvarix.sport.sdk.core.network.entities.uiModels

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import java.io.Serializable

/**
 * Paging defaults start at page 1 with zero totalPages and pageSize, and detail defaults to null.
 */
data class AnnouncementUiModel(
    val marquee: String,
    val detail: List<AnnouncementInfo>? = null,
    val currentPageNumber: Int = 1,
    val totalPages: Int = 0,
    val pageSize: Int = 0,
    override var platformIdentifier: PlatformIdentifier
) : Serializable, BaseUiModel {
    data class AnnouncementInfo(
        val id: String,
        val name: String,
        val detail: List<Detail>
    ) : Serializable {
        data class Detail(
            val id: String,
            val content: String,
            val key: String,
            val time: String,
            val date: String?,
            val isTop: Int,
        ) : Serializable
    }
}
