package com.live.shuoqiudi.utils

import com.live.shuoqiudi.CoreApplicationLike
import com.renvovan.rainbowchat.IMClientManager
import com.renvovan.rainbowchat.m.YYIMManager
import timber.log.Timber

/**
 * Guarded access to the chat module's client: callers get null (and a log line naming their
 * step) instead of a crash when the module has not been started yet.
 */
object RainbowChatSafe {

    /** The chat client, or null when the chat module is not started. */
    @JvmStatic
    fun getIMClientManager(tag: String): IMClientManager? {
        val manager = YYIMManager.getImClientManager()
        if (manager == null) {
            Timber.w("RainbowChat client unavailable at %s", tag)
        }
        return manager
    }

    /**
     * Starts the chat module with the host's application when it is not started yet; true when
     * its client and friend list are there afterwards.
     */
    @JvmStatic
    fun initIMClient(tag: String): Boolean {
        if (!YYIMManager.isInitialized()) {
            val app = CoreApplicationLike.getApplicationLike() ?: return false
            YYIMManager.initWithChannel(app, CoreApplicationLike.getChannel())
        }
        return getIMClientManager(tag)?.friendsListProvider != null
    }
}
