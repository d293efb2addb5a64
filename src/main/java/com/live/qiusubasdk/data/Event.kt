/*
 * Constants naming tracked user events, action types and button types. Each value is the literal
 * Chinese label itself, so editing a value changes the label everywhere the constant is used,
 * while renaming the Kotlin name does not.
 */
package com.live.qiusubasdk.data

// 事件名称常量
const val EVENT_HOME_SWITCH = "主页切换"
const val EVENT_PLAY_CAST = "播放投屏"
const val EVENT_HOT_TOP10 = "点击热搜TOP10"
const val EVENT_RECOMMEND = "点击推荐榜"
const val EVENT_HOME_WATCH = "主页观看视频"
const val EVENT_SEARCH_HISTORY = "使用搜索记录"
const val EVENT_DEL_SEARCH_HIS = "删除搜索记录"
const val EVENT_CAST_SELECT_TV = "投屏选择TV"
const val EVENT_CAST_SCAN = "投屏扫一扫"
const val EVENT_RECOMMEND_WATCH = "推荐榜观看视频"
const val EVENT_FULL_SCREEN = "播放全屏"
const val EVENT_CATEGORY_SEARCH = "分类页搜索"
const val EVENT_CATEGORY_WATCH = "分类观看视频"
const val EVENT_BROWSE_LINE = "浏览线路"
const val EVENT_SWITCH_LINE = "切换线路"
const val EVENT_BROWSE_EPISODE = "浏览选集"
const val EVENT_SWITCH_EPISODE = "切换选集"

/**
 * These continue the event-name group above; for example, EVENT_BANNER_CLICK labels watching a
 * video from the carousel.
 */
const val EVENT_BROWSE_CATEGORY = "分类浏览"
const val EVENT_SEARCH_SEARCH = "搜索页搜索"
const val EVENT_SEARCH_WATCH = "搜索观看视频"
const val EVENT_HOME_SEARCH = "主页搜索"
const val EVENT_SWITCH_LABEL = "切换标签"
const val EVENT_BANNER_CLICK = "轮播观看视频"
const val EVENT_GUESS_YOU_LIKE = "猜你喜欢观看视频"

// 行为类型常量
const val ACTION_CLICK = "点击"

// 按钮类型常量
const val BUTTON_NORMAL = "按钮"
/**
 * ACTION_CLICK is the only action type defined, so the button type is what separates control
 * kinds.
 */
const val BUTTON_LABEL = "标签"
const val BUTTON_VIDEO = "视频"
const val BUTTON_LINE = "线路"
const val BUTTON_EPISODE = "选集"
const val BUTTON_EXPAND = "展开"
const val BUTTON_BROWSE = "浏览"
const val BUTTON_CATEGORY = "视频分类"
const val BUTTON_CONTROL = "播放器控件"
const val BUTTON_SEARCH = "搜索"
const val BUTTON_BANNER = "轮播"
