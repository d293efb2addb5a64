/*
 * Binding adapters that style a ranking badge from a rank string: ranks 1 to 3 get a highlighted
 * oval background and white text, and every other rank gets a grey oval and the primary text
 * color.
 */
package com.norvonor.sport.ui.extension.android.databinding

import android.view.View
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.BindingAdapter
import com.norvonor.runtime.extension.android.getColorFromRes
import com.norvonor.sport.R

@StabilityInferred(parameters = 1)
object QYBindingAdapters {

    @BindingAdapter("rankingBackground")
    @JvmStatic
    fun bindRankingBackground(view: View, rank: String) {
        // The rank must be an integer string, or toInt() throws. For example, "2" picks the
        // highlighted oval and "10" picks the grey one.
        val drawable = when (rank.toInt()) {
            1, 2, 3 -> R.drawable.shape_ee504c_ff9898_oval
            else -> R.drawable.shape_d0d0d0_oval
        }
        view.setBackgroundResource(drawable)
    }

    @BindingAdapter("rankingTextColor")
    @JvmStatic
    fun bindRankingTextColor(view: TextView, rank: String) {
        val colorRes = when (rank.toInt()) {
            1, 2, 3 -> R.color.color_FFFFFF
            else -> R.color.color_text_primary
        }
        view.setTextColor(view.context.getColorFromRes(colorRes))
    }

}
