package com.norvonor.sport.ui.pages.detail.matchAnalysis.test

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import com.norvonor.sport.R
import com.norvonor.sport.databinding.ViewBetOptionItemBinding
import com.welvarix.sport.sdk.core.network.entities.uiModels.expert.RecommendedBetOption

class BetOptionItemView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {

  var m: RecommendedBetOption.BetOption? = null
  private val selected: ObservableBoolean = ObservableBoolean(false)
  private val binding: ViewBetOptionItemBinding =
    DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_bet_option_item, this, true)

  fun updateSelected(value: Boolean) {
    // Selection applies only to options flagged as recommended odds. Any other option, or a view
    // with no item yet, ignores a request to select but can still be deselected.
    if (value && m?.isRecommendedOdds != true) return
    selected.set(value)
    binding.executePendingBindings()
  }

  fun setItem(item: RecommendedBetOption.BetOption) {
    m = item
    binding.m = item
    // The same ObservableBoolean is bound on every setItem, so a selection made earlier carries
    // over when the item changes.
    binding.isSelected = selected
    binding.executePendingBindings()
  }
}
