/*
 * Sets up a plain Compose test screen with a Material3 Scaffold. The top bar, bottom bar and body
 * each show the same string resource, R.string.jetpack_config_activity. The floating-action-button
 * slot holds a small round white card with empty text. The screen has no state or actions; it only
 * lays out these slots inside JetpackTheme.
 */
package com.live.qiusubasdk

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomAppBar
import androidx.compose.material3.Card
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.live.qiusubasdk.ui.theme.JetpackTheme

class TestActivity: ComponentActivity() {
    /**
     * Needed because CenterAlignedTopAppBar is marked experimental in Material3.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            JetpackTheme(dynamicColor = false) {
                Scaffold(topBar = {
                    Column {
                        CenterAlignedTopAppBar(title = {
                            Text(stringResource(id = R.string.jetpack_config_activity))
                        })
                    }
                }, bottomBar = {
                    Column {
                        BottomAppBar {
                            Text(stringResource(id = R.string.jetpack_config_activity))
                        }
                    }
                }, floatingActionButton = {
                    Column {
                        // The modifiers apply in order. The card is 48dp square, with a white
                        // background shaped by RoundedCornerShape(50). Fifty percent corners on a
                        // square give a circle. The 8dp padding then leaves a 32dp area for the
                        // content.
                        Card(
                            modifier = Modifier
                                .size(48.dp)
                                .background(
                                    Color.White,
                                    RoundedCornerShape(50)
                                ).padding(8.dp)) {
                            Text("")
                        }
                    }
                }, modifier = Modifier
                    .fillMaxSize()
                ) {
                    // padding(it) applies the Scaffold's inner padding, so the body is not drawn
                    // under the top and bottom bars.
                    Column(modifier = Modifier.padding(it).fillMaxSize()) {
                        Text(stringResource(id = R.string.jetpack_config_activity))
                    }
                }
            }
        }
    }
}
