/*
 * Reports analytics events through MobclickAgent and holds the event-ID constants passed to it.
 * onEventObject sends either the caller's own argument map or one built from label and event, and
 * does all of that work on the executor from QYApp.get(). onEventValue drops durations under 60
 * seconds, builds a readable duration text with the device manufacturer and model on the calling
 * thread, and queues only the send. Exceptions are caught and printed rather than passed to
 * callers, with one exception: in onEventValue, an error thrown by the queued send is not caught
 * by its try block.
 */
package com.norvonor.runtime

import com.blankj.utilcode.util.DeviceUtils
import com.umeng.analytics.MobclickAgent
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

object Umeng {
    /**
     * Read once, on the first onEventValue call that reaches the string building, and then reused
     * for every later duration text.
     */
    private val model by lazy {
        DeviceUtils.getModel()
    }
    private val manufacturer by lazy {
        DeviceUtils.getManufacturer()
    }


    /**
     * 统计事件
     *
     * @param eventId 事件ID
     */
    @JvmStatic
    @JvmOverloads
    fun onEventObject(
        eventId: String,
        label: Any? = null,
        event: Any? = null,
        arguments: HashMap<String, Any>? = null
    ) {
        // The whole body runs on the executor, including the branch choice and the map building,
        // so the call returns at once and any exception is printed on that worker thread.
        QYApp.get().executor.execute {
            try {
                // A non-empty arguments map takes priority, and label and event are then ignored;
                // a null or empty map falls through to the label/event form.
                if (arguments?.isNotEmpty() == true) {
                    //使用自定义键统计
                    MobclickAgent.onEventObject(app, eventId, arguments)
                } else {
                    // Keys are added only for values that are not null, so if both are null an
                    // empty map is still sent under eventId.
                    val map: HashMap<String, Any?> = HashMap()
                    label?.let {
                        map["Um_Key_Label"] = it
                    }
                    event?.let {
                        map["Um_Key_Event"] = it
                    }
                    MobclickAgent.onEventObject(app, eventId, map)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @JvmStatic
    fun onEventValue(eventId: String, label: String? = null, duration: Int) {
        // Duration is treated as seconds, with 60, 3600 and 86400 as the minute, hour and day
        // bounds, so stays shorter than a minute are not reported.
        if (duration < 60) return
        try {
            val map = HashMap<String, Any?>()
            label?.let {
                map["Um_Key_Label"] = it
            }
            // A null label is written as the text null in each of the three strings below.
            val strBuilder = StringBuilder()
            // Units are truncated by integer division: 150 gives 2 minutes, 7199 gives 1 hour and
            // 90000 gives 1 day. The hour text starts with one dash and the day text with two.
            when (duration) {
                in 60..3599 -> {
                    strBuilder.append("[在$label]页面停留了=[${duration / 60}分钟]_设备信息=[$manufacturer($model)]")
                }
                in 3600..86399 -> {
                    strBuilder.append("-[在$label]页面停留了=[${duration / 60 / 60}小时]_设备信息=[$manufacturer($model)]")
                }
                else -> {
                    strBuilder.append("--[在${label}页面]停留了=[${duration / 60 / 60 / 24}天]_设备信息=[$manufacturer($model)]")
                }
            }

            map["Um_Key_Duration"] = strBuilder.toString()
            // Only the send is queued, and the raw duration goes along as the numeric value next
            // to the text. An exception thrown inside this task is outside the surrounding try
            // block.
            QYApp.get().executor.execute {
                MobclickAgent.onEventValue(
                    app, eventId, map, duration
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * HTTP  接口错误code
     */
    object UMKeyHttp {
        /**
         * 1002 连接异常
         */
        const val CODE_1002_ERROR_CONNECT = "code_1002_exception_connect"

        /**
         * 502 网关异常
         */
        const val CODE_502_BAD_GATEWAY = "code_502_exception_bad_gateway"

        /**
         * 503 服务不可以用
         */
        const val CODE_503_SERVICE_UNAVAILABLE = "code_503_exception_service_unavailable"

        /**
         * 1006 超时异常
         */
        const val CODE_1006_ERROR_TIME_OUT = "code_1006_exception_time_out"
    }

    /**
     * 公告详情
     */
    const val UMENG_EVENT_ANNOUNCEMENT = "announcement_detail"

    /**
     * 每日进入app
     */
    const val UMENG_EVENT_APP_STARTED_BY_DAY = "app_started_by_day"


    /**
     * 今日最新回收
     */
    const val UMENG_EVENT_LATEST_BUY_BACK = "latest_buy_back"

    /**
     * 游戏入口点击数（app）
     */
    const val UMENG_EVENT_GAME_IN_APP = "play_game_in_app"

    /**
     * 游戏入口点击次数（Wap）
     */
    const val UMENG_EVENT_GAME_IN_WAP = "play_game_in_wap"

    /**
     * 页面停留  duration =  秒
     */
    const val UMENG_EVENT_RESIDENCE_TIME = "residence_time_of_page"

    /**
     * Platform token 失效总次数
     */
    const val UMENG_EVENT_PLATFORM_TOEKN_INVALID = "platform_toekn_invalid"

    /**
     * 设置-配盘说明的访问数
     */
    const val UMENG_EVENT_HANDICAP_GUIDE = "handicap_guide"

    /**
     * 设置-联赛过滤设置的访问数
     */
    const val UMENG_EVENT_FILTER_LEAGUES = "filter_leagues"

    /**
     * 设置-切换排序方式
     */
    const val UMENG_EVENT_SWITCH_SORTING_ROLES = "switch_sorting_roles"

    /**
     * 切换让分盘口（内页设置里面）
     */
    const val UMENG_EVENT_SWITCH_HANDICAP_SETTINGS = "switch_handicap_settings"

    /**
     * 手机端网站中，投注导航&转账按钮点击数
     */
    const val UMENG_EVENT_BET_NAVIGATION_TRANSFER_MONEY = "bet_navigation_transfer_money"

    /**
     * 单式，投注成功数
     */
    const val UMENG_EVENT_SINGLE_DO_PLACE_BET = "single_do_place_bet_succeed"

    /**
     * 复式，投注成功数
     */
    const val UMENG_EVENT_COMBO_DO_PLACE_BET = "combo_do_place_bet_succeed"

    /**
     * 搜索关键字
     */
    const val UMENG_EVENT_SEARCH_KEY = "search_key"

    /**
     * 收起全部赛事的点击数
     */
    const val UMENG_EVENT_MATCH_DETAIL_COLLAPSED_ALL = "match_detail_collapsed_all"

    /**
     * 点击“查看该联赛更多赛事”，访问数
     */
    const val UMENG_EVENT_MATCH_DETAIL_FETCH_MORE_MATCHES = "match_detail_fetch_more_matches"

    /**
     * 滚球盘，设置赛事置顶数, value = 联赛名字
     */
    const val UMENG_EVENT_MATCH_DETAIL_SET_TOP = "match_detail_set_top"

    /**
     * page 页面标签
     *     EVENT = 事件标签
     *     LABEL = click_event.发生页面
     */
    const val UMENG_EVENT_CLICKED = "click_event"

    /**
     * 客服中心页面
     * page 页面标签
     *     EVENT = 事件标签
     *     EVENT = 进入联盟客服.联系总代.拨打联盟电话.登录VIP
     */
    const val UMENG_EVENT_SERVICE_CENTER_PAGE = "service_center_page"

    /**
     * 存款 -- 点击次数
     * 当点击确定存款按钮时
     * real=可投注金额,游戏中金额,用户名
     */
    const val UMENG_EVENT_DEPOSIT_PAGE = "deposit_page"

    /**
     * 提款 -- 点击次数
     * 当点击确定提款按钮时
     * real=可投注金额,游戏中金额,用户名,金额
     */
    const val UMENG_EVENT_WITHDRAWAL_PAGE = "withdrawal_page"

    /**
     * 捕捉硬编码数据流异常
     */
    const val UMENG_CATCH_SDK_HANDLE_DATA_EXPCETION = "catch_sdk_handle_data_expcetion"

}
