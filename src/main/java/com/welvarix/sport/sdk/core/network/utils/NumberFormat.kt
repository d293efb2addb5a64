package com.welvarix.sport.sdk.core.network.utils

// The same formatters called with the value as argument (see NumberExt.kt).

fun toStringWithTwoDigits(value: Number?): String = value.toStringWithTwoDigits()

fun formatToTwoDecimalNoRounding(value: Number?): String = value.formatToTwoDecimalNoRounding()

fun formatToTwoDecimalRounding(value: Number?): String = value.formatToTwoDecimalRounding()

fun getNoMoreThanTwoDigits(value: Number?): String = value.getNoMoreThanTwoDigits()

fun convertToFormatAmount(value: Number?): String = value.convertToFormatAmount()

/** An amount given as text ("1,250.5" or "1250.5"); text that isn't a number formats as 0. */
fun convertToFormatAmount(value: String?): String =
    value?.replace(",", "")?.toBigDecimalOrNull().convertToFormatAmount()
