/*
 * Yields the given hosts in order, then the default domains, lazily.
 */
package com.mt.jxf.ui.main

import com.mt.jxf.core.net.ApiUtils

internal fun buildApiCandidateSequence(primary: List<String>): Sequence<String> = sequence {
    yieldAll(primary)
    yieldAll(ApiUtils.getDefaultAliDomains())
}
