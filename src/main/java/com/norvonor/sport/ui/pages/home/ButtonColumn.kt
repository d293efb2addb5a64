/*
 * Lays out a centered, full-width column whose parts come in a fixed order: the three resource
 * buttons, then the image and caption, the two outlined buttons and the row slot. Click handlers
 * go straight to the buttons, except the description button, which passes the composition's
 * context to its handler.
 */
package com.norvonor.sport.ui.pages.home

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * A column of the console's buttons: up to three buttons named by string resources (review, about,
 * scores), or an image with its description, a website button, a description button and a
 * description box. Each part shows only when its text or resource is given and it is visible.
 */
@Composable
fun ButtonColumn(
    modifier: Modifier = Modifier,
    @StringRes reviewButtonId: Int? = null,
    reviewButtonVisible: Boolean = false,
    onReviewButtonClick: () -> Unit = {},
    @StringRes gotoAboutScreenButtonId: Int? = null,
    gotoAboutScreenButtonVisible: Boolean = false,
    onGotoAboutScreenButtonClick: () -> Unit = {},
    @StringRes gotoScoresScreenButtonId: Int? = null,
    gotoScoresScreenButtonVisible: Boolean = false,
    onGotoScoresScreenButtonClick: () -> Unit = {},
    imageVector: ImageVector? = null,
    imageVectorDescription: String? = null,
    imageVectorDescriptionColor: Color = Color.Unspecified,
    showWebsiteButtonText: String? = null,
    showWebsiteButtonVisible: Boolean = false,
    onShowWebsiteButtonClick: () -> Unit = {},
    showDescriptionButtonText: String? = null,
    showDescriptionButtonVisible: Boolean = false,
    onShowDescriptionButtonClick: (Context) -> Unit = {},
    descriptionBoxVisible: Boolean = false,
    descriptionWithHyperLinks: @Composable RowScope.() -> Unit = {},
) {
    // Read during composition because the click lambda below runs outside it, where LocalContext
    // cannot be read.
    val context = LocalContext.current
    // Padding follows fillMaxWidth, so the 8 dp inset lies inside the full width; children are
    // spaced 8 dp apart.
    Column(
        modifier = modifier.fillMaxWidth().padding(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Both the id and the flag are needed: an id with visible false, or a null id with visible
        // true, shows nothing.
        if (reviewButtonId != null && reviewButtonVisible) {
            Button(onClick = onReviewButtonClick) { Text(stringResource(reviewButtonId)) }
        }
        if (gotoAboutScreenButtonId != null && gotoAboutScreenButtonVisible) {
            Button(onClick = onGotoAboutScreenButtonClick) { Text(stringResource(gotoAboutScreenButtonId)) }
        }
        if (gotoScoresScreenButtonId != null && gotoScoresScreenButtonVisible) {
            Button(onClick = onGotoScoresScreenButtonClick) { Text(stringResource(gotoScoresScreenButtonId)) }
        }
        // The image has no visibility flag; a non-null vector alone shows it.
        if (imageVector != null) {
            Image(imageVector = imageVector, contentDescription = imageVectorDescription)
            // The description doubles as a caption under the image; with the default
            // Color.Unspecified, Text falls back to its usual color.
            imageVectorDescription?.let { Text(it, color = imageVectorDescriptionColor) }
        }
        // Same rule as the resource buttons: a null text or a false flag hides it.
        if (showWebsiteButtonText != null && showWebsiteButtonVisible) {
            OutlinedButton(onClick = onShowWebsiteButtonClick) { Text(showWebsiteButtonText) }
        }
        if (showDescriptionButtonText != null && showDescriptionButtonVisible) {
            OutlinedButton(onClick = { onShowDescriptionButtonClick(context) }) { Text(showDescriptionButtonText) }
        }
        // Depends on the flag alone; with the default empty slot it draws an empty row.
        if (descriptionBoxVisible) {
            // Children are centered vertically, so slot content of differing heights lines up on a
            // common center.
            Row(verticalAlignment = Alignment.CenterVertically, content = descriptionWithHyperLinks)
        }
    }
}
