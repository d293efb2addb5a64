/*
 * Builds a login panel whose layout follows two pieces of state read from the shared
 * HomeViewModel: `loading` and `showApisAfterLoggedIn`. While not logged in, name and password
 * fields are shown, and pressing Done on the password field submits them. Below the fields, a
 * gradient card animates its height and opacity from the same state. Tapping the card outside its
 * button calls logout, while its inner button logs in as guest or with the typed credentials. A
 * spinner inside the card fades in while loading is true.
 */
package com.norvonor.sport.ui.apis

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExtendedFloatingActionButton
import androidx.compose.material.FloatingActionButtonDefaults
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.viewmodel.compose.viewModel
import com.norvonor.sport.theme.gradientColors
import com.norvonor.sport.theme.highlightColor
import com.norvonor.sport.theme.sportTypography
import com.norvonor.sport.ui.extension.compose.gradientBackground
import com.norvonor.sport.ui.pages.home.HomeViewModel
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
@Composable
fun LoginApi(){
    // `viewModel()` returns the instance scoped to the nearest ViewModelStoreOwner, so reading
    // `.value` on its states below makes this composable recompose whenever those states change.
    val viewModel: HomeViewModel = viewModel()
    val context = LocalContext.current
    val extended = viewModel.loading.value
    val loggedIn = viewModel.showApisAfterLoggedIn.value
    // Logged in wins over loading, which gives three heights. Logged in gives 50dp, leaving room
    // for the title only. Loading without login gives 250dp, which has space for the spinner under
    // the button. Otherwise the card is 190dp; for example, loggedIn=false and loading=true gives
    // 250dp.
    val loadingHeight = animateDpAsState(targetValue = if(loggedIn) 50.dp else if(extended) 250.dp else 190.dp)
    // The card dims to 0.8 opacity during loading and returns to full opacity afterwards, animated
    // rather than jumping.
    val alpha = animateFloatAsState(targetValue = if(extended) 0.8f else 1.0f)
    // The typed text lives here, outside AnimatedVisibility, so it is kept while the fields are
    // hidden and shown again, but it is lost once LoginApi itself leaves composition.
    val name = remember {mutableStateOf("")}
    val password = remember {mutableStateOf("")}
    val textFieldEnable = remember { mutableStateOf(true) }
    val focusManager = LocalFocusManager.current
    // The fields animate out as soon as the view model reports a logged-in state.
    AnimatedVisibility(
        !loggedIn,
    ) {
        Column(modifier = Modifier
            .fillMaxWidth()
            .height(200.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ){
            // The positional arguments are capitalization and autoCorrect. ImeAction.Next lets the
            // keyboard move focus to the password field.
            OutlinedTextField(name.value, label = {
                Text(text = "用户名")
            }, enabled = textFieldEnable.value, singleLine = true, keyboardOptions = KeyboardOptions(KeyboardCapitalization.None, true, keyboardType = KeyboardType.Text, imeAction = ImeAction.Next), onValueChange = {
                name.value = it
            })
            // The Done action clears focus first, which hides the keyboard. It then resets
            // `showApisAfterLoggedIn` and only after that starts verification with both field
            // values.
            OutlinedTextField(
                value = password.value,
                onValueChange = {
                    password.value = it
                },
                label = {
                    Text(text = "密码")
                },
                visualTransformation = PasswordVisualTransformation('*'),
                keyboardOptions = KeyboardOptions(KeyboardCapitalization.None, true, keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = {
                    focusManager.clearFocus()
                    viewModel.showApisAfterLoggedIn.value = false
                    viewModel.loginWithVerification(context = context, name = name.value, password = password.value)
                }),
                singleLine = true
            )
        }
    }

    ConstraintLayout(
        modifier = Modifier
            .width(150.dp)
            .clickable {
                // The flag is reset before logout, so the panel leaves its logged-in layout
                // whatever logout then does.
                viewModel.showApisAfterLoggedIn.value = false
                viewModel.logout()
            }
            .height(loadingHeight.value)
            .alpha(alpha = alpha.value)
            .clip(RoundedCornerShape(8.dp))
            .gradientBackground(gradientColors)
            .padding(8.dp)
    ) {
        // This shadows the outer `context` with the same CompositionLocal value.
        val context = LocalContext.current
        // There are three references, one each for the title, the button and the spinner.
        val (title, receive, c) = createRefs()
        /*Create guideline from the start of the parent at 50% the width of the Composable*/
        val startGuideLine = createGuidelineFromStart(0.5f)
        // The title swaps between a logout label and a login prompt based on `loggedIn`.
        Text(
            text = if(loggedIn) "退出登录" else "As your first Request\n\n登录",
            textAlign = TextAlign.Center,
            style = sportTypography.h6.copy(color = Color.White),
            modifier = Modifier
                .padding(4.dp)
                .constrainAs(title) {
                    top.linkTo(parent.top, margin = 0.dp)
                    start.linkTo(parent.start, margin = 0.dp)
                    end.linkTo(parent.end, margin = 0.dp)
                }
        )
        // The button is stretched to the card width and sits 4dp under the title.
        ExtendedFloatingActionButton(
            text = { Text(text = "登录\nas guest", color = Color.White, style = sportTypography.h6) },
            icon = {},
            modifier = Modifier
                .padding(4.dp)
                .border(1.dp, Color.White, shape = RoundedCornerShape(8.dp))
                .fillMaxWidth()
                .constrainAs(receive) {
                    start.linkTo(parent.start, margin = 0.dp)
                    end.linkTo(parent.end, margin = 0.dp)
                    top.linkTo(title.bottom, margin = 4.dp)
                },
            onClick = {
                focusManager.clearFocus()
                if(name.value.isEmpty() && password.value.isEmpty()) viewModel.loginWithVerification(context = context) else viewModel.loginWithVerification(context = context, name = name.value, password = password.value)
            },
            backgroundColor = Color.Transparent,
            elevation = FloatingActionButtonDefaults.elevation()
        )
        // The spinner is hidden by alpha only, so it still takes layout space 16dp below the
        // button whether or not loading is true.
        CircularProgressIndicator(
            color = highlightColor, modifier = Modifier
                .size(35.dp)
                .alpha(animateFloatAsState(targetValue = if(extended) 1.0f else 0.0f).value)
                .constrainAs(c) {
                    top.linkTo(receive.bottom, margin = 16.dp)
                    start.linkTo(parent.start, margin = 0.dp)
                    end.linkTo(parent.end, margin = 0.dp)
                },
        )
    }
}

/**
 * This previews the panel inside a Column; it still goes through `viewModel()`, like the real
 * screen.
 */
@ExperimentalCoroutinesApi
@Preview
@Composable
fun DefaultPreview(){
    Column {
        LoginApi()
    }
}
