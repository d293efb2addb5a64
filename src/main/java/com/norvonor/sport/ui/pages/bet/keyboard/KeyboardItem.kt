/*
 * Holds one key's label and three observable visibility values for a bound key layout, so that the
 * label decides whether the key shows its number text, a delete control or a collapse control.
 */
package com.norvonor.sport.ui.pages.bet.keyboard

import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

class KeyboardItem(num:String) {

    var number = ObservableField<String>()
    var deleteVisibility = ObservableField<Int>(GONE)
    var collapseVisibility = ObservableField<Int>(GONE)
    var numberVisibility = ObservableInt(VISIBLE)
    init {
        number.set(num)
        // The key "x" shows only the delete control and "cos" shows only the collapse control.
        // Every other label, including an empty one, shows the number text.
        if (num == "x"){
            deleteVisibility.set(VISIBLE)
            collapseVisibility.set(GONE)
            numberVisibility.set(GONE)
        }else if(num == "cos"){
            deleteVisibility.set(GONE)
            collapseVisibility.set(VISIBLE)
            numberVisibility.set(GONE)
        }else{
            deleteVisibility.set(GONE)
            collapseVisibility.set(GONE)
            numberVisibility.set(VISIBLE)
        }
    }

}
