// Stand-in for the Umeng analytics SDK (served only by the vendor's own repository); only what
// the runtime's callers use. Events go to the log instead of the vendor's server.
package com.umeng.analytics

import android.content.Context
import timber.log.Timber

object MobclickAgent {

    @JvmStatic
    fun onEventObject(context: Context, eventId: String, map: Map<String, Any?>) {
        Timber.tag("Umeng").d("event %s %s", eventId, map)
    }

    @JvmStatic
    fun onEventValue(context: Context, eventId: String, map: Map<String, Any?>, value: Int) {
        Timber.tag("Umeng").d("event %s %s value=%d", eventId, map, value)
    }
}
