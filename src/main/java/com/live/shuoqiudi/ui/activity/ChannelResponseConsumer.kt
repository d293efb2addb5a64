/*
 * Handles a successful channel-name lookup by storing channel_name under the preferences key
 * "app_channel" and then passing it to the activity's initUmeng.
 */
package com.live.shuoqiudi.ui.activity

import com.blankj.utilcode.util.SPUtils
import com.live.shuoqiudi.entity.AppChannelResp
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * 渠道响应消费者
 */
internal class ChannelResponseConsumer(private val activity: MainActivity) : Consumer<AppChannelResp> {
    override fun accept(resp: AppChannelResp) {
        Timber.d("[查询渠道名称] 成功 resp=$resp")
        // 保存渠道名称
        val channelName = resp.channel_name
        // This runs before initUmeng, so the stored value stays even if that call throws.
        SPUtils.getInstance().put("app_channel", channelName)
        activity.initUmeng(channelName!!)
    }
}
