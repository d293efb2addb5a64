/*
 * A runtime exception that carries a CheckTag along with its message.
 */
package com.mt.jxf.core.net.error

class DomainCheckRxException(
    val tag: CheckTag,
    val msg: String,
) : RuntimeException(msg) {
    companion object {
        private const val serialVersionUID = -4517113727942454391L
    }
}
