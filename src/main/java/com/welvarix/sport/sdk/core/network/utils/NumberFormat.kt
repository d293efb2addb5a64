package com.welvarix.sport.sdk.core.network.utils

// The same formatters called with the value as argument (see NumberExt.kt).

fun toStringWithTwoDigits(value: Number?): String = value.toStringWithTwoDigits()

fun formatToTwoDecimalNoRounding(value: Number?): String = value.formatToTwoDecimalNoRounding()

fun formatToTwoDecimalRounding(value: Number?): String = value.formatToTwoDecimalRounding()

fun getNoMoreThanTwoDigits(value: Number?): String = value.getNoMoreThanTwoDigits()

fun convertToFormatAmount(value: Number?): String = value.convertToFormatAmount()
