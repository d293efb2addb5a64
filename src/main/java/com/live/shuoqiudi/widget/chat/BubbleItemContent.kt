/*
 * Draws one 80 by 110 dp tile of a bubble picker inside a lazy list, showing a level badge, the
 * bubble's sample image loaded with Coil, and its name. The bubble list and the shared selected-id
 * state come in through the constructor. invoke reads the bubble at the given index and compares
 * its id with the state to decide whether the tile is checked. It then passes that flag and a
 * remembered BubbleSelectAction to MaskSurface. Every tile reads the same state object, so a
 * selection made in one tile recomposes all of them.
 */
package com.live.shuoqiudi.widget.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.rememberAsyncImagePainter
import coil.request.CachePolicy
import coil.request.ImageRequest

import com.live.shuoqiudi.entity.Bubble

/**
 * Holds the list and the selected-id state that every tile reads and writes.
 */
internal class BubbleItemContent(
    private val items: List<Bubble>,
    private val bobbleId: MutableState<Int?>,
) {
    @Composable
    fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // index must be within items, or the list access throws.
        val item = items[index]
        // While the state is null, no tile with a non-null id counts as checked.
        val isChecked = bobbleId.value == item.id

        // Keyed on item, so the action is rebuilt only when a different bubble lands in this slot.
        // It captures the shared state object, so running it from any tile changes the one
        // selection.
        val selectAction = remember(item) {
            BubbleSelectAction(item, bobbleId)
        }

        Box(
            modifier = Modifier
                .width(80.dp)
                .height(110.dp)
                .background(Color(48, 48, 51)),
            contentAlignment = Alignment.TopStart
        ) {
            // Placed first in the Box, so the Column below is drawn over it.
            MaskSurface(isChecked,selectAction )
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                    // A 25 by 13 dp pill pinned to the top end shows V followed by the level, for
                    // example V3 for level 3.
                    Surface(
                        modifier = Modifier
                            .align(alignment = Alignment.TopEnd)
                            .width(25.dp)
                            .height(13.dp),
                        shape = RoundedCornerShape(20.dp),

                        ) {
                        Text(
                            text = "V" + item.bobble_level,
                            fontWeight = FontWeight(400),
                            fontSize = 10.sp,
                            color = Color.White,
                            modifier = Modifier
                                .background(Color(243, 142, 40))
                                .wrapContentSize(Alignment.Center)
                        )
                    }
                }
                // The URL serves as both the memory and the disk cache key, so the same sample
                // image is reused across tiles and recompositions instead of being fetched again.
                val specimenPainter = rememberAsyncImagePainter(
                    ImageRequest
                        .Builder(LocalContext.current)
                        .data(item.bobble_specimen_url)
                        .memoryCachePolicy(CachePolicy.ENABLED)
                        .diskCachePolicy(CachePolicy.ENABLED)
                        .memoryCacheKey(item.bobble_specimen_url)
                        .diskCacheKey(item.bobble_specimen_url)
                        .build()
                )

                // Fit scales the image to lie wholly inside the 77 by 52 dp box without cropping.
                Image(
                    painter = specimenPainter,
                    contentDescription = null,
                    contentScale = ContentScale.Fit,
                    modifier = Modifier
                        .width(77.dp)
                        .height(52.dp)
                )

                Spacer(modifier = Modifier.height(10.dp))
                //boblename
                Text(
                    modifier = Modifier.padding(
                        start = 0.dp,
                        top = 0.dp,
                        end = 0.dp,
                        bottom = 4.dp
                    ),
                    text = item.bobble_name,
                    fontWeight = FontWeight(400),
                    fontSize = 12.sp,
                    color = Color.White
                )

                // Trailing space below the name within the fixed 110 dp tile height.
                Spacer(modifier = Modifier.height(20.dp))

            }

        }
    }
}
