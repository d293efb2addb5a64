package com.welvarix.sport.sdk.core.network.utils

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

// Number formatting for odds and amounts. Everything goes through BigDecimal built from the
// number's decimal text, so 0.29 stays 0.29 and truncation never loses a cent to binary error.

internal fun Number?.toPlainBigDecimal(): BigDecimal = when (this) {
    null -> BigDecimal.ZERO
    is BigDecimal -> this
    is Double -> if (isNaN() || isInfinite()) BigDecimal.ZERO else BigDecimal(toString())
    is Float -> if (isNaN() || isInfinite()) BigDecimal.ZERO else BigDecimal(toString())
    else -> BigDecimal(toString())
}

/** Two decimals, rounded half up: 1.005 -> "1.01", null -> "0.00". */
fun Number?.toStringWithTwoDigits(): String =
    toPlainBigDecimal().setScale(2, RoundingMode.HALF_UP).toPlainString()

/** Two decimals, cut (no rounding): 1.239 -> "1.23". */
fun Number?.toStringWithTwoDigitsScaled(): String =
    toPlainBigDecimal().setScale(2, RoundingMode.DOWN).toPlainString()

/** Two decimals, cut (no rounding): 1.239 -> "1.23". */
fun Number?.formatToTwoDecimalNoRounding(): String =
    toPlainBigDecimal().setScale(2, RoundingMode.DOWN).toPlainString()

/** Two decimals, rounded half up: 1.235 -> "1.24". */
fun Number?.formatToTwoDecimalRounding(): String =
    toPlainBigDecimal().setScale(2, RoundingMode.HALF_UP).toPlainString()

/** One decimal, rounded half up: 52.25 -> "52.3". */
fun Number?.formatToOneDecimalRounding(): String =
    toPlainBigDecimal().setScale(1, RoundingMode.HALF_UP).toPlainString()

/** At most two decimals without trailing zeros (for handicap lines): 0.50 -> "0.5", 2.0 -> "2", 0.255 -> "0.25". */
fun Number?.getNoMoreThanTwoDigits(): String {
    val value = toPlainBigDecimal().setScale(2, RoundingMode.DOWN).stripTrailingZeros()
    return if (value.signum() == 0) "0" else value.toPlainString()
}

/** Amount with thousands separators and two decimals, cut: 12345.678 -> "12,345.67". */
fun Number?.convertToFormatAmount(): String =
    DecimalFormat("#,##0.00", DecimalFormatSymbols(Locale.US)).apply { roundingMode = RoundingMode.DOWN }
        .format(toPlainBigDecimal())

/** [first] x [second], cut to two decimals. */
fun multiplyAndTruncateNoRounding(first: Number?, second: Number?): String =
    first.toPlainBigDecimal().multiply(second.toPlainBigDecimal()).setScale(2, RoundingMode.DOWN).toPlainString()

/** [first] x [second], rounded half up to two decimals. */
fun multiplyAndTruncateRounding(first: Number?, second: Number?): String =
    first.toPlainBigDecimal().multiply(second.toPlainBigDecimal()).setScale(2, RoundingMode.HALF_UP).toPlainString()

/** Odds text with two decimals; text that isn't a number comes back unchanged. */
fun String?.formatOdds(): String {
    if (this.isNullOrBlank()) return ""
    val number = this.trim().toBigDecimalOrNull() ?: return this
    return number.setScale(2, RoundingMode.HALF_UP).toPlainString()
}

/** Odds text as a number; 0.0 when it isn't one. */
fun String?.toValidOdds(): Double = this?.trim()?.toDoubleOrNull() ?: 0.0

/** [text] cut to [limitLength] characters, marked with "..." when cut. */
fun toLimitText(text: String, limitLength: Int): String =
    if (text.length <= limitLength) text else text.substring(0, limitLength) + "..."
