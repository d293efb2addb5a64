/*
 * Builds injectable JavaScript from the bundled vConsole asset with an appended VConsole
 * constructor call, returning an empty string whenever opening or reading fails.
 */
package com.calnevex.compose.ui.web

import android.content.Context
import java.io.InputStream
import kotlin.text.Charsets

fun Context.loadVConsoleScript(): String {
    val inputStream: InputStream
    try {inputStream = resources.assets.open("js/vconsole.min.js")}
    catch(e:Exception){return ""}
    val javaScriptCode: String
    // use closes the stream even when reading throws.
    try { javaScriptCode = inputStream.use {
        val bytes = it.readBytes()
        String(bytes, Charsets.UTF_8)
    }}
    catch(e:Exception){return ""}
    return try {
        """
            $javaScriptCode
            var vConsole = new VConsole();
        """.trimIndent()
    }catch(e: Exception){ "" }
}
