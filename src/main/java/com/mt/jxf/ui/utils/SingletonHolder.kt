package com.mt.jxf.ui.utils

/**
 * Holds one instance built from an argument: the first getInstance(arg) builds it, later calls
 * return it until setInstance(null) clears it.
 */
open class SingletonHolder<T, in A>(private val creator: (A) -> T) {
    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A): T = instance ?: synchronized(this) {
        instance ?: creator(arg).also { instance = it }
    }

    fun getInstance(): T? = instance

    fun setInstance(value: T?) {
        instance = value
    }
}
