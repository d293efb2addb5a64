/*
 * Shows a settled bet option as a result: it binds the option to its layout and, only for options
 * flagged as recommended odds, sets an icon chosen from the match result. Selection is likewise
 * accepted only for recommended options.
 */
package com.norvonor.sport.ui.pages.detail.matchAnalysis.test

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import com.norvonor.runtime.extension.android.getDrawableFromRes
import com.norvonor.sport.R
import com.norvonor.sport.databinding.ViewBetResultItemBinding
import com.welvarix.sport.sdk.core.network.entities.uiModels.expert.RecommendedBetOption

class BetResultItemView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {

  var m: RecommendedBetOption.BetOption? = null
  private val selected: ObservableBoolean = ObservableBoolean(false)
  private val binding: ViewBetResultItemBinding =
    DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_bet_result_item, this, true)

  fun updateSelected(value: Boolean) {
    // Unlike BetOptionItemView, a non-recommended option ignores deselection as well as selection.
    if (m?.isRecommendedOdds != true) return
    selected.set(value)
    binding.executePendingBindings()
  }

  fun setItem(item: RecommendedBetOption.BetOption) {
    m = item
    binding.m = item
    binding.executePendingBindings()
    binding.ivMatchResult.apply {
      if (m?.isRecommendedOdds == true) {
        // "2" maps to the draw icon, "4" and "5" to won, and "3" and "6" to loss. Any other value
        // gives -1 and leaves the image view unchanged, as does a non-recommended option.
        val res = when (m?.matchResult) {
          "2" -> R.mipmap.ic_draw
          "3" -> R.mipmap.ic_loss
          "4" -> R.mipmap.ic_won
          "5" -> R.mipmap.ic_won
          "6" -> R.mipmap.ic_loss
          else -> -1
        }
        if (res != -1) {
          setImageDrawable(context.getDrawableFromRes(res))
        }
      }
    }
  }
}
