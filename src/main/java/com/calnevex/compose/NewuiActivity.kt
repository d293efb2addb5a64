/*
 * Hosts the Compose UI and chooses its start route and theme. While started, it collects the user
 * from NewuiHelper and picks the theme from that user's darkTheme flag. It passes the route taken
 * from the deep link to NewuiNavGraph, preferring the URI from onNewIntent and falling back to the
 * launch intent. Both uri and user are backed by Compose state, so changing either recomposes.
 * Back presses need a second press within two seconds to move the task back, and onDestroy closes
 * the database and resets WebViewManager.
 */
package com.calnevex.compose

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.calnevex.compose.data.NewuiHelper
import com.calnevex.compose.data.model.User
import com.calnevex.compose.theme.NewuiTheme
import com.calnevex.compose.ui.web.WebViewManager
import kotlinx.coroutines.launch

class NewuiActivity : ComponentActivity() {

    /**
     * Compose state backing, so assigning uri in onNewIntent reruns setContent with the new route.
     */
    private val uriState: MutableState<Uri?> = mutableStateOf(null)
    var uri: Uri? by uriState

    // Maps a deep link of the form newui://com.calnevex.compose/<route> to its route
    fun parseRoute(uri: Uri?): String? {
        var route: String? = null
        uri?.let {
            if (it.scheme == "newui" && it.host == "com.calnevex.compose") {
                // The takeIf guard keeps substring(1) from throwing on an empty path; "/web_route"
                // yields "web_route", while a bare "/" yields "".
                route = it.path?.takeIf { path -> path.isNotEmpty() }?.substring(1)
            }
        }
        return route
    }

    private val userState: MutableState<User?> = mutableStateOf(null)
    var user: User? by userState
    /**
     * Starting at zero makes the first back press always show the tip.
     */
    private var lastBackPressTime: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        installSplashScreen()
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collection stops when the activity drops below STARTED and restarts when it
                // returns.
                NewuiHelper.user.collect { userState ->
                    user = userState
                }
            }
        }
        setContent {
            // A null user or a false flag both give the light theme.
            val darkTheme = user?.darkTheme == true
            WindowCompat.getInsetsController(window, window.decorView).apply {
                // Status bar icons are always light, while navigation bar icons are dark only in
                // the light theme.
                isAppearanceLightStatusBars = false
                isAppearanceLightNavigationBars = !darkTheme
            }
            NewuiTheme(darkTheme) {
                NewuiNavGraph(
                    parseRoute(uri ?: intent?.data),
                    user
                )
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        uri = intent.data
    }

    override fun onStart() {
        super.onStart()
        WebViewManager.schedulePreload(applicationContext)
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(enabled = true) {
            override fun handleOnBackPressed() {
                // Example: a press at 10000 ms shows the tip, a press at 11500 ms (1500 ms later)
                // moves the task back, and a press at 13000 ms would have shown the tip again.
                if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                    lastBackPressTime = System.currentTimeMillis()
                    val tip = getString(R.string.msg_one_more_press_back)
                    Toast.makeText(applicationContext, tip, Toast.LENGTH_SHORT).show()
                } else {
                    moveTaskToBack(true)
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the shared database and web view state once the activity is gone.
        NewuiHelper.closeDB()
        WebViewManager.reset()
    }

}
