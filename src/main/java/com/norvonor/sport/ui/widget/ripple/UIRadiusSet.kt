/*
 * Turns a corner-flag sum and a radius into the eight-value array that
 * GradientDrawable.cornerRadii takes. The array holds x and y radius pairs for the top-left,
 * top-right, bottom-right and bottom-left corners, in that order. The ripple views use it both for
 * their background shape and for their ripple mask, so the two always have the same corners. The
 * flags are 2, 4, 8 and 16, and there is one branch for each even sum from 2 to 30.
 */
package com.norvonor.sport.ui.widget.ripple

object UIRadiusSet {
    /**
     * 建置角落array
     * radiusRipplePosition 為角落旗標的組合：2 左上、4 右上、8 右下、16 左下，其餘值為全部角落
     */
    fun getRadiusArray(radiusRipplePosition: Int = 0, radiusRipple: Float = 0f): FloatArray {
        // Each branch builds a new array. Each selected corner gets radiusRipple on both axes, and
        // every other corner gets 0f.
        return when (radiusRipplePosition) {
            // 2 is top-left only: indices 0 and 1.
            2 -> {
                FloatArray(8) { index ->
                    if (index == 0 || index == 1) radiusRipple else 0f
                }
            }
            // 4 is top-right only: indices 2 and 3.
            4 -> {
                FloatArray(8) { index ->
                    if (index == 2 || index == 3) radiusRipple else 0f
                }
            }
            // 6 = 2 + 4 gives both top corners: indices 0 to 3.
            6 -> {
                FloatArray(8) { index ->
                    if (index == 0 || index == 1 || index == 2 || index == 3) radiusRipple else 0f
                }
            }
            // 8 is bottom-right only: indices 4 and 5.
            8 -> {
                FloatArray(8) { index ->
                    if (index == 4 || index == 5) radiusRipple else 0f
                }
            }
            // 10 = 2 + 8 gives the top-left and bottom-right diagonal: indices 0, 1, 4 and 5.
            10 -> {
                FloatArray(8) { index ->
                    if (index == 0 || index == 1 || index == 4 || index == 5) radiusRipple else 0f
                }
            }
            12 -> {
                FloatArray(8) { index ->
                    if (index == 2 || index == 3 || index == 4 || index == 5) radiusRipple else 0f
                }
            }
            // 14 = 2 + 4 + 8 rounds every corner except the bottom-left.
            14 -> {
                FloatArray(8) { index ->
                    when (index) {
                        0, 1, 2, 3, 4, 5 -> radiusRipple
                        else -> 0f
                    }
                }
            }
            // 16 is bottom-left only: indices 6 and 7.
            16 -> {
                FloatArray(8) { index ->
                    when (index) {
                        6, 7 -> radiusRipple
                        else -> 0f
                    }
                }
            }
            18 -> {
                FloatArray(8) { index ->
                    when (index) {
                        0, 1, 6, 7 -> radiusRipple
                        else -> 0f
                    }
                }
            }
            20 -> {
                FloatArray(8) { index ->
                    when (index) {
                        2, 3, 6, 7 -> radiusRipple
                        else -> 0f
                    }
                }
            }
            22 -> {
                FloatArray(8) { index ->
                    when (index) {
                        0, 1, 2, 3, 6, 7 -> radiusRipple
                        else -> 0f
                    }
                }
            }
            // 24 = 8 + 16 gives both bottom corners.
            24 -> {
                FloatArray(8) { index ->
                    when (index) {
                        4, 5, 6, 7 -> radiusRipple
                        else -> 0f
                    }
                }
            }
            26 -> {
                FloatArray(8) { index ->
                    when (index) {
                        0, 1, 4, 5, 6, 7 -> radiusRipple
                        else -> 0f
                    }
                }
            }
            28 -> {
                FloatArray(8) { index ->
                    when (index) {
                        2, 3, 4, 5, 6, 7 -> radiusRipple
                        else -> 0f
                    }
                }
            }
            // 30 is the sum of all four flags, so every index gets the radius.
            30 -> {
                FloatArray(8) { index ->
                    when (index) {
                        0, 1, 2, 3, 4, 5, 6, 7 -> radiusRipple
                        else -> 0f
                    }
                }
            }
            else -> {
                // Any other value, including the default 0, odd numbers, negatives and sums above
                // 30, rounds all four corners exactly as 30 does. A view with no gravity attribute
                // therefore gets fully rounded corners.
                FloatArray(8) { index ->
                    when (index) {
                        0, 1, 2, 3, 4, 5, 6, 7 -> radiusRipple
                        else -> 0f
                    }
                }
            }
        }
    }

}
