/*
 * Stand-in for the pieces of the bundler library that its copy in com.component.bundler calls
 * but does not hold (the served com.github.skydoves:bundler keeps them internal).
 */
package com.component.bundler

import android.app.Activity
import android.content.Intent
import android.os.Bundle

/** Marks the library's inline bundle builders. */
annotation class InlineBundleDsl

/** Marks the library's inline Intent builders. */
annotation class InlineIntentOnly

/** A Bundle holding each pair, typed by its value. */
fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)

/** The Intent that started the activity. */
@PublishedApi
internal fun activityBundler(activity: Activity): Intent = activity.intent
