/*
 * Turns a share-content response into a plain-text system share after dismissing the loading
 * dialog. When shareApp is non-empty, the share goes to the component named by shareApp and
 * shareClass. Otherwise it goes out with no target.
 */
package com.live.shuoqiudi.ui.activity

import com.live.shuoqiudi.entity.RespAppShare
import com.live.shuoqiudi.jpush.ExampleUtil
import com.live.shuoqiudi.utils.XQ
import com.live.shuoqiudi.utils.share2.Share2
import io.reactivex.rxjava3.functions.Consumer

/**
 * 分享响应消费者
 */
internal class ShareResponseConsumer(
    private val shareApp: String,
    private val activity: MainActivity,
    private val shareClass: String
) : Consumer<RespAppShare> {
    override fun accept(respAppShare: RespAppShare) {
        XQ.dismissLoadingDialog()
        // In both branches the text is share_txt, two spaces, then share_url. For example, "Watch"
        // and "u" give "Watch  u".
        if (!ExampleUtil.isEmpty(shareApp)) {
            Share2.Builder(activity)
                .setContentType("text/plain")
                .setTextContent(respAppShare.share_txt + "  " + respAppShare.share_url)
                .setTitle(respAppShare.share_txt)
                .setShareToComponent(shareApp, shareClass)
                .build()
                .shareBySystem()
        } else {
            Share2.Builder(activity)
                .setContentType("text/plain")
                .setTextContent(respAppShare.share_txt + "  " + respAppShare.share_url)
                .setTitle(respAppShare.share_txt)
                .build()
                .shareBySystem()
        }
    }
}
