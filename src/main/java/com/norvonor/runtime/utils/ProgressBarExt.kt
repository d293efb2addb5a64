/*
 * Shows and hides a square loading spinner inside the activity's content FrameLayout, tagged with
 * the id made from "pb" so that dismissLoading can find it again. contentView yields null for a
 * finishing or destroyed activity, so both calls then do nothing.
 */
package com.norvonor.runtime.utils

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.norvonor.runtime.extension.dsl.dp
import com.norvonor.runtime.extension.dsl.find
import com.norvonor.runtime.extension.dsl.gravity_center
import com.norvonor.runtime.extension.dsl.toLayoutId

fun Activity.contentView(): FrameLayout? {
    return (if (isFinishing || isDestroyed) null else this)
        ?.window
        ?.decorView
        ?.findViewById(android.R.id.content)
}

fun Activity.dismissLoading() {
    contentView()?.let {
            it.find<ProgressBar>("pb")
        }
        ?.let {
            // Removal goes through a fresh contentView lookup, so it is skipped if the activity
            // began finishing after the spinner was found.
            contentView()?.removeView(it)
        }
}

fun Activity.showLoading() {
    contentView()?.run {
        val progressBar = com.norvonor.runtime.extension.dsl.views.ProgressBar(context)
        progressBar.id = "pb".toLayoutId()
        // 50dp, falling back to raw pixels when the dp conversion yields nothing
        val size = if (50.dp > 0) 50.dp else 50
        // When the new view has no layout params yet, a zero-size one is created and then given
        // the computed size.
        val params = progressBar.layoutParams ?: ViewGroup.LayoutParams(0, 0)
        params.width = size
        params.height = size
        progressBar.layoutParams = params
        // gravity needs LinearLayout params; existing ones are reused as they are
        val linearParams = progressBar.layoutParams as? LinearLayout.LayoutParams
            ?: LinearLayout.LayoutParams(params.width, params.height)
        linearParams.gravity = gravity_center
        progressBar.layoutParams = linearParams
        addView(progressBar)
    }
}
