/*
 * Carries one media record's fields as an immutable data class, nested as the list value of
 * MediaDetailResp. Text fields, including numeric-looking ones such as Score and PlayCount, are
 * nullable strings, while counters and IDs are non-null Int. Author is typed Any?, so callers must
 * check or cast it before use.
 */
package com.live.qiusubasdk.remote.resp

/**
 * equals, hashCode and copy cover every constructor property, and the HashValue property is plain
 * data, not the result of hashCode().
 */
data class MediaDetail(
    val AF1: String?,
    val AF2: String?,
    val AF3: String?,
    val AF4: String?,
    val AF5: String?,
    val AreaName: String?,
    val AreaNamePinYin: String?,
    val ArtSummary: String?,
    val Author: Any?,
    val ClassID: Int,
    val ClassName: String?,
    val Content: String?,
    val CreateDate: String?,
    val CurrentPlayNum: String?,
    val DownCount: Int,
    val Folder: String?,
    val HashValue: Int,
    val ID: Int,
    val ImgUrl: String?,
    val Keyword: String?,
    val LanguageName: String?,
    val LanguageNamePinYin: String?,
    val MoiveStatus: String?,
    val ParentClassID: Int,
    val PlayCount: String?,
    val PlayDuration: String?,
    val Score: String?,
    val Status: Int,
    val Title: String?,
    val TjCount: Int,
    val TjTime: String?,
    val UpCount: Int,
    val UpdatedDate: String?,
    val UserID: Int,
    val ViewCount: Int,
    val WebsiteID: Int,
)
