/*
 * Small control helpers: Boolean and nullable checks wrap a branch's result in Ext (WithData or
 * Otherwise), so an otherwise block can supply the fallback. Also a zero-guarded division and a
 * null-to-zero Int.
 */
package com.norvonor.runtime.extension.android

/**
 * 防除以 0
 * @return Float
 */
fun Float.except(other: Float): Float {
    // For example, 3F.except(0F) gives 1F and 0F.except(0F) gives 0.5F; a negative divisor takes
    // the same path.
    return if (other <= 0F) if (this <= 0F) 0.5F else 1F
    else this / other
}

inline fun <T, E> T?.ifNonNull(action: T.() -> E?): Ext<E?>{
    return if (null != this) WithData(action()) else Otherwise
}

inline fun <T, E> T?.ifNull(action: () -> E?) {
    if (null == this) {
        action()
    }
}

inline operator fun <T> Boolean.invoke(block: () -> T): Ext<T> {
    return if (this) WithData(data = block()) else Otherwise
}

inline infix fun <T> Boolean.no(block: () -> T?): Ext<T?> {
    return if (this) Otherwise else WithData(data = block())
}

/**
 * 若包装值为 null 时返回 0
 */
fun Int?.orZero():Int {
    return this ?: 0
}

inline infix fun <T> Ext<T>.otherwise(block: () -> T): T {
    return when (this) {
        is Otherwise -> block()
        is WithData -> this.data
    }
}

inline infix fun <T> Boolean.yes(block: () -> T): Ext<T> {
    return if (this) WithData(data = block()) else Otherwise
}
