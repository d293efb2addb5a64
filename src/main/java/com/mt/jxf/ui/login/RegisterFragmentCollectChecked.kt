package com.mt.jxf.ui.login

import kotlinx.coroutines.flow.collectLatest

suspend fun RegisterFragment.collectChecked() {
    // The value is ignored; each change only recomputes the register button state.
    registerVm.isChecked.collectLatest {
        updateRegisterButtonState()
    }
}
