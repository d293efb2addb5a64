/*
 * Shows one-page highlight guides over an Activity through the NewbieGuide builder. Each guide
 * dims the screen with the guide mask color, cuts out one or two views and inflates a layout
 * supplied by the caller. Every entry point first checks the in-memory shownGuides map and returns
 * early when the key is already there and FORCE_SHOW is false, then records the key. A given guide
 * therefore appears at most once per process until clearShownGuides or forgetGuide drops its key.
 * The custom-highlight variant hands outline drawing to drawHighlightShape, and the two-view
 * variant runs through a post, then a 300 ms delay, then showDoubleGuide.
 */
package com.norvonor.sport.ui.pages.detail.videoPlayer.guide

import android.app.Activity
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.listener.OnGuideChangedListener
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighLight.Shape
import com.app.hubert.guide.model.HighlightOptions
import com.norvonor.runtime.extension.android.getColorFromRes
import com.norvonor.runtime.extension.dsl.dp
import com.norvonor.sport.R

/**
 * 新手引导管理器
 * 
 * 提供统一的高亮和透明背景管理功能，支持：
 * - 隐藏高亮背景和透明背景
 * - 显示默认的高亮背景和透明背景
 * - 显示自定义高亮背景和透明背景
 * - 纯高亮背景显示
 */
object NewbieGuideManager {
    
    /**
     * 是否强制显示引导（调试开关：true=每次进入页面都显示；false=同一 guideKey 只显示一次）
     */
    private const val FORCE_SHOW: Boolean = false
    
    /**
     * Used as a set of guide keys: only containsKey, put, remove and clear are applied, and every
     * stored value is an empty string. As a field of an object it lives as long as the process and
     * is shared by all callers.
     */
    val shownGuides = HashMap<String,String>()
    
    /**
     * 透明颜色常量
     */
    const val TRANSPARENT_COLOR = "#00FFFFFF"
    
    /**
     * 显示基础引导
     * 显示默认的高亮背景和透明背景
     * 
     * @param activity 当前Activity
     * @param guideKey 引导唯一标识（同一 key 同一页面只显示一次）
     * @param highLightView 高亮目标视图
     * @param layoutRes 引导页面布局
     * @param containerId 引导页面内的根容器ID
     * @param shape 高亮形状
     * @param cornerRadius 圆角半径
     * @param padding 内边距
     */
    fun showGuide(
        activity: Activity,
        guideKey: String,
        highLightView: View,
        layoutRes: Int,
        containerId: Int,
        shape: Shape = Shape.ROUND_RECTANGLE,
        cornerRadius: Int = 12.dp,
        padding: Int = 10.dp
    ) {
        // With FORCE_SHOW false, a key that is already recorded ends the call here, before any
        // builder is created.
        if (shownGuides.containsKey(guideKey) && !FORCE_SHOW) return
        val builder = NewbieGuide.with(activity)
                .setLabel(guideKey)
                .alwaysShow(FORCE_SHOW)
               .addGuidePage(
                   GuidePage.newInstance()
                       .addHighLight(
                           highLightView,
                            shape,
                            cornerRadius,
                            padding,
                           null
                       )
                       .setBackgroundColor(activity.getColorFromRes(R.color.guide_background_mask))
                       .setLayoutRes(layoutRes, containerId)
               )
        
        builder.show()
        // The key is recorded as soon as show() returns, not when the user dismisses the guide, so
        // later calls with this key return early however the guide was closed.
        shownGuides[guideKey] = ""
    }

    /**
     * 仅播放器引导
     */
    fun showVideoPlayerGuide(
        activity: Activity,
        highLightView: View
    ) {
        // A fixed key, so this guide is governed by the same once-per-process rule as any other
        // caller that passes the same string to the other methods.
        val key = "qy_guide_match_detail_video"
        if (shownGuides.containsKey(key) && !FORCE_SHOW) return
        NewbieGuide.with(activity)
            .setLabel(key)
            .alwaysShow(FORCE_SHOW)
            .addGuidePage(
                GuidePage.newInstance()
                    .addHighLight(highLightView, Shape.RECTANGLE, 0)
                    .setBackgroundColor(activity.getColorFromRes(R.color.guide_background_mask))
                    .setLayoutRes(R.layout.layout_video_player_guide, R.id.container)
            )
            .show()
        shownGuides[key] = ""
    }
    
    /**
     * 显示带自定义高亮样式的引导
     * 支持隐藏高亮背景和透明背景
     * 
     * @param activity 当前Activity
     * @param guideKey 引导唯一标识（同一 key 同一页面只显示一次）
     * @param highLightView 高亮目标视图
     * @param layoutRes 引导页面布局
     * @param containerId 引导页面内的根容器ID
     * @param shape 高亮形状
     * @param cornerRadius 圆角半径（dp）
     * @param padding 内边距（px）
     * @param highlightColor 高亮边框颜色
     * @param strokeWidth 边框宽度（dp）
     */
    fun showGuideWithCustomHighlight(
        activity: Activity,
        guideKey: String,
        highLightView: View,
        layoutRes: Int,
        containerId: Int,
        shape: Shape = Shape.RECTANGLE,
        cornerRadius: Int = 12,
        padding: Int = 0,
        highlightColor: String? = null,
        strokeWidth: Float = 3f
    ) {
        // Same once-only check as showGuide. Here cornerRadius defaults to a bare 12, which
        // drawHighlightShape treats as dp, whereas showGuide defaults to 12.dp.
        if (shownGuides.containsKey(guideKey) && !FORCE_SHOW) return
        
        // 使用HighlightOptions隐藏默认高亮背景和边框
        val highlightOptions = HighlightOptions.Builder()
            .setOnHighlightDrewListener { canvas: Canvas, rectF: RectF ->
                // 自定义绘制：只绘制高亮边框或完全透明，不绘制默认背景
                drawHighlightShape(
                    highlightColor, strokeWidth, activity, shape, cornerRadius, canvas, rectF
                )
            }
            .build()
        
        NewbieGuide.with(activity)
            .setLabel(guideKey)
            .alwaysShow(FORCE_SHOW)
            .addGuidePage(
                GuidePage.newInstance()
                    .addHighLightWithOptions(
                        highLightView,
                        shape,
                        cornerRadius,
                        padding,
                        highlightOptions
                    )
                    .setBackgroundColor(activity.getColorFromRes(R.color.guide_background_mask))
                    .setLayoutRes(layoutRes, containerId)
            )
            .show()
        shownGuides[guideKey] = ""
    }
    
    /**
     * 绘制自定义高亮形状
     * 只绘制高亮边框，完全隐藏默认背景
     */
    private fun drawHighlightShape(
        highlightColor: String?,
        strokeWidth: Float,
        activity: Activity,
        shape: Shape,
        cornerRadiusDp: Int,
        canvas: Canvas,
        rectF: RectF
    ) {
        // A null color means no Paint is created and nothing is drawn. Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse.
        if (highlightColor != null) {
            val paint = Paint().apply {
                color = Color.parseColor(highlightColor)
                style = Paint.Style.STROKE
                // strokeWidth is given in dp: 3f on a density-2.75 screen gives an 8.25 px stroke,
                // centered on the rectangle's edge as STROKE paints are.
                this.strokeWidth = strokeWidth * activity.resources.displayMetrics.density
                isAntiAlias = true
            }
            
            // 根据形状绘制对应的边框
            when (shape) {
                // RECTANGLE also goes through drawRoundRect with the scaled radius, so with the
                // default 12 on a density-3 screen even a rectangle outline gets 36 px corners.
                Shape.RECTANGLE, Shape.ROUND_RECTANGLE -> {
                    val radius = cornerRadiusDp * activity.resources.displayMetrics.density
                    canvas.drawRoundRect(rectF, radius, radius, paint)
                }
                Shape.CIRCLE -> {
                    // The circle fits the shorter side: a 200×120 rect gives radius 60 around the
                    // rect's center, so the outline reaches only its top and bottom edges.
                    val radius = minOf(rectF.width(), rectF.height()) / 2
                    canvas.drawCircle(rectF.centerX(), rectF.centerY(), radius, paint)
                }
                Shape.OVAL -> {
                    canvas.drawOval(rectF, paint)
                }
                else -> {
                    // Any other shape value gets a square-cornered outline of the full rect.
                    canvas.drawRect(rectF, paint)
                }
            }
        }
        // 完全不绘制背景，实现透明效果
    }

    /**
     * Second deferral step, which waits 300 ms on settingView's handler before building the guide.
     * It does no shownGuides check of its own, so calling it directly skips the once-only rule.
     */
    fun postSportDoubleGuide(
        sportSelectTitleView: View,
        activity: Activity,
        guideKey:String,
        settingView: View,
        layoutResId: Int,
        bindViewId: Int
    ){
        settingView.postDelayed({
            showDoubleGuide(activity,guideKey,sportSelectTitleView,settingView,layoutResId,bindViewId)
        },300)
    }
    private fun showDoubleGuide(
        activity: Activity,
        guideKey: String,
        sportSelectTitleView: View,
        settingView: View,
        layoutResId: Int,
        bindViewId: Int
    ){
        // Both highlights go on a single page, so the two views are cut out of the same mask at
        // once, each with 12dp rounding and 5dp padding.
        val builder = NewbieGuide.with(activity)
            .setLabel(guideKey).alwaysShow(FORCE_SHOW)
        val guidePage =  GuidePage.newInstance()
        builder.addGuidePage(
            guidePage.addHighLight(
                    sportSelectTitleView,
                    Shape.ROUND_RECTANGLE,
                    12.dp,
                    5.dp,
                    null
                )
                .addHighLight(
                    settingView,
                    Shape.ROUND_RECTANGLE,
                    12.dp,
                    5.dp,
                    null
                )
                .setBackgroundColor(activity.getColorFromRes(R.color.guide_background_mask))
                .setLayoutRes(layoutResId, bindViewId)
        )

        builder.setOnGuideChangedListener(object : OnGuideChangedListener{
            override fun onShowed(controller: Controller?) {

            }

            // Unlike the other entry points, the key is stored only when the guide is removed, so
            // from the first call until dismissal the check in showSportDoubleGuide does not see
            // it.
            override fun onRemoved(controller: Controller?) {
                shownGuides[guideKey] = ""
            }

        })
        builder.show()
    }
    fun showSportDoubleGuide(
        activity: Activity,
        guideKey: String,
        sportSelectTitleView: View,
        settingView: View,
        layoutRes: Int,
        containerId: Int
    ){
        if (shownGuides.containsKey(guideKey) &&!FORCE_SHOW) return

       // Posts to sportSelectTitleView's queue, which in turn posts a 300 ms delayed call to
       // showDoubleGuide. The Activity and both views are held by these lambdas until they run.
       sportSelectTitleView.post {
           postSportDoubleGuide(sportSelectTitleView,activity,guideKey,settingView,layoutRes,containerId)
       }
    }

    /**
     * 清理所有已显示的引导记录
     * 适用于需要重新显示引导的场景
     */
    fun clearShownGuides() {
        // Forgets every key, so each guide can show again on its next call. Only the map is
        // cleared; no guide already on screen is touched.
        shownGuides.clear()
    }
    
    /**
     * 清理特定引导的显示记录
     * 
     * @param guideKey 引导标识符
     */
    fun forgetGuide(guideKey: String) {
        // Removing a key that was never recorded does nothing.
        shownGuides.remove(guideKey)
    }
}
