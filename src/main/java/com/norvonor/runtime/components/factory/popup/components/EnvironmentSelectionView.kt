/*
 * Renders a radio-style list of four fixed environment keys and reports the key the user taps
 * through onSelectionChanged. Selection is not held here: the caller passes the current key back
 * in. A row is highlighted only when its key equals that string exactly, so null or an unknown key
 * leaves every row unselected. getEnvironmentDisplayName maps each key to the Chinese label shown
 * in its row.
 */
package com.norvonor.runtime.components.factory.popup.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * 环境选择视图
 */
@Composable
fun EnvironmentSelectionView(
    currentEnvironmentName: String?,
    onSelectionChanged: (String) -> Unit
) {
    // This list sets the display order, and each key needs a branch in getEnvironmentDisplayName
    // or its row shows the fallback label.
    val environments = listOf(
        "DEVELOPMENT", "TEST", "DISASTER_RECOVERY", "PRODUCTION"
    )
    // One source is shared by every row, and with indication set to null taps show no ripple, so
    // only the background marks the selected row.
    val interactionSource = remember { MutableInteractionSource() }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        environments.forEach { environment ->
            val isSelected = (currentEnvironmentName == environment)
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = if (isSelected) Color(0xFFF2F2F2) else Color.Transparent
                    )
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null
                    ) {
                        // The row and its radio button fire the same callback, so tapping either
                        // reports the key, and tapping the current key still calls it.
                        onSelectionChanged(environment)
                    }
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(
                    selected = isSelected,
                    onClick = { onSelectionChanged(environment) },
                    colors = RadioButtonDefaults.colors(
                        selectedColor = MaterialTheme.colorScheme.primary,
                        unselectedColor = Color.Gray
                    )
                )
                
                Text(
                    text = getEnvironmentDisplayName(environment),
                    color = if (isSelected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onBackground,
                    modifier = Modifier.padding(start = 8.dp)
                )
            }
        }
    }
}

// 获取环境显示名称
fun getEnvironmentDisplayName(environment: String): String {
    // Matching is exact and case-sensitive, so "test" falls through to the unknown label.
    return when (environment) {
        "DEVELOPMENT" -> "开发环境"
        "TEST" -> "测试环境"
        "DISASTER_RECOVERY" -> "灾备环境"
        "PRODUCTION" -> "线上环境"
        else -> "未知环境"
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewEnvironmentSelectionView() {
    // Previews the list with the TEST row selected and a callback that does nothing.
    EnvironmentSelectionView(
        currentEnvironmentName = "TEST",
        onSelectionChanged = {}
    )
}
