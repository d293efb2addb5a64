package com.component.bundler

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/**
 * 获取 Bundle 里面的Primitive Type键值对
 *
 * @param T must be one of [Boolean, Byte, Char, Double, Float, Int, Long, Short, CharSequence] and [defaultValue] cannot be `null`
 * @param key key
 * @param defaultValue 默认值
 * @return value
 */
@InlineBundleDsl
inline fun <reified T : Any> Activity.bundleValue(
    key: String,
    defaultValue: T,
): T {
    val intent = activityBundler(this)
    // The branch is chosen by the runtime type of defaultValue, not by T. Only the CharSequence
    // branch can yield null, because getStringExtra has no default, so the elvis below applies the
    // default there when the key is absent.
    return (when (defaultValue) {
        is Boolean -> intent.getBooleanExtra(key, defaultValue)
        is Byte -> intent.getByteExtra(key, defaultValue)
        is Char -> intent.getCharExtra(key, defaultValue)
        is Double -> intent.getDoubleExtra(key, defaultValue)
        is Float -> intent.getFloatExtra(key, defaultValue)
        is Int -> intent.getIntExtra(key, defaultValue)
        is Long -> intent.getLongExtra(key, defaultValue)
        is Short -> intent.getShortExtra(key, defaultValue)
        is CharSequence -> intent.getStringExtra(key)
        else -> throw IllegalArgumentException("Illegal value type ${defaultValue::class.java} for key \"$key\"")
    } as T?) ?: defaultValue
}

/**
 * 获取 Bundle 里面的Object类型键值对
 *
 * @param T must be one of [Bundle, CharSequence, Parcelable] or [Serializable], or a primitive array
 * @param key key
 * @param defaultValue 默认值
 * @return value
 */
@InlineBundleDsl
inline fun <reified T : Any> Activity.bundleValue(
    key: String,
    defaultValue: () -> T? = { null },
): T? {
    val intent = activityBundler(this)
    // Order matters: Bundle implements Parcelable and String is Serializable, so Bundle and
    // CharSequence must be tested before Parcelable and Serializable. A type that is both
    // Parcelable and Serializable is read as Parcelable.
    return when {
        // as? turns a stored value of another type into null, so defaultValue() runs only then or
        // when the key is absent.
        Bundle::class.java.isAssignableFrom(T::class.java) -> intent.getBundleExtra(key) as? T
        CharSequence::class.java.isAssignableFrom(T::class.java) -> intent.getCharSequenceExtra(key) as? T
        Parcelable::class.java.isAssignableFrom(T::class.java) -> intent.getParcelableExtra<Parcelable>(key) as? T
        Serializable::class.java.isAssignableFrom(T::class.java) -> intent.getSerializableExtra(key) as? T
        BooleanArray::class.java.isAssignableFrom(T::class.java) -> intent.getBooleanArrayExtra(key) as? T
        ByteArray::class.java.isAssignableFrom(T::class.java) -> intent.getByteArrayExtra(key) as? T
        CharArray::class.java.isAssignableFrom(T::class.java) -> intent.getCharArrayExtra(key) as? T
        DoubleArray::class.java.isAssignableFrom(T::class.java) -> intent.getDoubleArrayExtra(key) as? T
        FloatArray::class.java.isAssignableFrom(T::class.java) -> intent.getFloatArrayExtra(key) as? T
        IntArray::class.java.isAssignableFrom(T::class.java) -> intent.getIntArrayExtra(key) as? T
        LongArray::class.java.isAssignableFrom(T::class.java) -> intent.getLongArrayExtra(key) as? T
        ShortArray::class.java.isAssignableFrom(T::class.java) -> intent.getShortArrayExtra(key) as? T
        else -> throw IllegalArgumentException("Illegal value type ${T::class.java} for key \"$key\"")
    } ?: defaultValue()
}

/**
 * 获取  Bundle 里面的Object类型键值对
 *
 * @param T must be one of [Bundle, CharSequence, Parcelable] or [Serializable], or a primitive array
 * @param key key
 * @return value
 */
@InlineBundleDsl
inline fun <reified T : Any> Activity.bundleNonNullValue(
    key: String,
): T {
    val intent = activityBundler(this)
    // With no as? here, an absent key makes the final cast of null to the non-null T throw, and a
    // stored value of another type fails that cast too.
    return when {
        Bundle::class.java.isAssignableFrom(T::class.java) -> intent.getBundleExtra(key)
        CharSequence::class.java.isAssignableFrom(T::class.java) -> intent.getCharSequenceExtra(key)
        Parcelable::class.java.isAssignableFrom(T::class.java) -> intent.getParcelableExtra<Parcelable>(key)
        Serializable::class.java.isAssignableFrom(T::class.java) -> intent.getSerializableExtra(key)
        BooleanArray::class.java.isAssignableFrom(T::class.java) -> intent.getBooleanArrayExtra(key)
        ByteArray::class.java.isAssignableFrom(T::class.java) -> intent.getByteArrayExtra(key)
        CharArray::class.java.isAssignableFrom(T::class.java) -> intent.getCharArrayExtra(key)
        DoubleArray::class.java.isAssignableFrom(T::class.java) -> intent.getDoubleArrayExtra(key)
        FloatArray::class.java.isAssignableFrom(T::class.java) -> intent.getFloatArrayExtra(key)
        IntArray::class.java.isAssignableFrom(T::class.java) -> intent.getIntArrayExtra(key)
        LongArray::class.java.isAssignableFrom(T::class.java) -> intent.getLongArrayExtra(key)
        ShortArray::class.java.isAssignableFrom(T::class.java) -> intent.getShortArrayExtra(key)
        else -> throw IllegalArgumentException("Illegal value type ${T::class.java} for key \"$key\"")
    } as T
}

/**
 * 获取 Bundle 里面的Array类型键值对
 *
 * @param T must be one of [String, CharSequence, Parcelable]
 * @param key key
 * @param defaultValue 默认值
 * @return value
 */
@InlineBundleDsl
inline fun <reified T : Any> Activity.bundleArrayValue(
    key: String,
    defaultValue: () -> Array<T>? = { null },
): Array<T>? {
    val intent = activityBundler(this)
    // String is tested before CharSequence so that String[] extras go through getStringArrayExtra.
    val value: Array<*>? = when {
        String::class.java.isAssignableFrom(T::class.java) -> intent.getStringArrayExtra(key)
        CharSequence::class.java.isAssignableFrom(T::class.java) -> intent.getCharSequenceArrayExtra(key)
        Parcelable::class.java.isAssignableFrom(T::class.java) -> intent.getParcelableArrayExtra(key)
        else -> throw IllegalArgumentException("Illegal value type ${T::class.java} for key \"$key\"")
    }
    // elements that are not of type T are dropped
    return (value?.filterIsInstance<T>()?.toTypedArray()) ?: defaultValue()
}

/**
 * 获取 Bundle 里面的ArrayList类型键值对
 *
 * @param T must be one of [String, CharSequence, Parcelable] types
 * @param key key
 * @param defaultValue 默认值
 * @return value
 */
@InlineBundleDsl
inline fun <reified T : Any> Activity.bundleArrayListValue(
    key: String,
    defaultValue: () -> ArrayList<T>? = { null },
): ArrayList<T>? {
    val intent = activityBundler(this)
    // This cast is unchecked: elements are not checked against T here, so a wrong element type
    // only fails when it is read, unlike the filtering in bundleArrayValue.
    val arrayList: java.util.ArrayList<T>? = when {
        String::class.java.isAssignableFrom(T::class.java) -> intent.getStringArrayListExtra(key)
        CharSequence::class.java.isAssignableFrom(T::class.java) -> intent.getCharSequenceArrayListExtra(key)
        Parcelable::class.java.isAssignableFrom(T::class.java) -> intent.getParcelableArrayListExtra<Parcelable>(key)
        else -> throw IllegalArgumentException("Illegal value type ${T::class.java} for key \"$key\"")
    } as ArrayList<T>?
    return arrayList ?: defaultValue()
}
