/*
 * Shows a start screen where the user types an address and, on pressing the button, navigates to
 * the web route with that address trimmed and URL-encoded. The text lives in saveable state, so it
 * survives recreation of the screen. The button stays disabled until the text holds a non-blank
 * character. The navigation itself is left to the caller through onNavigate.
 */
package com.calnevex.compose.ui.main

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.calnevex.compose.NewuiDestinations
import com.calnevex.compose.R

/**
 * Start screen: opens the address typed in on the web route.
 */
@Composable
fun MainScreen(onNavigate: (String) -> Unit) {
    // rememberSaveable keeps the text in saved instance state, so a rotation does not clear what
    // was typed; it starts empty, so the button starts disabled.
    var url by rememberSaveable { mutableStateOf("") }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.primaryContainer)
            .systemBarsPadding()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The title is the app's name, drawn in the primary colour on the primary container
        // background.
        Text(
            text = stringResource(R.string.app_name),
            style = MaterialTheme.typography.headlineSmall,
            color = MaterialTheme.colorScheme.primary
        )
        // Each keystroke writes into url, which recomposes the screen and re-evaluates whether the
        // button is enabled.
        OutlinedTextField(
            value = url,
            onValueChange = { url = it },
            label = { Text(text = stringResource(R.string.main_url_label)) },
            singleLine = true,
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = MaterialTheme.colorScheme.primary,
                unfocusedTextColor = MaterialTheme.colorScheme.primary,
                focusedLabelColor = MaterialTheme.colorScheme.primary,
                unfocusedLabelColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.7f),
                focusedBorderColor = MaterialTheme.colorScheme.primary,
                unfocusedBorderColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.7f),
                cursorColor = MaterialTheme.colorScheme.primary
            ),
            modifier = Modifier.fillMaxWidth()
        )
        Button(
            onClick = { onNavigate("${NewuiDestinations.WEB_ROUTE}/${Uri.encode(url.trim())}") },
            enabled = url.isNotBlank(),
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.primary,
                contentColor = MaterialTheme.colorScheme.primaryContainer,
                disabledContainerColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.4f),
                disabledContentColor = MaterialTheme.colorScheme.primaryContainer
            )
        ) {
            Text(text = stringResource(R.string.main_open))
        }
    }
}
