package com.mt.jxf.ui.entertainment.lhj

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.skydoves.bundler.fragmentBundler

/**
 * Reads the fragment argument under key, with the getter chosen by the declared type. Returns null
 * when the key is absent or the value is not an ArrayList.
 */
internal class FragmentArrayExtraLoader1(private val fragment: Fragment, private val type: Class<*>, private val key: String) : Function0<ArrayList<*>?> {
    override fun invoke(): ArrayList<*>? = with(fragmentBundler(fragment)) {
        when {
            // Order matters: Bundle is Parcelable, and String is both CharSequence and
            // Serializable. An ArrayList type reaches the Serializable branch. Any unlisted type
            // throws IllegalArgumentException.
            Bundle::class.java.isAssignableFrom(type) -> getBundleExtra(key)
            CharSequence::class.java.isAssignableFrom(type) -> getCharSequenceExtra(key)
            Parcelable::class.java.isAssignableFrom(type) -> getParcelableExtra<Parcelable>(key)
            java.io.Serializable::class.java.isAssignableFrom(type) -> getSerializableExtra(key)
            BooleanArray::class.java.isAssignableFrom(type) -> getBooleanArrayExtra(key)
            ByteArray::class.java.isAssignableFrom(type) -> getByteArrayExtra(key)
            CharArray::class.java.isAssignableFrom(type) -> getCharArrayExtra(key)
            DoubleArray::class.java.isAssignableFrom(type) -> getDoubleArrayExtra(key)
            FloatArray::class.java.isAssignableFrom(type) -> getFloatArrayExtra(key)
            IntArray::class.java.isAssignableFrom(type) -> getIntArrayExtra(key)
            LongArray::class.java.isAssignableFrom(type) -> getLongArrayExtra(key)
            ShortArray::class.java.isAssignableFrom(type) -> getShortArrayExtra(key)
            else -> throw IllegalArgumentException("Illegal value type $type for key \"$key\"")}
    } as? ArrayList<*>
}
