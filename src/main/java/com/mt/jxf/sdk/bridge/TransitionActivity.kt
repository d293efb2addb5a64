/*
 * On creation, hands control back to the host through JxfSdk.returnToHost and then finishes; back
 * presses are ignored.
 */
package com.mt.jxf.sdk.bridge

import android.app.Activity
import android.os.Bundle
import com.mt.jxf.sdk.JxfSdk

class TransitionActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        JxfSdk.returnToHost(this)

        finish()
    }
    override fun onBackPressed() {
        // Do nothing
    }
}
