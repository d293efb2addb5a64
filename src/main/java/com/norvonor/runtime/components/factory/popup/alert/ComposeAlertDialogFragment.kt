/*
 * Shows an alert dialog built with Compose inside a dialog fragment and animates it in and out.
 * newInstance stores the title, message and button texts in the arguments bundle. onCreate copies
 * them into fields, and the Compose content reads those fields to draw the title, then either
 * custom content or the message, then a row of buttons. A single Compose state flag controls
 * visibility. It turns true shortly after the first composition so the enter animation plays, and
 * any close action turns it false. A keyed effect then waits out the 300 ms exit animation before
 * dismissing the fragment. The confirm callback and the custom content come through setters, not
 * the bundle.
 */
package com.norvonor.runtime.components.factory.popup.alert

import android.os.Bundle
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.expandIn
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleOut
import androidx.compose.animation.core.EaseOut
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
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
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import com.norvonor.runtime.R
import com.norvonor.runtime.components.factory.BaseAppCompatDialogFragment
import com.norvonor.runtime.compose.QYTheme
import kotlinx.coroutines.delay

/**
 * 基于 Compose 实现的弹窗片段
 */
class ComposeAlertDialogFragment : BaseAppCompatDialogFragment() {


    /**
     * Filled only from the arguments in onCreate. When null, the title Text is skipped.
     */
    private var title:String? = null
    /**
     * Shown only when customContent is null. A null message leaves the body empty.
     */
    private var message:String? = null
    // 底部确认按钮的文字
    private var confirmButtonText:String = "确认"
    // 底部取消按钮的文字
    private var cancelButtonText:String? = null
    /**
     * Set only through setOnConfirmListener. It is kept in a plain field, not in the arguments
     * bundle.
     */
    private var onConfirm:(() -> Unit)? = null
    // 自定义内容
    private var customContent: (@Composable () -> Unit)? = null

    /**
     * These keys link newInstance, which writes the bundle, to onCreate, which reads it back. Both
     * sides must use the same constant.
     */
    companion object {
        private const val ARG_TITLE = "arg_title"
        private const val ARG_MESSAGE = "arg_message"
        private const val ARG_CONFIRM_TEXT = "arg_confirm_text"
        private const val ARG_CANCEL_TEXT = "arg_cancel_text"
        
        /**
         * Each value is optional. A null confirm text becomes "确认" in onCreate, and a null or
         * blank cancel text hides the cancel button.
         */
        fun newInstance(title: String?, message: String?, confirmButtonText: String?, cancelButtonText: String?) =
            ComposeAlertDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TITLE, title)
                    putString(ARG_MESSAGE, message)
                    putString(ARG_CONFIRM_TEXT, confirmButtonText)
                    putString(ARG_CANCEL_TEXT, cancelButtonText)
                }
            }
    }

    /**
     * Wraps the dialog body in the project theme. The body then opens its own MaterialTheme inside
     * that.
     */
    @Composable
    override fun ComposeView.CreateComposeContent() {
        QYTheme {
            AlertViewContent()
        }
    }

    @Composable
    fun AlertViewContent() {
        // Starts false on purpose. AnimatedVisibility plays its enter transition only when this
        // value changes from false to true.
        var dialogVisible by remember { mutableStateOf(false) }
        
        // 初始化时触发显示动画
        LaunchedEffect(Unit) {
            // The first effect below also runs with this false value and begins its 300 ms wait.
            // Flipping the flag at about 10 ms changes that effect's key, which cancels the wait
            // before it can dismiss the dialog. If this delay reached 300 ms, the dialog would
            // close itself.
            delay(10)
            dialogVisible = true
        }
        
        // 处理关闭动画（与显示时长一致）
        LaunchedEffect(dialogVisible) {
            // This branch is reached by the button handlers and by a tap on the backdrop. Each of
            // them only sets the flag to false.
            if (!dialogVisible) {
                delay(300) // 与exit动画时长一致
                // Runs only after the exit animation has had its full 300 ms. Dismissing earlier
                // would remove the view mid-animation.
                dismissAllowingStateLoss()
            }
        }

        // 动画配置
        val enterAnimation = fadeIn(animationSpec = tween(300, easing = LinearOutSlowInEasing)) +
                expandIn(animationSpec = tween(300, easing = EaseOut), Alignment.Center)

        // Both parts last 300 ms, which matches the delay before dismissal. Change them together.
        val exitAnimation = fadeOut(animationSpec = tween(300, easing = FastOutLinearInEasing)) +
                scaleOut(animationSpec = tween(300, easing = FastOutSlowInEasing), targetScale = 0.8f)

        MaterialTheme {
            // The box fills the screen minus 16 dp and has no ripple. A tap here that no button
            // consumes closes the dialog with the exit animation.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(16.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { dialogVisible = false }
                    ),
                contentAlignment = Alignment.Center
            ) {
                // The card is at least 220 dp wide and at most the screen width in dp. The 16 dp
                // outer padding is applied outside that limit.
                AnimatedVisibility(
                    visible = dialogVisible,
                    enter = enterAnimation,
                    exit = exitAnimation
                ) {
                    // 弹窗内容
                    Column(
                        modifier = Modifier
                            .background(
                                color = Color.White,
                                shape = MaterialTheme.shapes.medium
                            )
                            .padding(16.dp)
                            .wrapContentWidth()
                            .widthIn(min = 220.dp, max = LocalConfiguration.current.screenWidthDp.dp)
                    ) {
                        // 标题
                        title?.let {
                            // Has 16 dp bottom spacing so the body does not touch the title.
                            Text(
                                text = it,
                                style = MaterialTheme.typography.titleLarge,
                                modifier = Modifier.padding(bottom = 16.dp)
                            )
                        }
                        
                        // 主要内容 - 支持自定义内容或简单消息
                        if (customContent != null) {
                            // 使用自定义内容
                            customContent?.invoke()
                        } else {
                            // 使用传统的消息显示
                            message?.let {
                                // Takes this branch only when no custom content was set. A message
                                // and custom content are never shown together.
                                Text(
                                    text = it,
                                    style = TextStyle(fontFamily = FontFamily(Font(R.font.pingfang_regular))), // 使用正常字重
                                    modifier = Modifier.padding(bottom = 16.dp)
                                )
                            }
                        }
                        
                        // 按钮区域
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.End,
                            verticalAlignment = Alignment.Top
                        ) {
                            // 只有 cancel 文字非空时才渲染 cancel 按钮
                            cancelButtonText?.let { cancelText ->
                                if (cancelText.isNotBlank()) {
                                    // Only hides the dialog. onConfirm is not called on this path.
                                    TextButton(
                                        onClick = remember { { dialogVisible = false } },
                                        modifier = Modifier
                                            .padding(end = 16.dp)
                                    ) {
                                        // Uses the same regular font as the other buttons. The
                                        // muted onSurfaceVariant color sets it apart from the
                                        // confirm button.
                                        Text(
                                            text = cancelButtonText ?: "",
                                            style = TextStyle(fontFamily = FontFamily(Font(R.font.pingfang_regular))), // 使用正常字重
                                            color = MaterialTheme.colorScheme.onSurfaceVariant
                                        )
                                    }
                                }
                            }
                            
                            // 根据按钮文字决定主题颜色
                            val confirmButtonColors = if (confirmButtonText == "取消") {
                                // 如果是取消按钮，使用灰色主题
                                ButtonDefaults.buttonColors(
                                    containerColor = Color(0xFFE0E0E0),
                                    contentColor = Color(0xFF212121)
                                )
                            } else {
                                // 如果是确认按钮，使用默认主题色
                                ButtonDefaults.buttonColors(
                                    containerColor = MaterialTheme.colorScheme.primary,
                                    contentColor = MaterialTheme.colorScheme.onPrimary
                                )
                            }
                            
                            // The confirm button is always shown. Its colors switch to a fixed
                            // grey pair only when its text equals "取消" exactly. Any other text
                            // uses the theme's primary colors.
                            Button(
                                onClick = remember(this@ComposeAlertDialogFragment) { { 
                                    // Hiding comes first, and the callback runs at once. So
                                    // onConfirm executes during the exit animation, about 300 ms
                                    // before the fragment is dismissed.
                                    dialogVisible = false
                                    // The lambda reads the field when the button is clicked. A
                                    // listener set after composition is still used.
                                    onConfirm?.invoke() 
                                } },
                                colors = confirmButtonColors
                            ) {
                                // The text is never null here, because onCreate falls back to
                                // "确认".
                                Text(
                                    text = confirmButtonText,
                                    style = TextStyle(fontFamily = FontFamily(Font(R.font.pingfang_regular))) // 使用正常字重
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 设置自定义内容
     */
    fun setCustomContent(content: @Composable () -> Unit) {
        // The body reads this during composition. Since it is not Compose state, set it before the
        // dialog is first shown.
        this.customContent = content
    }
    
    /**
     * 设置确认回调监听器
     */
    fun setOnConfirmListener(onConfirm: () -> Unit) {
        // Can be called before or after showing, because the click handler looks up this field
        // each time the button is clicked.
        this.onConfirm = onConfirm
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, the fields keep their defaults: no title, no message, "确认", and no
        // cancel button.
        arguments?.let {
            title = it.getString(ARG_TITLE)
            message = it.getString(ARG_MESSAGE)
            // A missing or null confirm text falls back here, so confirmButtonText stays non-null.
            confirmButtonText = it.getString(ARG_CONFIRM_TEXT) ?: "确认"
            cancelButtonText = it.getString(ARG_CANCEL_TEXT)
        }
    }
}
