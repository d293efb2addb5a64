package com.welvarix.sport.sdk.core.network.entities

import com.welvarix.sport.sdk.core.common.IKeepInProguard
import java.io.Serializable

/**
 * A platform's live-stream URL request; each platform (APP, OB, FB, BTI, IM, IM_CRAWLER) has its own classes, and the
 * repositories pick the transformer by the concrete class.
 */
interface ILiveStreamingUrlsRequest : IKeepInProguard, Serializable
