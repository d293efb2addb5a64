/*
 * Forwards a throwable, null included, to StatisticManager under this reporter's type.
 */
package com.mt.jxf.stastic

class ErrorReporter(val type: String) {

    fun reportError(throwable: Throwable?) {
        StatisticManager.getInstance().recordException(throwable, type)
    }

}
