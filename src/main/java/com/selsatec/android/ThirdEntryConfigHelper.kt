/*
 * Builds a row of tappable entry buttons inside a given LinearLayout from a
 * ThirdEntryBean.DataBean, and opens a web page when one is tapped. addThirdEntryConfigs clears
 * the container and stops unless the top-level androidStatus is 1. It then merges the five fixed
 * configs with the commonConfigList entries whose status is 1, fixed ones first in their listed
 * order. Each entry becomes a horizontal wrapper holding a Glide-loaded logo and a label, whose
 * click goes through handleThirdEntryClick to openThirdWebActivity, which starts ThirdWebActivity
 * with the item's jumpUrl and buttonText.
 */
package com.selsatec.android

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.selsatec.android.widget.ThirdWebActivity
import com.renvovan.rainbowchat.utils.Logger
import com.renvovan.rainbowchat.bean.ThirdEntryBean
import com.renvovan.rainbowchat.logic.main.MainActivity

/**
 * 三方入口配置辅助类
 */
object ThirdEntryConfigHelper {

    private const val TAG = "ThirdEntryConfigHelper"

    @JvmStatic
    fun addThirdEntryConfigs(
        container: LinearLayout,
        config: ThirdEntryBean.DataBean,
        activity: Activity
    ) {
        // Clearing first makes a repeated call replace the earlier buttons instead of appending
        // duplicates; because it runs before the status check, a disabled config leaves the
        // container empty.
        container.removeAllViews()

        // 调试日志
        Logger.info(TAG, "addThirdEntryConfigs called, androidStatus=${config.androidStatus}")

        // 检查顶层的androidStatus字段
        if (config.androidStatus != 1) {
            Logger.error(TAG, "androidStatus is not 1, value=${config.androidStatus}, skipping display")
            return
        }

        // One 8dp value serves as both the wrapper's inner padding and its right margin; at
        // density 2.0 it is 16px.
        val padding = 8.dpToPx()

        // 1. 获取固定字段配置
        val fixedConfigList = listOf(
            "imConfig" to config.imConfig,
            "jxfConfig" to config.jxfConfig,
            "uedConfig" to config.uedConfig,
            "flConfig" to config.flConfig,
            "thisBettingConfig" to config.thisBettingConfig
        ).mapNotNull { (type, item) ->
            if (item != null && item.status == 1) {
                Logger.info(TAG, "Found valid config: type=$type, buttonText=${item.buttonText}")
                // The string tag paired with each item is what the imConfig skip, the label colour
                // and handleThirdEntryClick compare against, so it must match those literals
                // exactly.
                type to item
            } else {
                Logger.info(TAG, "Skipped config: type=$type, item=$item, status=${item?.status}")
                null
            }
        }

        // 2. 获取动态commonConfigList配置
        val commonConfigList = config.commonConfigList?.filterNotNull()?.filter { 
            // Null entries were already dropped by filterNotNull, and a null commonConfigList
            // falls through to emptyList.
            val isValid = it.status == 1
            if (isValid) {
                Logger.info(TAG, "Found valid commonConfig: buttonText=${it.buttonText}")
            }
            isValid
        }?.map { item ->
            "commonConfig" to item
        } ?: emptyList()

        // 3. 合并列表
        val finalList = (fixedConfigList + commonConfigList).toMutableList()
        Logger.info(TAG, "finalList size=${finalList.size}, fixedConfigList=${fixedConfigList.size}, commonConfigList=${commonConfigList.size}")

        // Iteration order is display order: fixed configs first, then common ones.
        finalList.forEach { (type, item) ->
            val isMainActivity = activity is MainActivity

            // 当不是 MainActivity 时，跳过 imConfig 类型
            if (!isMainActivity && type == "imConfig") {
                return@forEach // 跳过当前迭代，不创建UI元素
            }

            val context = container.context

            // 步骤 1: 创建并配置父容器 LinearLayout
            val buttonWrapper = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                setPadding(padding, padding, padding, padding)

                // 设置背景色
                background = GradientDrawable().apply {
                    cornerRadius = 8.dpToPxFloat()
                    setColor(Color.parseColor("#FFFFFF"))
                }

                // Equal widths apply only in MainActivity with exactly three entries; e.g. a
                // 1080px screen at density 3 gives 1080 - 96 = 984px of content and 328px per
                // button, each still followed by a 24px right margin.
                val layoutParams = if (isMainActivity && finalList.size == 3) {
                    // MainActivity 且包含3个按钮时，按屏幕宽度（减去两侧边距）三等分
                    val screenWidth = android.content.res.Resources.getSystem().displayMetrics.widthPixels
                    val contentWidth = screenWidth - 32.dpToPx()
                    val itemWidth = contentWidth / 3

                    LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        setMargins(0, 0, padding, 0)
                    }
                } else {
                    // 其他情况：宽高自适应
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        setMargins(0, 0, padding,0)
                    }
                }
                this.layoutParams = layoutParams
                // This CENTER replaces the CENTER_VERTICAL set above, so children are centred on
                // both axes.
                gravity = Gravity.CENTER
            }

            // 步骤 2: 创建 logo ImageView
            val logoImage = ImageView(context).apply {
                // Height is fixed at 15dp and width wraps; adjustViewBounds lets the width follow
                // the image's aspect ratio.
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    15.dpToPx()
                )
                adjustViewBounds = true
                scaleType = ImageView.ScaleType.FIT_CENTER
            }
            // Glide loads the logo asynchronously into the view, so the button is added before the
            // image appears.
            Glide.with(context).load(item.logo).into(logoImage)

            // 步骤 3: 创建 title TextView
            val titleText = TextView(context).apply {
                text = item.buttonText
                // 根据 type 设置文字颜色
                if (type == "imConfig") {
                    // Only imConfig gets a distinct text colour; fixed and common entries share
                    // the dark grey.
                    setTextColor(Color.parseColor("#F97522")) // 橙色
                } else {
                    setTextColor(Color.parseColor("#333333"))
                }
                textSize = 12f

                // Left padding separates the label from the logo.
                setPadding(4.dpToPx(), 0, 0, 0) // 左侧留出空隙
            }

            // 步骤 4: 设置点击事件
            buttonWrapper.setOnClickListener { view ->
                handleThirdEntryClick(type, item, activity, view)
            }
            // setOnClickListener already makes the view clickable; isFocusable additionally lets
            // it take keyboard or D-pad focus.
            buttonWrapper.isClickable = true
            buttonWrapper.isFocusable = true

            // 步骤 5: 组装视图层级
            buttonWrapper.addView(logoImage)
            buttonWrapper.addView(titleText)

            // Buttons are appended in finalList order, left to right in the horizontal container.
            container.addView(buttonWrapper)
        }

        Logger.info(TAG, "addThirdEntryConfigs completed, container childCount=${container.childCount}")
    }

    /**
     * 处理三方入口点击事件
     */
    private fun handleThirdEntryClick(
        type: String,
        item: ThirdEntryBean.DataBean.ConfigBean,
        activity: Activity,
        view: View
    ) {
        // Every branch does the same thing, opening jumpUrl with buttonText as the title or
        // logging an error, and they differ only in log text; commonConfig entries land in the
        // else branch.
        Logger.info(TAG, "onClick: type=$type, jumpUrl=${item.jumpUrl}, buttonText=${item.buttonText}")

        when (type) {
            "imConfig" -> {
                Logger.info(TAG, "imConfig clicked")
                // TextUtils.isEmpty is true for both null and "", so neither opens a page.
                if (!TextUtils.isEmpty(item.jumpUrl)) {
                    openThirdWebActivity(activity, item.jumpUrl, item.buttonText)
                } else {
                    Logger.error(TAG, "imConfig jumpUrl is empty")
                }
            }

            "jxfConfig" -> {
                Logger.info(TAG, "jxfConfig clicked")
                if (!TextUtils.isEmpty(item.jumpUrl)) {
                    openThirdWebActivity(activity, item.jumpUrl, item.buttonText)
                } else {
                    Logger.error(TAG, "jxfConfig jumpUrl is empty")
                }
            }

            "uedConfig" -> {
                Logger.info(TAG, "uedConfig clicked")
                if (!TextUtils.isEmpty(item.jumpUrl)) {
                    openThirdWebActivity(activity, item.jumpUrl, item.buttonText)
                } else {
                    Logger.error(TAG, "uedConfig jumpUrl is empty")
                }
            }

            "flConfig" -> {
                Logger.info(TAG, "flConfig clicked")
                if (!TextUtils.isEmpty(item.jumpUrl)) {
                    openThirdWebActivity(activity, item.jumpUrl, item.buttonText)
                } else {
                    Logger.error(TAG, "flConfig jumpUrl is empty")
                }
            }

            "thisBettingConfig" -> {
                Logger.info(TAG, "thisBettingConfig clicked")
                if (!TextUtils.isEmpty(item.jumpUrl)) {
                    openThirdWebActivity(activity, item.jumpUrl, item.buttonText)
                } else {
                    Logger.error(TAG, "thisBettingConfig jumpUrl is empty")
                }
            }

            else -> {
                Logger.info(TAG, "commonConfig or other type clicked: $type")
                if (!TextUtils.isEmpty(item.jumpUrl)) {
                    openThirdWebActivity(activity, item.jumpUrl, item.buttonText)
                } else {
                    Logger.error(TAG, "jumpUrl is empty for type: $type")
                }
            }
        }
    }

    /**
     * 打开 ThirdWebActivity
     */
    fun openThirdWebActivity(
        activity: Activity,
        url: String,
        title: String
    ) {
        // The catch turns any failure while building or starting the intent, such as
        // ActivityNotFoundException, into a log entry instead of a crash inside the click handler.
        try {
            Logger.info(TAG, "openThirdWebActivity called: url=$url, title=$title")
            val intent = Intent(activity, ThirdWebActivity::class.java).apply {
                putExtra("__url__", url)
                putExtra("__title__", title)
                putExtra("__for_safe__", false)
                putExtra("__show_min__", false)
                putExtra("__ico__", "")
                // Calls from handleThirdEntryClick always pass a non-empty url, so "0" appears
                // only when another caller passes an empty one.
                putExtra("__app_id__", if (url.isNotEmpty()) url else "0")
                putExtra("__is_red_pak__", false)
                putExtra("__is_set_cookie__", false)
            }
            Logger.info(TAG, "Starting ThirdWebActivity with intent")
            activity.startActivity(intent)
            Logger.info(TAG, "ThirdWebActivity started successfully")
        } catch (e: Exception) {
            Logger.error(TAG, "openThirdWebActivity failed: ${e.message}")
            e.printStackTrace()
        }
    }

}
