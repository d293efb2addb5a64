package com.mt.jxf.ui.login

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

// =================================================================
// Data Observers
// =================================================================

suspend fun CoroutineScope.observeRegisterStates(fragment: RegisterFragment) {
    // Each collector gets its own child coroutine, so one suspended collect never blocks the
    // others. This function returns once all are launched.
    launch { observeRegisterPart1(fragment) }
    launch { observeRegisterPart2(fragment) }
    launch { observeRegisterPart3(fragment) }
    launch { observeRegisterPart4(fragment) }
    launch {
        // collectLatest cancels an unfinished button update when a newer registration value
        // arrives.
        fragment.registerVm.isAccountRegistered.collectLatest { fragment.updateRegisterButtonState() }
    }
}
