/*
 * Money arithmetic and display helpers: add, subtract, multiply and divide turn each Double into a
 * BigDecimal through its printed decimal text before computing, and the format functions turn
 * numbers or amount strings into text with two decimals. styleAmount chains normalizeAmount and
 * groupThousands, then shrinks the fractional part with a 0.7 relative size span. styleNumber and
 * formatAmountText only stringify a Number and hand it on. Nothing here keeps state between calls.
 */
package com.norvonor.sport.ui.utils

import android.text.SpannableString
import com.norvonor.runtime.extension.android.Otherwise
import com.norvonor.runtime.extension.android.WithData
import com.norvonor.runtime.extension.android.addStyle
import com.norvonor.runtime.extension.android.ifNonNull
import com.norvonor.runtime.extension.android.plus
import java.math.MathContext
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale

/**
 * 金额高精度加法（double）
 */
fun Double.add(other: Double): Double {
    // Going through toString keeps the decimal the Double prints as, so 0.1.add(0.2) gives 0.3
    // rather than the 0.30000000000000004 that plain Double addition yields.
    return (toString().toBigDecimal() + other.toString().toBigDecimal()).toDouble()
}

/**
 * 在字符串中添加千分位（支持 4~9 位）：
 * 1234 -> 1,234，12345 -> 12,345，123456 -> 123,456
 */
fun groupThousands(str: String): String {
    // A leading minus is peeled off and the rest grouped on its own, so "-12345" becomes
    // "-12,345".
    if (str.startsWith("-")) return "-" + groupThousands(str.substring(1))
    return if (str.length < 4) str
    else str.foldIndexed(StringBuilder()) { index, acc, char ->
        val total = str.length
        // A comma follows each index whose count of remaining digits to the right is a positive
        // multiple of three; for length 7, "1234567" gets commas after index 0 and 3, giving
        // "1,234,567".
        when (total) {
            4 -> if (index == 0) acc.append(char).append(',') else acc.append(char)
            5 -> if (index == 1) acc.append(char).append(',') else acc.append(char)
            6 -> if (index == 2) acc.append(char).append(',') else acc.append(char)
            7 -> if (index == 0 || index == 3) acc.append(char).append(',') else acc.append(char)
            8 -> if (index == 1 || index == 4) acc.append(char).append(',') else acc.append(char)
            9 -> if (index == 2 || index == 5) acc.append(char).append(',') else acc.append(char)
            else -> acc
        }
    }.toString()
}

/**
 * Uses the default locale's NumberFormat, so separators follow device settings; fraction digits
 * are fixed at scale, and NumberFormat rounds HALF_EVEN by default, so 3.14159 with scale 2 prints
 * 3.14.
 */
fun Double.bigFormat(
    isGroupingUsed: Boolean = false,
    scale: Int = 2,
): String {
    val numberFormat = NumberFormat.getInstance().apply {
        this.isGroupingUsed = isGroupingUsed
        maximumFractionDigits = scale
        minimumFractionDigits = scale
    }
    return numberFormat.format(this)
}

/**
 * 补充小数位到两位
 * 例如：770 -> 770.00，77.0 -> 77.00
 */
fun Number.formatTwoDecimals(): String {
    // Long values come back unpadded, while Int, Double and Float are cut, not rounded, to two
    // places with the default locale's separator: 77.456 becomes "77.45" and 770 becomes "770.00".
    return when (this) {
        is Long -> toString()
        is Int, is Double, is Float -> {
            val df = DecimalFormat("0.00").apply {
                roundingMode = RoundingMode.DOWN
            }
            df.format(this)
        }
        else -> toString()
    }
}

/**
 * Strips commas, then truncates to two decimals with US symbols, so "1,234.567" gives "1234.56";
 * empty input or a lone "." gives "0.00", and a trailing dot is padded, so "12." gives "12.00".
 */
fun String.normalizeAmount(): String {
    if (this.isEmpty()) return "0.00"
    val num = runCatching {
        this.replace(",","")
    }.getOrNull()
    if (num.isNullOrEmpty()) return "0.00"
    if (num == ".") return "0.00"
    if (num.endsWith(".")) {
        return num + "00"
    }
    val df = DecimalFormat("0.00", DecimalFormatSymbols(Locale.US)).apply {
        roundingMode = RoundingMode.DOWN
    }
    var formatted = num
    try {
        formatted = df.format(num.toDouble())
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return formatted
}

fun Number.formatAmountText(): CharSequence {
    return this.toString().formatWithCommas()
}

fun CharSequence?.styleAmount(): CharSequence {
    if (this == null) return ""
    var styled: CharSequence = ""
    val normalizeAmount = this.toString().normalizeAmount()

    // The normalized text lacks a dot only when the input could not be parsed, and then ".00" is
    // appended in the smaller style.
    if (!normalizeAmount.contains(".")) {
        styled = SpannableString(groupThousands(normalizeAmount)).plus(
            ".00".addStyle(
                relativeSizeSpan = 0.7f
            )
        )
    } else {
        // For example "12345.60" splits into "12345" and "60", shown as "12,345" followed by a
        // smaller ".60".
        val split = normalizeAmount.split(".")
        val dot = "." + split[1]
        val number = split[0]

        styled = SpannableString(groupThousands(number)).plus(
            dot.addStyle(
                relativeSizeSpan = 0.7f
            )
        )
    }
    return styled
}


fun Number.styleNumber(): CharSequence {
    return this.toString().styleAmount()
}

/**
 * 金额高精度除法（double）
 * 传入 scale 时按 HALF_UP 保留指定小数位
 */
fun Double.divide(other: Double, scale: Int? = null): Double {
    // ifNonNull runs the block with scale as receiver only when it is non-null, so a given scale
    // divides with HALF_UP at that many places (10.0.divide(3.0, 2) is 3.33), while a null scale
    // reaches Otherwise and divides to 34 significant digits; a zero divisor makes
    // BigDecimal.divide throw ArithmeticException.
    return when (val ext = scale.ifNonNull {
        val scaleValue = this
        return@ifNonNull this@divide.toString().toBigDecimal()
            .divide(other.toString().toBigDecimal(), scaleValue, RoundingMode.HALF_UP)
            .toDouble()
    }) {
        is Otherwise -> this.toString().toBigDecimal()
            .divide(other.toString().toBigDecimal(), MathContext.DECIMAL128)
            .toDouble()
        is WithData -> ext.data!!
    }
}

/**
 * 将字符串转换为带千位分隔符的标准金额格式。
 * - 空输入返回空字符串，非数字输入按 0 处理。
 * - 始终保留两位小数，例如："1000000" -> "1,000,000.00"。
 */
fun CharSequence?.formatWithCommas(): String {
    if (isNullOrBlank()) return ""
    val number = toString().toDoubleOrNull() ?: 0.0
    val pattern = DecimalFormat("#,##0.00")
    return pattern.format(number)
}

/**
 * 去掉逗号后将字符串转换为 Double。
 * - 非法或空输入返回 0.0。
 */
fun String.parseAmount(): Double {
    if (isEmpty()) return 0.0
    // For example "1,234.5" becomes "1234.5" and parses to 1234.5.
    val num = this.replace(",","")
    if (num.isEmpty()) {
        return 0.0
    }
    if (num == ".") return 0.0
    try {
        // A trailing dot is padded before parsing, so "12." gives 12.0.
        if (num.endsWith(".")) {
            return (num+"00").toDouble()
        }

        return num.toDouble()

    } catch (e: Exception) {
        e.printStackTrace()
    }
    return 0.0
}

/**
 * 判断字符串是否是数字
 */
val String.isNumericText: Boolean get() = MathUtils.isDecimalString(this)

/**
 * 判断字符串是否是整数
 */
val String.isDecimalText: Boolean get() = MathUtils.isIntegerString(this)


/**
 * 金额高精度乘法（double）
 */
fun Double.multiply(other: Double): Double {
    // Uses the same string-based BigDecimal conversion as add to avoid binary rounding noise.
    return (toString().toBigDecimal() * other.toString().toBigDecimal()).toDouble()
}

/**
 * 金额高精度减法（double）
 */
fun Double.subtract(other: Double): Double {
    // Same string-based conversion, so 0.3.subtract(0.1) gives 0.2 rather than
    // 0.19999999999999998.
    return (toString().toBigDecimal() - other.toString().toBigDecimal()).toDouble()
}
