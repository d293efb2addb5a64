/*
 * Styles a list row as hovering starts and stops: both calls set the same background color, so
 * only the elevation changes, rising to 10 on attach and dropping back to 0 on detach.
 */
package com.norvonor.sport.ui.pages.bettingslip

import android.view.View
import androidx.core.view.ViewCompat
import com.norvonor.runtime.extension.android.getColorFromRes
import com.norvonor.sport.R
import com.drake.brv.listener.OnHoverAttachListener

class UnSettledHoverListener(private val fragment: UnSettledFragment) : OnHoverAttachListener {
    override fun attachHover(v: View) {
        v.setBackgroundColor(getColorFromRes(fragment, R.color.color_background))
        ViewCompat.setElevation(v, 10f)
    }

    override fun detachHover(v: View) {
        v.setBackgroundColor(getColorFromRes(fragment, R.color.color_background))
        ViewCompat.setElevation(v, 0f)
    }
}
