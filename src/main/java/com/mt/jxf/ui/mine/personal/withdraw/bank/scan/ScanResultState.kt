/*
 * The three scan outcomes: Idle, Success carrying the text, Error carrying a message.
 */
package com.mt.jxf.ui.mine.personal.withdraw.bank.scan

sealed class ScanResultState {

    object Idle : ScanResultState()

    data class Success(val result: String) : ScanResultState()

    data class Error(val message: String) : ScanResultState()
}
