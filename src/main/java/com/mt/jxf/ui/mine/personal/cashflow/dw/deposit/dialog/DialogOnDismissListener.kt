/*
 * Declares a callback that receives a dismissed dialog and a string tag.
 */
package com.mt.jxf.ui.mine.personal.cashflow.dw.deposit.dialog

import android.content.DialogInterface

interface DialogOnDismissListener {
    fun onDialogDismiss(dialog: DialogInterface, tag:String)
}
