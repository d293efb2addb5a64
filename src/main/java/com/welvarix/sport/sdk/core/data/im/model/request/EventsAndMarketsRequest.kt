package com.welvarix.sport.sdk.core.data.im.model.request

import java.io.Serializable

// Request factories are exposed to Java as static members through the companion object.
class EventsAndMarketsRequest : Serializable {

}
