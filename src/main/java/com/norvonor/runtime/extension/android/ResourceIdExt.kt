package com.norvonor.runtime.extension.android

import androidx.annotation.StringRes

/** The string this resource id names. */
fun @receiver:StringRes Int.getString(): String = getString(this)
