/*
 * Two EditText helpers: one swaps between plain and masked text and then puts the cursor back at
 * the end, and the other exposes text edits as a cold Flow. That Flow registers its watcher when
 * collection starts and removes it when collection stops.
 */
package com.norvonor.runtime.utils

import android.text.Editable
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import com.norvonor.runtime.components.adapter.TextWatcherAdapter
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

fun EditText.showPassword(enabled: Boolean) {
    transformationMethod = if (enabled) {
        HideReturnsTransformationMethod.getInstance()
    } else {
        PasswordTransformationMethod.getInstance()
    }
    if (text.isNotEmpty()) {
        setSelection(text.length)
    }
}

fun EditText.textChangeFlow(): Flow<Editable> {
    return callbackFlow {
        val textWatcher = object : TextWatcherAdapter {
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    // trySend never suspends the watcher callback, and the value sent is the same
                    // Editable the view keeps changing, not a copy of the text.
                    trySend(s)
                }
            }
        }
        addTextChangedListener(textWatcher)
        awaitClose { removeTextChangedListener(textWatcher) }
    }
}
