/*
 * Fetches one extra from the fragment's fragmentBundler() intent, choosing the getter by the
 * stored class. The first matching branch wins, and the value is cast with as?, so a missing key
 * or a non-ArrayList value yields null.
 */
package com.mt.jxf.ui.entertainment.lhj

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.skydoves.bundler.fragmentBundler

/**
 * Matching uses isAssignableFrom, so a type that extends or implements a listed class selects that
 * class's branch for the given key.
 */
internal class FragmentArrayExtraLoader2(private val fragment: Fragment, private val type: Class<*>, private val key: String) : Function0<ArrayList<*>?> {
    override fun invoke(): ArrayList<*>? = with(fragment.fragmentBundler().intent)
 {
        // Order matters: String hits CharSequence before Serializable, Bundle hits its own getter
        // before Parcelable, and ArrayList falls through to Serializable. An unmatched type throws
        // IllegalArgumentException that names the type and the key.
        when {
            Bundle::class.java.isAssignableFrom(this@FragmentArrayExtraLoader2.type) -> getBundleExtra(key)
            CharSequence::class.java.isAssignableFrom(this@FragmentArrayExtraLoader2.type) -> getCharSequenceExtra(key)
            Parcelable::class.java.isAssignableFrom(this@FragmentArrayExtraLoader2.type) -> getParcelableExtra<Parcelable>(key)
            java.io.Serializable::class.java.isAssignableFrom(this@FragmentArrayExtraLoader2.type) -> getSerializableExtra(key)
            BooleanArray::class.java.isAssignableFrom(this@FragmentArrayExtraLoader2.type) -> getBooleanArrayExtra(key)
            ByteArray::class.java.isAssignableFrom(this@FragmentArrayExtraLoader2.type) -> getByteArrayExtra(key)
            CharArray::class.java.isAssignableFrom(this@FragmentArrayExtraLoader2.type) -> getCharArrayExtra(key)
            DoubleArray::class.java.isAssignableFrom(this@FragmentArrayExtraLoader2.type) -> getDoubleArrayExtra(key)
            FloatArray::class.java.isAssignableFrom(this@FragmentArrayExtraLoader2.type) -> getFloatArrayExtra(key)
            IntArray::class.java.isAssignableFrom(this@FragmentArrayExtraLoader2.type) -> getIntArrayExtra(key)
            LongArray::class.java.isAssignableFrom(this@FragmentArrayExtraLoader2.type) -> getLongArrayExtra(key)
            ShortArray::class.java.isAssignableFrom(this@FragmentArrayExtraLoader2.type) -> getShortArrayExtra(key)
            else -> throw IllegalArgumentException("Illegal value type ${this@FragmentArrayExtraLoader2.type} for key \"$key\"")}
    } as? ArrayList<*>
}
