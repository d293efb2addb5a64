/*
 * Three screen states: initial, login, and register carrying a verification flag.
 */
package com.mt.jxf.ui.login

sealed class LoginRegisterUiState {
    object Initial : LoginRegisterUiState()
    object Login : LoginRegisterUiState()
    data class Register(val verifyFlag: Boolean) : LoginRegisterUiState()
}
