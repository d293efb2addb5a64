/*
 * Shares the app's promotional text to QQ, WeChat chats or WeChat Moments by sending ACTION_SEND
 * intents aimed at specific activities inside those apps. Each public entry point first checks
 * that the target package is installed and shows a toast otherwise. It then fetches the share text
 * and URL from the server and, on success, opens a chooser around the prepared intent. Moments
 * also draws the share icon into a PNG in the cache directory and attaches its Uri as the stream.
 * Both request callbacks dismiss XQ's loading dialog, and failures end in a toast.
 */
package com.live.shuoqiudi.utils

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.live.shuoqiudi.CoreApplicationLike
import com.live.shuoqiudi.R
import com.live.shuoqiudi.http.ApiLoader
import com.live.shuoqiudi.xupdate.utils.FileUtils

import io.sentry.instrumentation.file.SentryFileOutputStream

import java.io.File
import java.io.FileOutputStream

import timber.log.Timber

object SocialShareUtils {
    /**
     * Renders the mipmap at its intrinsic size into an ARGB_8888 bitmap; returns null only when
     * the resource resolves to no drawable.
     */
    private fun loadShareIconBitmap(context: Context): Bitmap? {
        val drawable = ContextCompat.getDrawable(context, R.mipmap.ic_social_share) ?: return null
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888,
        )
        val canvas = Canvas(bitmap)
        // A drawable's default bounds are empty, so without setting them to the full canvas
        // nothing would be drawn.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * 检查目标应用是否存在
     */
    private fun isAppInstalled(context: Context, appPackageName: String): Boolean {
        // 获取系统中所有已安装的应用列表
        val packageInfo: MutableList<PackageInfo> = context.packageManager.getInstalledPackages(0)
        // On Android 11 and later the installed-package list holds only packages visible to this
        // app, so the check depends on that visibility.
        return packageInfo.any { it.packageName == appPackageName }
    }

    /**
     * Always writes the same cache file, so each call overwrites the previous image. PNG is
     * lossless, so the quality value of 100 has no effect. With a null bitmap nothing is
     * compressed, yet an empty file is still written and its Uri returned. Any exception while
     * writing returns null.
     */
    private fun saveBitmapToCache(bitmap: Bitmap?, context: Context): Uri? {
        // 将位图保存到缓存文件夹中
        val file = File(context.cacheDir, "ic_social_share.png")
        try {
            // use closes the stream even when compress throws, so the file handle is not leaked.
            SentryFileOutputStream.Factory.create(FileOutputStream(file), file).use { out ->
                bitmap?.compress(Bitmap.CompressFormat.PNG, 100, out)
                out.flush()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }

        // 获取位图文件对应的 Uri
        return FileUtils.getUriByFile(file)
    }

    /**
     * The lint suppression covers the subscription handle returned by subscribe, which is dropped.
     */
    @SuppressLint("CheckResult")
    private fun shareText(context: Context, packageName: String, className: String) {
        // This try covers only what is thrown while subscribing; errors reported by the request go
        // to the second callback instead.
        try {
            ApiLoader.getAppShareText().subscribe({ respAppShare ->
                XQ.dismissLoadingDialog()
                // 创建一个指向目标应用具体页面的 Intent
                val shareIntent = Intent().apply {
                    component = ComponentName(packageName, className)
                    action = Intent.ACTION_SEND
                    // Text and URL are joined by one space, e.g. share_txt "Live now" and
                    // share_url "u" give "Live now u".
                    putExtra(Intent.EXTRA_TEXT, respAppShare.share_txt + " " + respAppShare.share_url)
                    type = "text/plain"
                }

                // 创建一个应用选择器，并将其显示出来
                context.startActivity(
                    Intent.createChooser(
                        shareIntent,
                        CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0609)
                    )
                )
            }, {
                // Request failure path: the loading dialog is closed and a generic share-error
                // toast is shown.
                XQ.dismissLoadingDialog()
                Timber.e("分享异常")
                Toast.makeText(
                    context,
                    CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0146),
                    Toast.LENGTH_SHORT
                ).show()
            })
        } catch (e: Exception) {
            // Reached only for a synchronous failure, which shows a different toast string than
            // the request-failure path.
            e.printStackTrace()
            Toast.makeText(
                context,
                CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0610),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Falls back to a toast when QQ is absent; otherwise targets QQ's JumpActivity with a
     * plain-text share.
     */
    fun shareToQq(context: Context) {
        if (!isAppInstalled(context, "com.tencent.mobileqq")) {
            Toast.makeText(
                context,
                CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0608),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        shareText(
            context,
            "com.tencent.mobileqq",
            "com.tencent.mobileqq.activity.JumpActivity"
        )
    }

    /**
     * Uses the same WeChat-missing toast as shareToWeChatMoments, then sends plain text to
     * WeChat's ShareImgUI activity.
     */
    fun shareToWeChat(context: Context) {
        if (!isAppInstalled(context, "com.tencent.mm")) {
            Toast.makeText(
                context,
                CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0607),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        shareText(context, "com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI")
    }

    @SuppressLint("CheckResult")
    fun shareToWeChatMoments(context: Context) {
        if (!isAppInstalled(context, "com.tencent.mm")) {
            Toast.makeText(
                context,
                CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0607),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        try {
            ApiLoader.getAppShareText().subscribe({ respAppShare ->
                XQ.dismissLoadingDialog()
                // 创建一个指向目标应用具体页面的 Intent
                val shareIntent = Intent().apply {
                    component = ComponentName(
                        "com.tencent.mm",
                        "com.tencent.mm.ui.tools.ShareToTimeLineUI"
                    )
                    action = Intent.ACTION_SEND
                    type = "image/*"
                    putExtra(
                        "Kdescription",
                        respAppShare.share_txt + " " + respAppShare.share_url
                    )

                    // The icon is drawn and written to the cache inside the success callback on
                    // every share; if saving fails, the stream extra is null.
                    putExtra(
                        Intent.EXTRA_STREAM,
                        saveBitmapToCache(loadShareIconBitmap(context), context)
                    )
                }

                // 创建一个应用选择器，并将其显示出来
                context.startActivity(
                    Intent.createChooser(
                        shareIntent,
                        CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0609)
                    )
                )
            }, {
                // Same failure handling as shareText: close the dialog, log, and show the
                // share-error toast.
                XQ.dismissLoadingDialog()
                Timber.e("分享异常")
                Toast.makeText(
                    context,
                    CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0146),
                    Toast.LENGTH_SHORT
                ).show()
            })
        } catch (e: Exception) {
            // Only a synchronous failure while subscribing lands here.
            e.printStackTrace()
            Toast.makeText(
                context,
                CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0610),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
