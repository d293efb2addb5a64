package com.norvonor.runtime.extension.dsl.views

import android.content.Context

/** A default (spinning) ProgressBar. */
fun ProgressBar(context: Context): android.widget.ProgressBar = android.widget.ProgressBar(context)
