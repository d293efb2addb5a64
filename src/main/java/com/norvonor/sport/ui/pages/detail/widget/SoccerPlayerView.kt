/*
 * Draws a compact player marker: a background drawable near the top, a number centred in the view
 * and a name below the centre, all as white centred text. Callers set the drawable, number and
 * name through the setters, and each setter triggers a redraw. onMeasure asks for a fixed size
 * built from avatarSize, padding and spacing, and the drawable bounds in onDraw are cut from that
 * same size.
 */
package com.norvonor.sport.ui.pages.detail.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.norvonor.runtime.R
import com.norvonor.runtime.utils.dp

class SoccerPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val numberPaint: Paint = Paint().apply {
        isAntiAlias = true
        textSize = 16.dp.toFloat()
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        typeface = ResourcesCompat.getFont(context, R.font.pingfang_semibold)
    }
    private val namePaint: Paint = Paint().apply {
        isAntiAlias = true
        color = Color.WHITE
        textSize = 12.dp.toFloat()
        textAlign = Paint.Align.CENTER
        typeface = ResourcesCompat.getFont(context, R.font.pingfang_thin)
    }
    private var backgroundImage: Drawable? = null

    private var playerNumber: String = ""

    private var playerName: String = ""
    private var avatarSize = 35.dp
    private val spacing = 5.dp
    private val padding = 4.dp

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        backgroundImage?.apply {
            // At the measured 43dp by 60dp this gives a 35dp square, from 4dp to 39dp across and
            // 4dp to 35dp down, which leaves the bottom 25dp free for the name.
            setBounds(padding, padding, width - padding, height - spacing - 20.dp)
            draw(canvas)
        }
        // Draw player number
        val textX = (width / 2).toFloat()
        val textY = (height / 2).toFloat()
        canvas.drawText(
            playerNumber,
            textX,
            textY + (numberPaint.descent() + numberPaint.ascent()) / 2,
            numberPaint
        )
        // Draw player name
        canvas.drawText(
            if (playerName.length > 4) playerName.substring(0, 4) else playerName,
            textX,
            (height / 2 + spacing + 10.dp).toFloat() + (namePaint.descent() - namePaint.ascent()) / 2,
            namePaint
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The wanted size is 35dp plus 2 x 4dp = 43dp wide and 35dp + 5dp + 20dp = 60dp high;
        // resolveSize then fits each value to the parent's measure spec.
        setMeasuredDimension(
            resolveSize(avatarSize + padding * 2, widthMeasureSpec),
            resolveSize(avatarSize + spacing + 20.dp, heightMeasureSpec)
        )
    }

    /**
     * Sets the background image of the custom view.
     *
     * @param drawable The Drawable to set as the background image.
     */
    fun setBackgroundImage(drawable: Drawable) {
        backgroundImage = drawable
        // Only a redraw is needed here, because the measured size depends on none of the drawable,
        // number or name.
        invalidate()
    }

    /**
     * Sets the player's name.
     *
     * @param name String The player's name.
     */
    fun setPlayerName(name: String) {
        playerName = name
        invalidate()
    }

    /**
     * Sets the player's number.
     *
     * @param number String The player's number.
     */
    fun setPlayerNumber(number: String) {
        playerNumber = number
        invalidate()
    }
}
