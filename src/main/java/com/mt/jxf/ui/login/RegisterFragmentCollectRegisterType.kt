package com.mt.jxf.ui.login

import android.view.ViewGroup
import android.widget.LinearLayout
import com.mt.jxf.R
import kotlinx.coroutines.flow.collectLatest

suspend fun RegisterFragment.collectRegisterType() {
    vm.registerType.collectLatest { type ->
        val pendingType = pendingVerifyType
        // Only a new type resets the tab to index 0 and resizes the spacer; repeated emissions of
        // the same type do nothing.
        if (pendingType == null || pendingType != type) {
            registerVm.setTypeIndex(0)
            fragmentContainerHelper.handlePageSelected(0, false)
            // 根据注册类型调整空白间隔高度
            binding.spaceMargin.run {
                // Reuses existing LinearLayout params, or else builds new ones that keep the old
                // width and height (0 if none) before setting the height.
                layoutParams = (layoutParams as? LinearLayout.LayoutParams)?.apply {
                    height = when (type) {
                        4 -> this@collectRegisterType.resources.getDimensionPixelSize(R.dimen.dp_40)
                        else -> this@collectRegisterType.resources.getDimensionPixelSize(R.dimen.dp_80)
                    }
                } ?: LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams(layoutParams?.width ?: 0, layoutParams?.height ?: 0)
                ).apply {
                    height = when (type) {
                        4 -> this@collectRegisterType.resources.getDimensionPixelSize(R.dimen.dp_40)
                        else -> this@collectRegisterType.resources.getDimensionPixelSize(R.dimen.dp_80)
                    }
                }
            }
            // Recorded last so the next equal type skips the reset.
            pendingVerifyType = type
        }
    }
}
