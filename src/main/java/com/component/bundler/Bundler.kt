/*
 * Wraps one Intent in a value class so it can be filled by chained calls or, inside a Bundler
 * receiver block, by +pair, -key and key eq value, then launched with the start methods. Chained
 * methods act on the same wrapped Intent and return this, so for a repeated extra key the last
 * call wins.
 */
package com.component.bundler

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

@JvmInline
value class Bundler(val intent: Intent = Intent()) {

    fun addCategory(category: String): Bundler {
        intent.addCategory(category)
        return this
    }

    /**
     * Written as +("id" to 5). It returns the Intent, not the Bundler, so it cannot continue a
     * chain.
     */
    operator fun Pair<String, Any?>.unaryPlus(): Intent = intent.putExtras(com.component.bundler.bundleOf(this))
    operator fun String.unaryMinus() {
        intent.removeExtra(this)
    }

    // Calls the package-level bundleOf; an unqualified call would resolve to this member.
    @InlineBundleDsl
    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundler {
        intent.putExtras(com.component.bundler.bundleOf(*pairs))
        return this
    }

    @Suppress("EXTENSION_SHADOWED_BY_MEMBER")
    infix fun String.eq(value: Any?): Intent = intent.putExtras(com.component.bundler.bundleOf(this to value))

    fun addFlags(flags: Int): Bundler {
        intent.addFlags(flags)
        return this
    }

    // Inline Bundler Dsl
    @InlineBundleDsl
    fun putExtra(key: String, value: Any?): Bundler {
        // Wrapping the single pair in a Bundle lets any value type go through Any?, and putExtras
        // overwrites a key already present.
        intent.putExtras(com.component.bundler.bundleOf(key to value))
        return this
    }

    @InlineBundleDsl
    fun putExtra(pair: Pair<String, Any?>): Bundler {
        // Unqualified, this resolves to the member bundleOf above.
        bundleOf(pair)
        return this
    }

    /**
     * The flags choose which fields of other may overwrite existing ones. The returned int is
     * dropped.
     */
    fun fillIn(other: Intent, flags: Int): Bundler {
        intent.fillIn(other, flags)
        return this
    }


    fun filterEquals(other: Intent): Bundler {
        intent.filterEquals(other)
        return this
    }

    fun removeCategory(category: String): Bundler {
        intent.removeCategory(category)
        return this
    }

    fun replaceExtras(src: Intent): Bundler {
        intent.replaceExtras(src)
        return this
    }

    fun replaceExtras(extras: Bundle?): Bundler {
        intent.replaceExtras(extras)
        return this
    }

    fun setAction(action: String): Bundler {
        intent.setAction(action)
        return this
    }

    fun setData(data: Uri): Bundler {
        intent.setData(data)
        return this
    }

    /**
     * Unlike addFlags, this replaces every flag set before it.
     */
    fun setFlags(flags: Int): Bundler {
        intent.setFlags(flags)
        return this
    }


    override fun toString(): String = "Bundler(intent=$intent)"

    fun startActivity(context: Context) {
        context.startActivity(intent)
    }

    fun startActivity(context: Context, options: Bundle) {
        context.startActivity(intent, options)
    }

    fun startActivityForResult(activity: Activity, requestCode: Int) {
        activity.startActivityForResult(intent, requestCode)
    }

    fun startActivityForResult(activity: Activity, requestCode: Int, options: Bundle) {
        activity.startActivityForResult(intent, requestCode, options)
    }

    fun startActivityIfNeeded(activity: Activity, requestCode: Int): Boolean {
        return activity.startActivityIfNeeded(intent, requestCode)
    }

    fun startNextMatchingActivity(activity: Activity): Boolean {
        return activity.startNextMatchingActivity(intent)
    }
}
