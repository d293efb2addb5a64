/*
 * Gives AutomaticallyCancelCoroutine one lazily created scope, cached under JOB_KEY through getTag
 * and setTagIfAbsent. It runs on a SupervisorJob with Dispatchers.Main.immediate, so a failing
 * child does not cancel its siblings.
 */
package com.welvarix.sport.sdk.core.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

private const val JOB_KEY = "com.welvarix.sport.sdk.AutomaticallyCancelCoroutine.JOB_KEY"

val AutomaticallyCancelCoroutine.viewModelScope: CoroutineScope
    get() {
        val scope: CoroutineScope? = getTag(JOB_KEY)
        if (scope != null) {
            return scope
        }
        return setTagIfAbsent(
            JOB_KEY,
            CloseableCoroutineScope(SupervisorJob() + Dispatchers.Main.immediate),
        )
    }
