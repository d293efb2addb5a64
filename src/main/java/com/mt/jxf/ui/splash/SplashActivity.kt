/*
 * Runs as the Hilt-injected splash activity for the "/splash/splash" route. On creation it closes
 * itself when it is not the root of its task and was started by a launcher MAIN intent. This keeps
 * a launcher relaunch from stacking a second splash on a running task. Any exception from that
 * check is ignored.
 */
package com.mt.jxf.ui.splash

import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.mt.jxf.R
import com.mt.jxf.databinding.SplashFragmentBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/splash/splash")
class SplashActivity : Hilt_SplashActivity<SplashFragmentBinding>(R.layout.splash_fragment) {
    /**
     * The reported path names the splash fragment route, not this activity's own route.
     */
    override fun getRouterPath() = "/splash/splashFragment"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // 防多次启动
            if (!isTaskRoot) {
                val mainIntent: Intent = intent
                val action = mainIntent.action
                // Only a launcher MAIN launch is closed, so other intents reaching a non-root
                // instance keep running.
                if (mainIntent.hasCategory(Intent.CATEGORY_LAUNCHER) && action == Intent.ACTION_MAIN) {
                    finish()
                }
            }
        } catch (e: Exception) {
        }
    }

}
