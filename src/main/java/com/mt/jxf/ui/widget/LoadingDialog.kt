/*
 * A shared, non-dimmed loading dialog that plays a looping Lottie animation. The companion
 * SingletonHolder supplies the instance, and display, disappear and destroy drive it.
 */
package com.mt.jxf.ui.widget

import android.app.Dialog
import android.content.Context
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.norvonor.sport.ui.ThemeManager
import com.mt.jxf.R
import com.mt.jxf.ui.utils.SingletonHolder

class LoadingDialog private constructor(context: Context) : Dialog(context) {

    private var loadingLav: LottieAnimationView

    init {
        setContentView(View.inflate(context, R.layout.loading_dialog, null))
        loadingLav = requireViewById(R.id.loading_lav)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.setDimAmount(0f)
        setCancelable(true)
        // The back key cancels the dialog; outside taps do not.
        setCanceledOnTouchOutside(false)
        loadingLav.repeatCount = LottieDrawable.INFINITE
        // The asset is picked once from the theme at construction. After a theme switch, the old
        // animation stays until a new instance is built.
        loadingLav.setAnimation(if (ThemeManager.isDarkMode()) "lottie/loading_night.json" else "lottie/loading.json")
    }

    companion object : SingletonHolder<LoadingDialog, Context>(::LoadingDialog)

    /**
     * Dismissal happens before the holder is cleared.
     */
    fun destroy() {
        disappear()
        setInstance(null)
    }

    /**
     * Stops the animation and dismisses the instance returned by getInstance(), which may differ
     * from this one. Any exception is swallowed.
     */
    fun disappear() {
        if (isShowing) {
            try {
                if (loadingLav.isAnimating) {
                    loadingLav.cancelAnimation()
                }
                getInstance()?.dismiss()
            } catch (e: Exception) {
            }
        }
    }

    fun display() {
        if (!isShowing) {
            try {
                if (!loadingLav.isAnimating) {
                    loadingLav.playAnimation()
                }
                getInstance()?.show()
            } catch (e: Exception) {
            }
        }
    }
}
