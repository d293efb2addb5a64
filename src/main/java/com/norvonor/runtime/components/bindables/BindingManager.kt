package com.norvonor.runtime.components.bindables

import com.norvonor.runtime.BR
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KFunction
import kotlin.reflect.KProperty

/**
 * Maps a bindable property or its getter to its id in BR, the ids the binding layouts listen to.
 * Data binding names the id after the getter: getUserBalance and isLoading give userBalance and
 * loading.
 */
object BindingManager {

    private val bindingIds: Map<String, Int> by lazy {
        BR::class.java.fields.associate { it.name to it.getInt(null) }
    }

    private val cache = ConcurrentHashMap<String, Int>()

    /** The BR id of [property], or BR._all when BR has none. */
    @JvmStatic
    fun getBindingIdByProperty(property: KProperty<*>): Int =
        idOf(property.name.stripPrefix("is"))

    /** The BR id of the getter [function], or BR._all when BR has none. */
    @JvmStatic
    fun getBindingIdByFunction(function: KFunction<*>): Int =
        idOf(function.name.stripPrefix("get").stripPrefix("is"))

    private fun idOf(name: String): Int = cache.getOrPut(name) {
        bindingIds[name] ?: BR._all
    }

    /** Drops [prefix] when the name goes on with an upper-case letter (isLoading, getName). */
    private fun String.stripPrefix(prefix: String): String =
        if (length > prefix.length && startsWith(prefix) && this[prefix.length].isUpperCase()) {
            substring(prefix.length).replaceFirstChar { it.lowercaseChar() }
        } else {
            this
        }
}
