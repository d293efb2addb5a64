package com.norvonor.runtime.components.factory.popup.others

import android.view.Gravity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.norvonor.runtime.R
import com.norvonor.runtime.components.factory.BaseAppCompatDialogFragment
import com.norvonor.runtime.compose.QYTheme

/**
 * Compose 版本的图片浏览对话框
 */
class ComposeImageGalleryDialogFragment(
    private val images: List<String> = emptyList(),
    private val onClick: ((Int) -> Unit)? = null
) : BaseAppCompatDialogFragment() {

    @Composable
    override fun ComposeView.CreateComposeContent() {
        QYTheme {
            ImageGalleryDialogContent(
                images = images,
                onDismiss = { dismissAllowingStateLoss() },
                onClick = { index -> onClick?.invoke(index) }
            )
        }
    }

    /**
     * The dialog can be null here, so the window setup is skipped when it is.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            val displayMetrics = resources.displayMetrics
            val width = (displayMetrics.widthPixels * 1f).toInt()
            val height =  (487 * displayMetrics.density).toInt()
            setLayout(width, height)
            setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL)
            attributes = attributes.apply {
                dimAmount = 0.5f
                // With TOP gravity this offset centres the window vertically; heightPixels 2000
                // and density 3 give height 1461, so y = 1000 - 730 = 270.
                y = (displayMetrics.heightPixels / 2 - height / 2)
            }
            // Transparent so only the Compose content draws its own shape.
            setBackgroundDrawableResource(android.R.color.transparent)
            setWindowAnimations(R.style.DialogAnimation)
        }
    }
}
