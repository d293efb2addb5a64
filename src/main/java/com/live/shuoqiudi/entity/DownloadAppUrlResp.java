/*
 * Declares no fields or methods and has no BaseVo base, so it is not Serializable through it.
 */
package com.live.shuoqiudi.entity;

public class DownloadAppUrlResp {
}
