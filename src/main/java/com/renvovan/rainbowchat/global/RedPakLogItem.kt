/*
 * Log entry identified by id alone. Equality and hash ignore name, so a set keeps one entry per
 * id.
 */
package com.renvovan.rainbowchat.global

data class RedPakLogItem(
    var id: String,
    var name: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || RedPakLogItem::class.java != other.javaClass) return false
        return id == (other as RedPakLogItem).id
    }

    override fun hashCode() = id.hashCode()
}
