/*
 * Inflates a bar with a "more" image button and a "minimize" image button, and forwards their
 * clicks to lambdas that callers register later. Each button's click listener is attached once in
 * init and reads its lambda field at click time. A handler registered after construction therefore
 * still fires, and a click before any registration does nothing.
 */
package com.renvovan.rainbowchat.widgt

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.LinearLayout
import com.renvovan.rainbowchat.R

class SdkTopRightActionsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val moreButton: ImageButton
    val minimizeButton: ImageButton

    private var onMoreClick: (() -> Unit)? = null
    private var onMinimizeClick: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.sdk_top_right_actions_view, this, true)
        // The inflated layout must contain both ids, because !! throws during construction if
        // either lookup returns null.
        moreButton = findViewById<ImageButton>(R.id.btn_sdk_more)!!
        minimizeButton = findViewById<ImageButton>(R.id.btn_sdk_minimize)!!

        moreButton.setOnClickListener { onMoreClick?.invoke() }
        minimizeButton.setOnClickListener { onMinimizeClick?.invoke() }
    }

    fun setOnMoreClickListener(listener: () -> Unit) {
        onMoreClick = listener
    }

    fun setOnMinimizeClickListener(listener: () -> Unit) {
        onMinimizeClick = listener
    }
}
