/*
 * Hands a deposit view callback to DebounceClickListener as its block parameter.
 */
package com.mt.jxf.ui.mine.personal.cashflow.dw.deposit.main

import android.view.View

import com.norvonor.runtime.utils.DebounceClickListener

class DepositClickListener(listener: (View) -> Unit) : DebounceClickListener(block = listener)
