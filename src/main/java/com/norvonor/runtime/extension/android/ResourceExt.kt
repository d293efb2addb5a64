/*
 * Resource lookups. Functions without a context argument read App.context, so it must be set
 * before they are called. View and Fragment extensions use their own context and yield 0 or null
 * when it is missing. getTintedDrawable combines the drawable and color lookups, and the Uri
 * builders form asset and android.resource addresses.
 */
package com.norvonor.runtime.extension.android

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import com.welvarix.sport.sdk.core.App

fun createUriByAssets(path: String): Uri {
    return Uri.parse("file:///android_asset/${path}")
}

fun createUriByResource(id: Int): Uri {
    return Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://${App.context.packageName}/$id")
}

fun Context.getColorFromRes(@ColorRes id: Int): Int {
    return ContextCompat.getColor(this, id)
}

/** The same lookups called with the context (or fragment) as argument, the form the sport screens use. */
@JvmName("getColorFromResOf")
fun getColorFromRes(context: Context, @ColorRes id: Int): Int = context.getColorFromRes(id)

/**
 * Delegates to the Fragment extension, so it also yields 0 for a detached fragment.
 */
@JvmName("getColorFromResOf")
fun getColorFromRes(fragment: Fragment, @ColorRes id: Int): Int = fragment.getColorFromRes(id)

fun View.getColorFromRes(@ColorRes colorRes:Int):Int {
    return context?.run {
        ContextCompat.getColor(this, colorRes)
    } ?: 0
}

/**
 * A detached fragment has no context, and the lookup then returns 0, the same value as fully
 * transparent black, so callers cannot tell the two apart.
 */
fun Fragment.getColorFromRes(@ColorRes colorRes:Int):Int {
    return context?.run {
        ContextCompat.getColor(this, colorRes)
    } ?: 0
}

fun getDimensionPixelSize(dimenId:Int) = App.context.resources.getDimensionPixelSize(dimenId)


fun Context.getDrawableFromRes(@DrawableRes id: Int): Drawable? {
    return ContextCompat.getDrawable(this, id)
}

fun View.getDrawableFromRes(@DrawableRes colorRes:Int):Drawable? {
    return context?.run {
        ContextCompat.getDrawable(this, colorRes)
    } ?: null
}

fun Fragment.getDrawableFromRes(@DrawableRes colorRes:Int):Drawable? {
    return context?.run {
        ContextCompat.getDrawable(this, colorRes)
    } ?: null
}

fun getIntArray(@ArrayRes id: Int): IntArray {
    return App.context.resources.getIntArray(id)
}

/**
 * The id is resolved by name at run time, and the result is 0 when nothing matches.
 */
@SuppressLint("DiscouragedApi")
fun getResource(name: String, defType: String, defPackage: String): Int {
    return App.context.resources.getIdentifier(name, defType, defPackage)
}

fun getString(@StringRes id: Int): String {
    return App.context.resources.getString(id)
}

fun getString(@StringRes id: Int, vararg formatArgs: Any): String {
    return App.context.resources.getString(id, *formatArgs)
}

fun getStringArray(@ArrayRes id: Int): Array<String> {
    return App.context.resources.getStringArray(id)
}

fun getText(@StringRes id: Int): CharSequence {
    return App.context.resources.getText(id)
}

fun Context.getTintedDrawable(drawableRes:Int, colorRes:Int):Drawable {
    // Throws IllegalArgumentException when the resource yields no drawable.
    val drawable = checkNotNull(this.getDrawableFromRes(drawableRes)){
        throw IllegalArgumentException("Drawable resource not found")
    }
    // mutate() gives this drawable its own state, so the tint does not reach other drawables
    // loaded from the same resource; wrap lets setTint work on older API levels.
    return DrawableCompat.wrap(drawable.mutate()).apply {
        DrawableCompat.setTint(this,this@getTintedDrawable.getColorFromRes(colorRes))
    }
}
