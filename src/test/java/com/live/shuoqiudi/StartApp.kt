package com.live.shuoqiudi

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.live.shuoqiudi.testing.HostServer
import com.mt.jxf.core.net.ApiUtils
import com.mt.jxf.core.net.RepositoryManager
import com.mt.jxf.sdk.JxfSdk
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * "Starts" the app: launches the manifest's launcher activity (or -Dstart.activity=<class>)
 * under Robolectric, follows it to the activity it starts (the splash opens the main screen once
 * its look-ups are answered, here by a MockWebServer through the app's own server settings) and
 * writes that screen to target/screenshot.png and target/view-tree.txt.
 *   mvn -B test -Dtest=StartApp
 * Not matched by Surefire's default includes, so `mvn verify` does not run it.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val intent = System.getProperty("start.activity")?.takeIf { it.isNotBlank() }
            ?.let { Intent(context, Class.forName(it)) }
            ?: context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: error("no launcher activity in AndroidManifest.xml")
        val host = HostServer().start()
        host.answers["/prod-api/sys/get/nickname"] = """{"code":"0","name":"Guest 1024"}"""
        host.answers["/prod-api/iptv/getIptvConfig"] = """{"code":"0","list":{"param_value":"1"}}"""
        // The betting module's stored servers (API, FTP config, HTTP-DNS) are the same server, and the
        // host starts the module again, as on a later launch (the first reads the built-in encrypted one).
        ApiUtils.setRemoteMainApiUrl(host.server.url("/").toString())
        ApiUtils.setMainFtpUrl(host.server.url("/").toString())
        ApiUtils.setLocalFtps(emptyList())
        RepositoryManager.aliDnsUrl = host.server.url("/").toString()
        JxfSdk.init(context)
        val first = ActivityScenario.launch<Activity>(intent)
        val next = if (System.getProperty("start.activity").isNullOrBlank()) HostServer.nextStarted(com.live.shuoqiudi.ui.activity.MainActivity::class.java) else null
        (next?.let { ActivityScenario.launch<Activity>(it) } ?: first).use { scenario ->
            val end = System.currentTimeMillis() + 3000
            HostServer.idleUntil { System.currentTimeMillis() > end }
            scenario.onActivity { activity ->
                val root = activity.window.decorView
                val png = File("target/screenshot.png")
                capture(root, png)
                val tree = StringBuilder()
                dump(root, 0, tree)
                File("target/view-tree.txt").writeText(tree.toString())
                println("Started ${activity.javaClass.name}: ${png.absolutePath} (${root.width}x${root.height})")
                print(tree)
            }
        }
    }

    private fun dump(view: View, depth: Int, out: StringBuilder) {
        val indent = "  ".repeat(depth)
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        out.append(indent).append(view.javaClass.name)
        if (id != null) out.append(" #").append(id)
        out.append(" [").append(view.left).append(',').append(view.top).append(' ')
            .append(view.width).append('x').append(view.height).append(']')
        if (view.visibility != View.VISIBLE) out.append(" (not visible)")
        if (view is TextView) out.append(" text=\"").append(view.text).append('"')
        out.append('\n')
        if (view is RootForTest) {
            view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false).forEach { node ->
                val text = node.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }
                val tag = node.config.getOrNull(SemanticsProperties.TestTag)
                if (text != null || tag != null) {
                    val b = node.boundsInRoot
                    out.append(indent).append("  compose node").append(tag?.let { " tag=$it" } ?: "")
                        .append(text?.let { " text=\"$it\"" } ?: "")
                        .append(" [${b.left.toInt()},${b.top.toInt()} ${b.width.toInt()}x${b.height.toInt()}]\n")
                }
            }
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), depth + 1, out)
    }

    /** Draws [view] into a bitmap (software canvas) and writes it as PNG. */
    private fun capture(view: View, file: File) {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
