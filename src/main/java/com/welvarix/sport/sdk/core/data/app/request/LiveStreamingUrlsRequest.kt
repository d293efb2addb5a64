/*
 * Wraps the app base URL as the request for live streaming URLs.
 */
package com.welvarix.sport.sdk.core.data.app.request

import com.welvarix.sport.sdk.core.network.entities.ILiveStreamingUrlsRequest
import java.io.Serializable

data class LiveStreamingUrlsRequest(val appBaseUrl: String) : Serializable, ILiveStreamingUrlsRequest
