/*
 * Shows the page named by the "url" intent extra in a WebView with a loading bar, and passes any
 * file the page offers for download to the system DownloadManager. The download listener keeps the
 * link, user agent and MIME type in fields. That lets enqueueDownload run at once, or later from
 * onRequestPermissionsResult. Request code 0 ties that handler to the storage permission request
 * made on Android 9 and below.
 */
package com.live.shuoqiudi.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.view.View
import android.webkit.CookieManager
import android.webkit.MimeTypeMap
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.selsatec.android.widget.alert.AlertDialog
import com.live.shuoqiudi.R
import com.live.shuoqiudi.http.DohWebViewClient

/**
 * 用webview嵌套网页活动
 */
class BonusWebViewActivity : AppCompatActivity() {
    /**
     * Set by the download listener and read by enqueueDownload, possibly after a permission round
     * trip; only the latest download offered is kept.
     */
    private var downloadUri: Uri? = null
    private var userAgent: String? = null
    private var mimeType: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bonus_web_view)

        findViewById<View>(R.id.btn_back)!!.setOnClickListener {
            finish()
        }
        val webView = findViewById<WebView>(R.id.webView)!!
        val pb_bar = findViewById<ProgressBar>(R.id.progress_bar)!!
        val url = intent.getStringExtra("url") ?: ""
        // 启用 JS 与 DOM 存储，允许混合内容
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            cacheMode = WebSettings.LOAD_DEFAULT
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
        webView.webViewClient = DohWebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // Below 100 the bar shows the percentage; at 100 it is hidden.
                if (newProgress < 100) {
                    pb_bar.visibility = View.VISIBLE
                    pb_bar.progress = newProgress
                } else {
                    pb_bar.visibility = View.GONE
                }
            }
        }
        webView.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            downloadUri = Uri.parse(url)
            this.userAgent = userAgent
            mimeType = mimetype
            // Up to API 28, writing to the public Downloads folder needs WRITE_EXTERNAL_STORAGE,
            // so the download waits for a grant; newer versions enqueue directly.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(
                        this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 0
                    )
                } else {
                    enqueueDownload()
                }
            } else {
                enqueueDownload()
            }
        }
        webView.loadUrl(url)
    }

    /**
     * Builds and enqueues a DownloadManager request from the stored fields, so it must only run
     * after the download listener has set downloadUri. The file name is the last non-empty path
     * segment, e.g. /files/app.apk/ gives app.apk; a path of / leaves no segment, and
     * URLUtil.guessFileName is used instead.
     */
    private fun enqueueDownload() {
        var filename = downloadUri!!.path!!.split("/".toRegex()).dropLastWhile { it.isEmpty() }
            .lastOrNull() ?: URLUtil.guessFileName(downloadUri.toString(), null, mimeType)
        // Adds an extension from the MIME type when the name has none, e.g. report with
        // application/pdf becomes report.pdf; an unknown type leaves the name as it is.
        if (!filename.contains(".")) {
            MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)?.let { filename += ".$it" }
        }
        // The page's cookies for this address go with the request; the header is left out when
        // there are none.
        val cookies = CookieManager.getInstance()
            .getCookie(downloadUri.toString())
        val request = DownloadManager.Request(downloadUri).apply {
            setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS, filename
            )
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            addRequestHeader("User-Agent", userAgent)
            if (cookies != null) {
                addRequestHeader("cookie", cookies)
            }
        }
        (getSystemService(DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
    }

    @SuppressLint("NewApi")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the request made by the download listener uses code 0; an empty result array is
        // ignored.
        if (requestCode == 0 && grantResults.isNotEmpty()) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                enqueueDownload()
            } else if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                AlertDialog.Builder(this)
                    .setMessage(getString(R.string.app_i18n_0185))
                    .setPositiveButton(getString(R.string.app_i18n_0186)) { _, _ ->
                        startActivity(
                            Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", packageName, null)
                            )
                        )
                    }
                    .setNegativeButton(getString(R.string.cancel)) { _, _ -> }
                    .show()
            }
        }
    }
}
