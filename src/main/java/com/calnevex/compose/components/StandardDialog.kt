/*
 * Confirm/cancel alert that draws nothing while its flag is false. The caller owns the flag and
 * must clear it in its callbacks, because neither button nor an outside tap hides the dialog by
 * itself.
 */
package com.calnevex.compose.components

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.calnevex.compose.R

/**
 * Shown while [openDialog] is true. Dismissing it outside the buttons counts as the neutral
 * action.
 */
@Composable
fun StandardDialog(
    openDialog: Boolean,
    title: String,
    msg: String,
    positiveAction: () -> Unit,
    neutralAction: () -> Unit
) {
    // The early return emits no AlertDialog at all, so nothing of the dialog stays in composition
    // while it is closed.
    if (!openDialog) return
    AlertDialog(
        onDismissRequest = neutralAction,
        title = { Text(text = title) },
        text = { Text(text = msg) },
        confirmButton = {
            TextButton(onClick = positiveAction) { Text(text = stringResource(R.string.dialog_confirm)) }
        },
        dismissButton = {
            TextButton(onClick = neutralAction) { Text(text = stringResource(R.string.dialog_cancel)) }
        }
    )
}
