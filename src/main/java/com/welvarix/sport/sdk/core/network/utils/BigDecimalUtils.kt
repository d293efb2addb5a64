package com.welvarix.sport.sdk.core.network.utils

import java.math.BigDecimal
import java.math.RoundingMode

object BigDecimalUtils {
    /** [v1] / [v2] exactly in decimal, kept to [scale] places (half up). */
    @JvmStatic
    @JvmOverloads
    fun div(v1: Double, v2: Double, scale: Int = 10): Double =
        BigDecimal(v1.toString()).divide(BigDecimal(v2.toString()), scale, RoundingMode.HALF_UP).toDouble()
}
