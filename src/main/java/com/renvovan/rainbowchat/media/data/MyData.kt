/*
 * Represents one photo or video entry for the image viewer through the Photo interface. The item
 * type comes from the URL and the subsampling flag, and a private clicked flag is read and written
 * through the interface's accessors.
 */
package com.renvovan.rainbowchat.media.data

import com.github.iielse.imageviewer.core.Photo
import com.renvovan.rainbowchat.media.utils.VideoUtils

data class MyData @JvmOverloads constructor(
    val id: String,
    val url: String,
    val isSubsampling: Boolean = false,
    var desc: String? = "",

    val displayName: String = "",
    val date: Long = 0,
    val fileLength: Long = 0,

    private var isClicked: Boolean = false
) : Photo {
    override fun extra(): Any {
        return super.extra()
    }

    override fun id(): String {
        return id
    }

    override fun isClicked(): Boolean {
        return isClicked
    }

    override fun setClicked(isClicked: Boolean) {
        this.isClicked = isClicked
    }

    // 3: video, 2: subsampled image, 1: plain image
    override fun itemType(): Int {
        // The video check runs first, so a video URL returns 3 even when isSubsampling is true.
        return if (VideoUtils.isVideoUrl(url)) 3 else if (isSubsampling) 2 else 1
    }

}
