// Stand-in for the Umeng analytics SDK (served only by the vendor's own repository); only what
// its callers use. Events go to the log instead of the vendor's server.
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

    @JvmStatic
    fun onPageStart(pageName: String?) {
        Timber.tag("Umeng").d("page start %s", pageName)
    }

    @JvmStatic
    fun onPageEnd(pageName: String?) {
        Timber.tag("Umeng").d("page end %s", pageName)
    }

    @JvmStatic
    fun onResume(context: Context) {
        Timber.tag("Umeng").d("resume %s", context.javaClass.simpleName)
    }

    @JvmStatic
    fun onPause(context: Context) {
        Timber.tag("Umeng").d("pause %s", context.javaClass.simpleName)
    }
}
