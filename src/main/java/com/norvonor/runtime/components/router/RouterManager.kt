package com.norvonor.runtime.components.router

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Sets up ARouter once for the process; later calls do nothing.
 */
object RouterManager {
    @Volatile
    private var initialized = false

    @JvmStatic
    fun init(application: Application) {
        if (initialized) return
        synchronized(this) {
            if (initialized) return
            ARouter.init(application)
            initialized = true
        }
    }
}
