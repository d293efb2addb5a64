package com.welvarix.sport.sdk.core.network.work

import android.content.Context
import java.io.File

/**
 * A null directoryName looks directly in filesDir; exists() also matches directories.
 */
fun Context.isFileExistsInInternalStorage(fileName: String, directoryName: String? = null): Boolean {
    val directory = if (directoryName != null) {
        File(filesDir, directoryName)
    } else {
        filesDir
    }
    val file = File(directory, fileName)
    return file.exists()
}
