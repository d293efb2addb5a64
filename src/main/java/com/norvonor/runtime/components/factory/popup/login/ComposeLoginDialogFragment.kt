/*
 * Shows a "login required" popup as a dialog fragment whose content is drawn with Compose.
 * onCreateView hosts a ComposeView that calls CreateComposeContent, which wraps LoginPopupContent
 * in the theme, and onStart then sizes the dialog window. A local visibility flag drives both the
 * enter and exit animation and the dismissal. The flag turns on shortly after first composition.
 * Once the cancel button turns it off, the dialog is dismissed after the exit animation has had
 * time to run.
 */
package com.norvonor.runtime.components.factory.popup.login

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import com.norvonor.runtime.components.factory.BaseAppCompatDialogFragment
import com.norvonor.runtime.compose.QYTheme
import kotlinx.coroutines.delay

class ComposeLoginDialogFragment(private val onGoToLogin: () -> Unit) : BaseAppCompatDialogFragment() {
    @Composable
    override fun ComposeView.CreateComposeContent() {
        QYTheme {
            LoginPopupContent(onGoToLogin)
        }
    }

    @Composable
    fun LoginPopupContent(onGoToLogin: () -> Unit) {
        // Starting false gives AnimatedVisibility a false-to-true change to animate. Starting true
        // would show the content at once with no enter animation.
        var dialogVisible by remember { mutableStateOf(false) } // 初始不可见
        // 稍作延迟后再显示，使进入动画能够播放
        LaunchedEffect(Unit) {
            delay(10)
            dialogVisible = true
        }
        // 监听 dialogVisible 变化，动画结束后关闭 Dialog
        LaunchedEffect(dialogVisible) {
            if (!dialogVisible) {
                // 延迟 300ms，待退出动画结束后关闭
                delay(300)
                // The allowing-state-loss variant avoids an exception if the fragment's state has
                // already been saved when the delay ends.
                dismissAllowingStateLoss()
            }
        }
        Box(
            modifier = Modifier
                .background(Color.White.copy(alpha = 0.7f), shape = RoundedCornerShape(100.dp))
                .widthIn(min = 300.dp)
                .heightIn(min = 310.dp)
                .fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            AnimatedVisibility(
                visible = dialogVisible,
                enter = fadeIn(animationSpec = tween(200)) + scaleIn(
                    animationSpec = spring(Spring.DampingRatioMediumBouncy, stiffness = 200f),
                    initialScale = 0.9f // 从 0.9 倍缩放进入
                ),
                exit = fadeOut(animationSpec = tween(200)) + scaleOut(
                    animationSpec = spring(dampingRatio = Spring.DampingRatioNoBouncy, stiffness = 1500f),
                    targetScale = 0.9f // 退出时也缩小
                )
            ) {
                Column(
                    modifier = Modifier
                        .background(Color.White, shape = RoundedCornerShape(100.dp))
                        .padding(24.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = "需要登录后才能进行此操作",
                        color = Color.Black
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    // This button does not change dialogVisible, so the popup stays open unless
                    // the callback itself closes it.
                    Button(onClick = {
                        // 去登录按钮被点击
                        onGoToLogin()
                    }) {
                        Text(text = "立即登录")
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                    // Only flips the flag. The actual dismissal happens in the effect keyed on
                    // dialogVisible after its delay.
                    Button(onClick = {
                        // 取消按钮被点击
                        dialogVisible = false
                    }) {
                        Text(text = "取消")
                    }
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A back press cancels the dialog directly without touching dialogVisible, so no exit
        // animation plays on that path.
        dialog.setCancelable(true) // 允许取消
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                CreateComposeContent()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // 设置宽高
        val width = (resources.displayMetrics.widthPixels * 0.7).toInt()
        val height = maxOf(
            (resources.displayMetrics.widthPixels * 0.5).toInt(),
            (310 * resources.displayMetrics.density).toInt()
        )
        // The window exists only after the dialog is shown, which is why sizing happens in onStart
        // rather than onCreateDialog.
        dialog?.window?.apply {
            setLayout(width, height)
            setDimAmount(0.5f) // 设置遮罩透明度
        }
    }
}
