/*
 * Builds a row of clickable third-party entry buttons inside a LinearLayout from a
 * ThirdEntryBean.DataBean and wires each one to an action. addThirdEntryConfigs gathers the fixed
 * configs and the commonConfigList items whose status is 1, skips some keys when the host is not
 * MainActivity, then creates one horizontal icon-plus-text item per entry. Clicks route by config
 * key: IM returns to a tracked activity, the jxf and betting entries call openJxfMain or
 * openJxfMatchDetail, fl shows BonusDialog, and every other key opens its jumpUrl. Both JxfSdk
 * helpers pass createJxfIntent, so the SDK gets an intent back to the calling activity.
 */
package com.live.shuoqiudi.utils

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.graphics.toColorInt

import com.norvonor.runtime.components.network.data.uimodel.MatchInfoUiModel
import com.bumptech.glide.Glide
import com.github.iielse.imageviewer.utils.Logger
import com.live.shuoqiudi.entity.MatchEntry
import com.live.shuoqiudi.entity.ThirdEntryBean
import com.live.shuoqiudi.ui.activity.ChatAlarmsActivity
import com.live.shuoqiudi.ui.activity.MainActivity
import com.live.shuoqiudi.ui.dialog.BonusDialog
import com.mt.jxf.sdk.JxfSdk
import com.mt.jxf.sdk.model.HostAnchorType
import com.mt.jxf.sdk.model.JxfResult
import com.renvovan.rainbowchat.utils.ActivityTracker

object ThirdEntryConfigHelper {

    /**
     * 动态添加第三方入口配置项
     * @param container 存放入口的容器
     * @param config 配置数据
     * @param activity 上下文
     */
    @JvmStatic
    fun addThirdEntryConfigs(
        container: LinearLayout,
        config: ThirdEntryBean.DataBean,
        activity: Activity,
        mMatch: MatchEntry? = null,
        matchInfo: MatchInfoUiModel? = null
    ) {
        // Clearing first lets the method run again with fresh config without stacking duplicate
        // entries.
        container.removeAllViews()

        // One 8dp value serves as each item's inner padding and as its right margin.
        val itemMarginPx = dpToPx(8)

        // 1. 组装单独的配置对象列表
        val fixedConfigs = listOf(
            "imConfig" to config.imConfig,
            "jxfConfig" to config.jxfConfig,
            "uedConfig" to config.uedConfig,
            "flConfig" to config.flConfig,
            "thisBettingConfig" to config.thisBettingConfig,
        ).mapNotNull { (key, bean) -> bean?.takeIf { it.status == 1 }?.let { key to it } }

        // 2. 收集所有 commonConfigList 中 status = 1 的项
        val commonConfigs = mutableListOf<Pair<String, ThirdEntryBean.DataBean.ConfigBean>>()
        (config.commonConfigList)?.forEach { item ->
            item?.takeIf { it.status == 1 }?.let {
                // Every common item shares the key commonConfig, so it matches no branch in the
                // click handler and falls through to the jumpUrl launch.
                commonConfigs.add("commonConfig" to it)
            }
        }

       // 3. 合并两个列表
        val allActiveConfigs = (fixedConfigs + commonConfigs).toMutableList()

        // 4. 动态创建布局（横向）
        for ((configKey, configBean) in allActiveConfigs) {

            // Because && binds tighter than ||, outside MainActivity imConfig is always skipped,
            // while thisBettingConfig is skipped only when matchInfo is null, findMatchOrNull
            // returns null, or mMatch is present with status code 2; in MainActivity nothing is
            // skipped.
            if(activity !is MainActivity && configKey == "imConfig" || activity !is MainActivity && configKey == "thisBettingConfig"
                && (matchInfo == null ||matchInfo.findMatchOrNull() == null || (mMatch!=null && mMatch.matchStatus.code == 2))){continue}

            val context = container.context

            val itemLayout = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                setPadding(itemMarginPx, itemMarginPx, itemMarginPx, itemMarginPx)

                // 设置背景（统一样式）
                background = GradientDrawable().apply {
                    cornerRadius = dpToPxFloat(8)
                    // The IM entry gets an orange-tinted background to go with its orange text;
                    // other entries use one grey in MainActivity and a different grey elsewhere.
                    if (configKey == "imConfig"){
                        setColor("#fff0e7".toColorInt())
                    }else{
                        if(activity is MainActivity){
                            setColor("#eff1ee".toColorInt())
                        }else{
                            setColor("#FFF5F5F5".toColorInt())
                        }
                    }

                }

                // Since MainActivity never skips entries, this size equals the number of views
                // added. Example: a 1080px-wide screen at density 3 leaves 1080 - 96 = 984px, so
                // each item is 328px wide, with the 8dp right margin added on top.
                layoutParams = if (activity is MainActivity && allActiveConfigs.size == 3) {
                    // 获取屏幕宽度 (像素)
                    val screenWidth = Resources.getSystem().displayMetrics.widthPixels
                    // 减去左右现有的边距 (假设外层容器左右各有 16dp)
                    val availableWidth = screenWidth - dpToPx(32)
                    // 平分给 3 个子项
                    val itemWidth = availableWidth / 3

                    LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT)
                } else {
                    // 非首页或者数量不是 3 个，保持自适应宽度
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                }.apply {
                    // 统一设置右边距，实现项之间的空隙
                    setMargins(0, 0, itemMarginPx, 0)
                }

                // This replaces the CENTER_VERTICAL set above, centering icon and text
                // horizontally too, which matters when the item has a fixed width.
                gravity = Gravity.CENTER

                // 图标
                val ivIcon = ImageView(context).apply {
                    // 根据实际 LOGO 大小和宽高比设置布局参数
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, // 让宽度根据高度自动计算
                        dpToPx(15)
                    )
                    // With the height fixed at 15dp and adjustViewBounds on, the width follows the
                    // logo's aspect ratio.
                    adjustViewBounds = true
                    scaleType = ImageView.ScaleType.FIT_CENTER
                    Glide.with(context).load(configBean.logo).into(this)
                }

                // 文本
                val tvText = TextView(context).apply {
                    text = configBean.buttonText

                    if (configKey == "imConfig") {
                        setTextColor("#F97522".toColorInt())
                    } else {
                        setTextColor("#333333".toColorInt())
                    }

                    textSize = 12f
                    setPadding(dpToPx(4), 0, 0, 0)
                }

                // 点击事件
                setOnClickListener {
                    when (configKey) {
                        "imConfig" -> {
                            // If a tracked activity exists, an intent for its class with
                            // REORDER_TO_FRONT brings an existing instance forward instead of
                            // stacking a new one; otherwise the chat alarms screen opens.
                            val topActivity = ActivityTracker.getTopActivity()
                            if (null != topActivity) {
                                val i = Intent(activity, topActivity::class.java)
                                i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                                activity.startActivity(i)
                            }else{
                                ChatAlarmsActivity.startFromActivity(activity)
                            }
                            return@setOnClickListener
                        }

                        "jxfConfig" -> {
                            openJxfMain(activity)
                            return@setOnClickListener
                        }

                        "flConfig" -> {
                            BonusDialog.showBonusDialog(activity)
                            return@setOnClickListener
                        }

                        "thisBettingConfig" -> {
                            if (null != mMatch){
                                // Match detail opens only when mMatch is non-null, and matchInfo
                                // is then asserted non-null.
                                openJxfMatchDetail(activity,matchInfo!!)
                            }
                            return@setOnClickListener
                        }

                    }
                    // Reached by uedConfig, commonConfig and any key without its own branch. The
                    // empty check runs before trim, and any exception from parsing or from
                    // starting the view intent is caught, so the tap then does nothing.
                    try {
                        val url = configBean.jumpUrl?.takeIf { it.isNotEmpty() }?.trim()
                        if (url != null) {
                            val uri = Uri.parse(url)
                            activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
                        }
                    } catch (e: Exception) {
                        // 跳转失败没关系，安全捕获
                    }
                }

                addView(ivIcon)
                addView(tvText)
            }

            container.addView(itemLayout)
        }
    }

    // --- JxfSdk 辅助方法 ---

    @JvmStatic
    fun openJxfMain(activity: Activity) {
        XQ.tokenExpired = true
        // The anchor is HOST_HOME when called from MainActivity and HOST_LIVE otherwise; the
        // callback sets the flag and logs the result code and message.
        JxfSdk.openMain(
            context = activity,
            hostEntryIntent = createJxfIntent(activity),
            anchorKey = if (activity is MainActivity) HostAnchorType.HOST_HOME else HostAnchorType.HOST_LIVE
        ) { result: JxfResult ->
            XQ.chatAlarmAllowed = true
            Logger.log("JxfSdk","JxfSdk result: ${result.code} ${result.message}")
        }
    }

    fun openJxfMatchDetail(activity: Activity,item: MatchInfoUiModel) {
        XQ.tokenExpired = true
        // Passes both nmMatchId and the whole model; the anchor choice and callback mirror
        // openJxfMain, logging the raw message.
        JxfSdk.openMatchDetail(
            context = activity,
            hostEntryIntent = createJxfIntent(activity),
            namiMatchId = item.nmMatchId,
            matchInfoUiModel = item,
            anchorKey = if (activity is MainActivity) HostAnchorType.HOST_HOME else HostAnchorType.HOST_LIVE
        ) { msg ->
            XQ.chatAlarmAllowed = true
            Logger.log("JxfSdk","msg = $msg")
        }
    }

    fun createJxfIntent(context: Activity): Intent {
        // The intent targets the caller's own class, so with CLEAR_TOP and SINGLE_TOP an existing
        // instance has the activities above it finished and receives the intent in onNewIntent
        // rather than being recreated.
        return Intent(context, context::class.java).apply {
            // CLEAR_TOP + SINGLE_TOP: 返回时复用已有的页面实例
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
    }

}
