/*
 * Holds an update-check result: a download URL and an integer version.
 */
package com.live.qiusubasdk.remote.resp

data class GetCheckUpdateResponseData(
    val downLoadUrl: String,
    val version: Int
)
