package com.mt.jxf.ui.login

import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.sport.ui.utils.ToastUtils.showCustomToast
import com.mt.jxf.ui.utils.TimingUtil
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun RegisterFragment.collectUiEvents() {
    // Plain collect rather than collectLatest, so each one-off event runs in full, in order.
    registerVm.uiEvent.collect { event ->
        when (event) {
            is com.mt.jxf.event.UiEvent.NavigateToHome -> {
                // 跳转到首页
                ARouter.getInstance()
                    .build("/main/main")
                    .withFlags(
                        Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                    )
                    .navigation(requireActivity())
                // Finishes 300 ms after navigating home, only while attached and not already
                // finishing; cancelled if the view is destroyed first.
                viewLifecycleOwner.lifecycleScope.launch {
                    delay(300)
                    if (activity != null && !requireActivity().isFinishing) {
                        activity?.finish()
                    }
                }
            }
            is com.mt.jxf.event.UiEvent.ShowToast -> {
                activity?.let {
                    it.showCustomToast(event.message, showIcon = true)
                }

            }
            is com.mt.jxf.event.UiEvent.VerifyCodeDownTime -> {
                // The countdown goes on the llVerifyCode button for type 1, or for type 3 or 4
                // with selectedType 1; otherwise it goes on llBrushVerifyCode.
                TimingUtil.startReacquireCountdown(
                    60,
                    if (vm.registerType.value != 1 && (vm.registerType.value != 3 || registerVm.selectedType != 1) && (vm.registerType.value != 4 || registerVm.selectedType != 1)) binding.llBrushVerifyCode.tvGetCode else binding.llVerifyCode.tvGetCode,
                    this@collectUiEvents
                )
            }
            is com.mt.jxf.event.UiEvent.OnError -> {
                activity?.let {
                    it.showCustomToast(event.message, showIcon = true)
                }
            }
        }

    }
}
