package com.live.qiusubasdk

import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Shadows.shadowOf

/**
 * A plain ComponentActivity holding [content], as the host's fragment holds the movie screens in
 * a ComposeView. Not in the app's manifest, so it is registered with the package manager first.
 */
fun launchHost(content: @Composable () -> Unit): ActivityScenario<ComponentActivity> {
    val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
    return ActivityScenario.launch(ComponentActivity::class.java).onActivity { it.setContent(content = content) }
}
