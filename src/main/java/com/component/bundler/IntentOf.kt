/*
 * Kotlin builders for Android Intents. Each builder creates or copies an Intent, wraps it in a
 * Bundler, runs the caller's block on that Bundler and returns the Bundler's intent. The intent()
 * overloads are deprecated in favour of intentOf(). Intent.bundleOf instead adds extras straight
 * to an existing Intent.
 */
package com.component.bundler

import android.content.Context
import android.content.Intent
import android.net.Uri
import kotlin.reflect.KClass

/**
 * Mutates and returns the receiver itself; the fully qualified call selects the package-level
 * bundleOf, and its result is handed to putExtras.
 */
@Suppress("NOTHING_TO_INLINE")
@InlineIntentOnly
inline fun Intent.bundleOf(vararg pairs: Pair<String, Any?>)
    = apply { putExtras(com.component.bundler.bundleOf(*pairs)) }


@Suppress("NOTHING_TO_INLINE")
@InlineIntentOnly
@Deprecated(message = "use intentOf<T>() instead",
    replaceWith = ReplaceWith("intentOf<T>(action, uri, block)", "com.component.bundler.intentOf")
)
/**
 * The KClass becomes the explicit component of the intent, resolved against this Context,
 * alongside the given action and data URI.
 */
inline fun <T : Any> Context.intent(clazz: KClass<T>, action: String, uri: Uri, block: Bundler.() -> Unit) =
    Bundler(Intent(action, uri, this, clazz.java)).apply(block).intent

@Suppress("NOTHING_TO_INLINE")
@InlineIntentOnly
@Deprecated(message = "use intentOf<T>() instead",
    replaceWith = ReplaceWith("intentOf<T>(block)", "com.component.bundler.intentOf")
)
inline fun <T : Any> Context.intent(clazz: KClass<T>, block: Bundler.() -> Unit) =
    Bundler(Intent(this, clazz.java)).apply(block).intent

@Suppress("NOTHING_TO_INLINE")
@InlineIntentOnly
@Deprecated(message = "use intentOf() instead",
    replaceWith = ReplaceWith("intentOf(block)", "com.component.bundler.intentOf")
)
/**
 * Intent(this) copies the receiver, so the block edits the copy and the original intent stays
 * unchanged.
 */
inline fun Intent.intent(block: Bundler.() -> Unit)
    = Bundler(Intent(this)).apply(block).intent

@Suppress("NOTHING_TO_INLINE")
@InlineIntentOnly
@Deprecated(message = "use intentOf() instead",
    replaceWith = ReplaceWith("intentOf(uri, block)", "com.component.bundler.intentOf")
)
/**
 * The receiver string is used as the intent action.
 */
inline fun String.intent(uri: Uri, block: Bundler.() -> Unit)
    = Bundler(Intent(this, uri)).apply(block).intent

@Suppress("NOTHING_TO_INLINE")
@InlineIntentOnly
@Deprecated(message = "use intentOf() instead",
    replaceWith = ReplaceWith("intentOf(block)", "com.component.bundler.intentOf")
)
inline fun String.intent(block: Bundler.() -> Unit)
    = Bundler(Intent(this)).apply(block).intent

@Suppress("NOTHING_TO_INLINE")
@InlineIntentOnly
@Deprecated(message = "use intentOf() instead",
    replaceWith = ReplaceWith("intentOf(block)", "com.component.bundler.intentOf")
)
/**
 * No Intent is passed in here, so the block works on whatever intent the no-argument Bundler
 * constructor starts with.
 */
inline fun intent(block: Bundler.() -> Unit)
    = Bundler().apply(block).intent



/**
 * Matches the deprecated KClass overload, but T::class.java comes from the call site because the
 * function is inline and T is reified.
 */
@Suppress("NOTHING_TO_INLINE")
@InlineIntentOnly
@JvmName("intentOf")
inline fun <reified T : Any> Context.intentOf(action: String, uri: Uri, block: Bundler.() -> Unit)
    = Bundler(Intent(action, uri, this, T::class.java)).apply(block).intent

@Suppress("NOTHING_TO_INLINE")
@InlineIntentOnly
@JvmName("intentOf")
inline fun <reified T : Any> Context.intentOf(block: Bundler.() -> Unit)
    = Bundler(Intent(this, T::class.java)).apply(block).intent

@Suppress("NOTHING_TO_INLINE")
@InlineIntentOnly
@JvmName("intentOf")
inline fun Intent.intentOf(block: Bundler.() -> Unit)
    = Bundler(Intent(this)).apply(block).intent

@Suppress("NOTHING_TO_INLINE")
@InlineIntentOnly
@JvmName("intentOf")
inline fun String.intentOf(uri: Uri, block: Bundler.() -> Unit)
    = Bundler(Intent(this, uri)).apply(block).intent

@Suppress("NOTHING_TO_INLINE")
@InlineIntentOnly
@JvmName("intentOf")
inline fun String.intentOf(block: Bundler.() -> Unit)
    = Bundler(Intent(this)).apply(block).intent

@Suppress("NOTHING_TO_INLINE")
@InlineIntentOnly
@JvmName("intentOf")
inline fun intentOf(block: Bundler.() -> Unit)
    = Bundler().apply(block).intent
