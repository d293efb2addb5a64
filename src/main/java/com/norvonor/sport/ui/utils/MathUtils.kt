/*
 * These functions are JvmStatic so Java callers can reach them. They forward formatting, parsing
 * and arithmetic to extension functions on Number, String and Double. The logic in this object
 * itself is limited to the two regex checks and round.
 */
package com.norvonor.sport.ui.utils

import java.math.BigDecimal
import java.util.regex.Pattern

/**
 * 数字格式化工具
 */
object MathUtils {
    @JvmStatic
    fun formatNumber(number: Number): String {
        return number.formatTwoDecimals()
    }

    @JvmStatic
    fun formatString(string: String): String {
        return string.normalizeAmount()
    }

    @JvmStatic
    fun formatNumberAsChars(inputDouble: Number): CharSequence {
        return inputDouble.styleNumber()
    }

    @JvmStatic
    fun formatStringAsChars(inputString: String): CharSequence {
        return inputString.styleAmount()
    }

    @JvmStatic
    fun formatAmount(value: Double): String = value.bigFormat(false, 2)

    @JvmStatic
    fun parseAmount(string: String): Double = string.parseAmount()

    @JvmStatic
    fun bigFormat(value: Double, isGroupingUsed: Boolean = false): String {
        return value.bigFormat(isGroupingUsed, 2)
    }

    @JvmStatic
    fun bigFormat(
        number: Double,
        isGroupingUsed: Boolean = false,
        scale: Int = 2,
    ): String {
        return number.bigFormat(isGroupingUsed, scale)
    }

    @JvmStatic
    fun add(v1: Double, v2: Double): Double = v1.add(v2)

    @JvmStatic
    fun subtract(v1: Double, v2: Double): Double = v1.subtract(v2)

    @JvmStatic
    fun multiply(v1: Double, v2: Double): Double = v1.multiply(v2)

    @JvmStatic
    fun divide(v1: Double, v2: Double): Double = v1.divide(v2)

    @JvmStatic
    fun divide(v1: Double, v2: Double, scale: Int): Double = v1.divide(v2, scale)

    /**
     * 判断字符串是否整数
     */
    @JvmStatic
    fun isIntegerString(str: String?): Boolean {
        if (str == null || str.isEmpty()) {
            return false
        }
        // An optional sign is followed by digits with no length limit, so values beyond the Int or
        // Long range still pass.
        val pattern = Pattern.compile("^[-\\+]?[\\d]*$")
        return pattern.matcher(str).matches()
    }

    /**
     * 判断字符串是否十进制数字
     */
    @JvmStatic
    fun isDecimalString(str: String?): Boolean {
        if (str == null || str.isEmpty()) {
            return false
        }
        // At most one dot and at least one digit, so "." and "1.2.3" do not match.
        val pattern = Pattern.compile("^[-\\+]?(\\d+\\.?\\d*|\\.\\d+)$")
        // For example, "12." and ".5" match, while "1e3" does not, because exponents are not
        // accepted.
        return pattern.matcher(str).matches()
    }

    /**
     * 保留小数点后几位，并四舍五入
     */
    @JvmStatic
    fun round(v: Double, scale: Int): Double {
        // A negative scale is treated as "no rounding" and returns the input unchanged.
        if (scale < 0) {
            return v
        }
        // valueOf goes through Double.toString, so 1.005 becomes exactly 1.005 and rounds HALF_UP
        // to 1.01 at scale 2. The BigDecimal(double) constructor would give 1.00499… and round to
        // 1.00. Dividing by one with a scale acts as setScale.
        val b1 = BigDecimal.valueOf(v)
        val b2 = BigDecimal(1)
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).toDouble()
    }
}
