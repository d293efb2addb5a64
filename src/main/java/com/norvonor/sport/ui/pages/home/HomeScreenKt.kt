/*
 * Builds the home screen: a top bar whose action button flips the app's dark theme, a login
 * section, and a list that is shown only while the view model's showApisAfterLoggedIn flag is
 * true. The theme state is owned by the caller and changed here through its MutableState, while
 * visibility is driven by the view model. The hidden list holds an authorization-code section that
 * slides in, an events section, and three ButtonColumn groups whose clicks mostly show toasts.
 */
package com.norvonor.sport.ui.pages.home

import android.annotation.SuppressLint
import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.spring
import androidx.compose.animation.slideInHorizontally
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.Face
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.norvonor.runtime.compose.theme.AppThemeState
import com.norvonor.sport.R
import com.norvonor.sport.ui.apis.EventsAndMarketsApi
import com.norvonor.sport.ui.apis.LoginApi
import com.norvonor.sport.ui.apis.ThirdPartyAuthorizationCodeApi

/**
 * Takes the theme holder rather than a plain value so the top-bar action can replace it and every
 * composable reading it recomposes with the new theme.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@ExperimentalAnimationApi
@Composable
fun HomeScreen(appThemeState: MutableState<AppThemeState>) {
    // viewModel() returns the instance scoped to the nearest ViewModelStoreOwner, so the same
    // HomeViewModel, and its flag, survives recomposition and configuration changes.
    val viewModel: HomeViewModel = viewModel()
    // The flag is read once per composition into a plain Boolean, so AnimatedVisibility only
    // reacts when HomeScreen itself recomposes with a new value.
    val expanded = viewModel.showApisAfterLoggedIn.value
    // The action's onClick copies the current AppThemeState with darkTheme negated and assigns the
    // copy back, so only that field changes and readers of the state are notified.
    Scaffold(
        modifier = Modifier.semantics { testTag = "Home Screen" },
        topBar = {
            TopAppBar(
                title = { Text(text = "Mom Loves You") },
                actions = {
                    IconButton(
                        onClick = { appThemeState.value = appThemeState.value.copy(darkTheme = !appThemeState.value.darkTheme) }
                    ) {
                        // A null contentDescription leaves the theme toggle with no label for
                        // accessibility services.
                        Icon(imageVector = Icons.Filled.Done, contentDescription = null)
                    }
                },
                elevation = 8.dp
            )
        }
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // remember keeps one spring spec across recompositions; stiffness 160f is below
            // Spring.StiffnessLow (200f), so the slide settles slowly, and the IntOffset type
            // matches what slideInHorizontally animates.
            val springAnim = remember {
                spring<IntOffset>(
                    stiffness = 160f,
                )
            }
            // A Spacer has no size of its own, so 8.dp padding on every side yields a 16dp by 16dp
            // gap.
            Spacer(Modifier.padding(8.dp))
            LoginApi()
            Spacer(Modifier.padding(8.dp))
            // Inside a Column this is the ColumnScope overload, so by default the list fades in
            // while expanding vertically and fades out while shrinking; once hidden, its content
            // leaves composition entirely.
            AnimatedVisibility(expanded) {
                // The scroll state is remembered inside the animated content, so it resets to the
                // top each time the list is hidden and shown again.
                LazyColumn(state = rememberLazyListState(), horizontalAlignment = Alignment.CenterHorizontally) {
                    item {
                        // animateEnterExit adds a child-level slide on top of the parent's enter;
                        // with the default offset the section starts half its width to the left,
                        // e.g. a 400px-wide item begins at x = -200, and ExitTransition.None means
                        // it adds nothing on exit and just leaves with the parent.
                        ThirdPartyAuthorizationCodeApi(
                            Modifier.animateEnterExit(enter = slideInHorizontally(animationSpec = springAnim), exit = ExitTransition.None)
                        )
                    }
                    // Once the codes are fetched, the platform buttons open the match list.
                    item { EventsAndMarketsApi(Modifier) }
                    // LocalContext is read inside the item's composition so the click lambdas
                    // below capture a Context for Toast.makeText.
                    item {
                        val context = LocalContext.current
                        Box {
                            // Every button is labelled from a string resource and made visible;
                            // each click shows a short toast naming the pressed button.
                            ButtonColumn(reviewButtonId = R.string.review_button_text,
                                reviewButtonVisible = true,
                                gotoAboutScreenButtonId = R.string.goto_about_button_text,
                                gotoAboutScreenButtonVisible = true,
                                gotoScoresScreenButtonId = R.string.see_scores_button_text,
                                gotoScoresScreenButtonVisible = true,
                                onReviewButtonClick = {
                                    Toast.makeText(
                                        context,
                                        "Review button pressed",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                },
                                onGotoAboutScreenButtonClick = {
                                    Toast.makeText(
                                        context,
                                        "About button pressed",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                },
                                onGotoScoresScreenButtonClick = {
                                    Toast.makeText(
                                        context,
                                        "Game1 button pressed",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            )
                        }
                    }
                    // Same overload and parameter names as the group above, but with other string
                    // resources as labels; the click lambdas show the same three messages as the
                    // first group.
                    item {
                        val context = LocalContext.current
                        Box {
                            ButtonColumn(reviewButtonId = R.string.exit_button_text,
                                reviewButtonVisible = true,
                                gotoAboutScreenButtonId = R.string.game1_button_text,
                                gotoAboutScreenButtonVisible = true,
                                gotoScoresScreenButtonId = R.string.description_of_apis,
                                gotoScoresScreenButtonVisible = true,
                                onReviewButtonClick = {
                                    Toast.makeText(
                                        context,
                                        "Review button pressed",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                },
                                onGotoAboutScreenButtonClick = {
                                    Toast.makeText(
                                        context,
                                        "About button pressed",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                },
                                onGotoScoresScreenButtonClick = {
                                    Toast.makeText(
                                        context,
                                        "Game1 button pressed",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            )
                        }
                    }
                    // This overload passes a Context into the description click callback, so this
                    // item needs no LocalContext read; the long toast duration suits the longer
                    // resource text, and descriptionWithHyperLinks is a composable slot that draws
                    // the face icon beside its label.
                    item {
                        Box {
                            ButtonColumn(imageVector = Icons.Filled.Face,
                                imageVectorDescription = "Facecheck",
                                imageVectorDescriptionColor = Color.Red,
                                showWebsiteButtonText = "Website",
                                onShowWebsiteButtonClick = { },
                                showWebsiteButtonVisible = true,
                                showDescriptionButtonText = "Show Description",
                                onShowDescriptionButtonClick = { context ->
                                    Toast.makeText(
                                        context,
                                        context.getString(R.string.description_of_apis),
                                        Toast.LENGTH_LONG
                                    ).show()
                                },
                                showDescriptionButtonVisible = true,
                                descriptionBoxVisible = true,
                                descriptionWithHyperLinks = {
                                    Image(
                                        imageVector = Icons.Filled.Face,
                                        contentDescription = "smiley face")
                                    Text("֍Facecheck API - ")
                                }
                            )
                        }
                    }
                }
            }
        }
    }
}
