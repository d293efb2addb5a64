/*
 * Shows a translucent dialog with no dimming that centres a loading animation, drawn in Compose
 * inside QYTheme. Callers build it through newInstance, which stores an optional AnimationResource
 * in the fragment arguments. CreateComposeContent reads that value back when composing. onCreate
 * sets the untitled translucent style, and onStart then adjusts the live dialog window so it fills
 * the screen, closes on back or an outside touch, and draws transparently.
 */
package com.norvonor.runtime.components.factory.popup.loading

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.WindowManager
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import com.norvonor.runtime.components.factory.BaseAppCompatDialogFragment
import com.norvonor.runtime.compose.QYTheme

@Suppress("DEPRECATION")
class AppLoadingDialogFragment: BaseAppCompatDialogFragment() {

    companion object{
        private const val ARG_ANIMATION_RESOURCE = "arg_animation_resource"

        /**
         * 实例化一个 AppLoadingDialogFragment 对象。
         * 如果提供了 AnimationResource 参数，则将其作为参数添加到 Bundle 中并设置到 AppLoadingDialogFragment 的 Arguments 中。
         * 最后返回实例化后的 AppLoadingDialogFragment。
         * @param animationResource 动画资源对象，可选参数
         * @return 返回实例化后的 AppLoadingDialogFragment 对象
         */
        fun newInstance(animationResource: AnimationResource? = null): AppLoadingDialogFragment {
            val fragment = AppLoadingDialogFragment()
            // When animationResource is null no Bundle is attached, so arguments stays null and
            // the composable later passes null to LoadingAnimationView.
            animationResource?.let {
                val args = Bundle().apply {
                    putParcelable(ARG_ANIMATION_RESOURCE, it)
                }
                fragment.arguments = args
            }
            return fragment
        }
    }

    @Composable
    override fun ComposeView.CreateComposeContent() {
        val args = arguments
        // API 33 起使用带类型参数的 getParcelable
        val parcelable: Any? = if (args != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The typed getter is asked for Any, so the safe cast below does the real type
                // check; older versions use the deprecated untyped getter, covered by the
                // class-level suppression.
                args.getParcelable(ARG_ANIMATION_RESOURCE, Any::class.java)
            } else {
                args.getParcelable<Parcelable>(ARG_ANIMATION_RESOURCE)
            }
        } else {
            null
        }
        // as? gives null instead of throwing if some other Parcelable is stored under this key.
        val animationResource:AnimationResource? = parcelable as? AnimationResource
        QYTheme {
            // fillMaxSize followed by wrapContentSize keeps the box full-screen while centring the
            // animation within it.
            Box(modifier = Modifier.fillMaxSize().wrapContentSize(Alignment.Center)){
                LoadingAnimationView(animationResource)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment ignores setStyle once its Dialog exists, so this must stay in onCreate.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar)
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // 允许外部点击和返回关闭
            setCancelable(true)
            setCanceledOnTouchOutside(true)

            // 关闭遮罩，布局不受屏幕边界限制
            window?.apply {
                attributes = attributes?.apply {
                    dimAmount = 0f // 关闭背景遮罩
                    flags = flags or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                }
                // 全屏拦截点击
                setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT
                )
                // A transparent window background means only the composable content is visible.
                setBackgroundDrawableResource(android.R.color.transparent)
            }
        }
    }

}
