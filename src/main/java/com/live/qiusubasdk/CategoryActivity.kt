/*
 * Builds a category page. onCreate reads the extras and passes them to the content composable.
 * That composable keeps two remembered snapshot lists: the label groups, loaded once, and the
 * media of page 1. The media list is reloaded whenever the label list changes in value. A tap on a
 * label replaces its group with a copy that has a new checkIndex, and that new list value restarts
 * the media effect, which cancels any request still running. A failed request shows a toast and
 * leaves both lists as they were.
 */
package com.live.qiusubasdk

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.live.qiusubasdk.data.Global
import com.live.qiusubasdk.data.VideoInfo
import com.live.qiusubasdk.remote.resp.transform
import com.live.qiusubasdk.remote.retrofit.Requests
import com.live.qiusubasdk.ui.page.mapMedia
import com.live.qiusubasdk.ui.theme.JetpackTheme
import com.live.qiusubasdk.ui.widgets.categoy.CategoryHeader
import com.live.qiusubasdk.ui.widgets.categoy.CategoryLabel
import com.live.qiusubasdk.ui.widgets.categoy.CategoryLabelViewData
import com.live.qiusubasdk.ui.widgets.categoy.videoBox
import com.live.qiusubasdk.util.defaultPadding
import com.live.qiusubasdk.util.onEvent2
import com.live.qiusubasdk.util.showToastNetError

/**
 * 分类大全：分类标题、各组筛选标签、按所选标签筛出的影片。
 * Extras: "header" is the category name; "tag_type" and "tag_value" preselect one label.
 */
class CategoryActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing header becomes an empty string, and that string then goes into the category
        // code lookup.
        val header = intent.getStringExtra("header") ?: ""
        // Without the extra tagType is 0, so only a group of type 0 could be preselected.
        val tagType = intent.getIntExtra("tag_type", 0)
        // A null tagValue matches only a label whose value is null, so usually nothing is
        // preselected.
        val tagValue = intent.getStringExtra("tag_value")

        setContent {
            JetpackTheme {
                Surface(modifier = Modifier.fillMaxSize(), color = Color.White) {
                    content(header, tagType, tagValue)
                }
            }
        }
    }
}

@Composable
private fun CategoryActivity.content(header: String, tagType: Int, tagValue: String?) {
    // Both lists live only as long as this composition; after the activity is recreated, the first
    // effect loads the labels again.
    val labels = remember { mutableStateListOf<CategoryLabelViewData>() }
    val videos = remember { mutableStateListOf<VideoInfo>() }
    // An unknown category sends an empty code, as getHomeCardMovie does.
    val code = Global.categoryCodeDict[header] ?: ""

    LaunchedEffect(Unit) {
        val resp = Requests.getCategoryLabels(code)
        if (resp.isError()) {
            showToastNetError(resp.msg)
            return@LaunchedEffect
        }
        // The group of the given type starts on the given value; every other group on its first label.
        labels.addAll(resp.data.transform().map { group ->
            val index = group.list.indexOfFirst { it.value == tagValue }
            // For example, tagType 2 and tagValue "b" with a type-2 group whose values are a, b
            // and c give checkIndex 1. A value that is not found (index -1) keeps the group's own
            // checkIndex.
            if (group.type == tagType && index >= 0) group.copy(checkIndex = index) else group
        })
    }

    // Reloads page 1 whenever a label changes; labels of type 1 to 4 go to s1 to s4, others to s5.
    LaunchedEffect(labels.toList()) {
        // The key is an empty list until the labels arrive, so this first run does nothing. After
        // a failed label load the list stays empty and no media is ever requested.
        if (labels.isEmpty()) return@LaunchedEffect
        // Maps each type to its checked value. Types 1 and 3 checked on "x" and "y" give s1 "x",
        // s3 "y", and null for s2 and s4. An out-of-range checkIndex gives null, and when two
        // groups share a type the later one wins.
        val checked = labels.associate { it.type to it.list.getOrNull(it.checkIndex)?.value }
        // Only the first group whose type is outside 1 to 4 is sent as the fifth filter; any
        // further such groups are not sent.
        val resp = Requests.getCategoryMediaList(
            code, 1, checked[1], checked[2], checked[3], checked[4],
            labels.firstOrNull { it.type !in 1..4 }?.let { checked[it.type] }
        )
        if (resp.isError()) {
            showToastNetError(resp.msg)
            return@LaunchedEffect
        }
        // Clearing first replaces the old results instead of appending, since only page 1 is ever
        // loaded here.
        videos.clear()
        videos.addAll(resp.data.list.mapMedia(header))
    }

    Column(modifier = Modifier.systemBarsPadding()) {
        CategoryHeader(header, Modifier.padding(horizontal = defaultPadding, vertical = 8.dp))
        // groupIndex is the group's place in labels, and the click handler uses it to write the
        // new selection back.
        labels.forEachIndexed { groupIndex, group ->
            Box(modifier = Modifier.padding(horizontal = defaultPadding)) {
                // Replacing the element changes the list's value and so restarts the media effect.
                // Tapping the label that is already checked stores an equal copy, so nothing is
                // reloaded.
                CategoryLabel(group, onClick = { item ->
                    onEvent2("切换标签", "标签", item.label)
                    labels[groupIndex] = group.copy(checkIndex = item.index)
                })
            }
        }
        // Only the media scroll; the header and the label rows stay fixed above them.
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            videoBox(videos)
        }
    }
}
