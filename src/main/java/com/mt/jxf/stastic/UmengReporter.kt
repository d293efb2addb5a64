/*
 * Top-level factories that only construct the reporters, returning a new instance on every call.
 */
package com.mt.jxf.stastic

fun newErrorReporter(type: String): ErrorReporter {
    return ErrorReporter(type)
}

fun newEventReporter(type: String): EventReporter {
    return EventReporter(type)
}

fun newHttpReporter(url: String): HttpReporter {
    return HttpReporter(url)
}
