package com.mt.jxf.ui.login

import kotlinx.coroutines.flow.collectLatest

suspend fun RegisterFragment.collectAccountValidateError() {
    // The error value is ignored; each emission only recomputes the register button state.
    registerVm.accountValidateError.collectLatest {
        updateRegisterButtonState()
    }
}
