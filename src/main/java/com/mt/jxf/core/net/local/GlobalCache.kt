/*
 * Holds process-wide, in-memory state for the user, the config and the sports pages, reached
 * through one lazily created instance. Most fields are plain mutable properties with no
 * synchronization. Some setters also persist the value: agentPhoneCode goes to KeyValueUtils and
 * autoTransferStatus goes to AppConfigManager. Many URL and hint setters ignore empty input so
 * that their defaults survive. Sports lists sit in two maps: eventsByKey holds whole lists, and
 * pagedEventsByKey pairs a page number with that page's items, which getPageIndexByEventId
 * searches.
 */
package com.mt.jxf.core.net.local

import android.text.TextUtils
import android.util.SparseArray
import androidx.lifecycle.MutableLiveData
import com.norvonor.runtime.components.network.data.repo.AppConfigManager
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.sport.sdk.core.data.im.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsExpandItem
import com.mt.jxf.core.net.ApiUtils
import com.mt.jxf.data.model.accountcenter.account.entity.response.UserInfoResponse
import com.mt.jxf.data.model.accountcenter.messages.entity.UnReadMsgsResponse
import com.mt.jxf.data.model.app.entity.Config
import com.mt.jxf.data.model.capital.entity.DepositBankListResponse
import com.mt.jxf.ui.utils.NumberUtil
import com.mt.jxf.utils.GLogger
import kotlin.jvm.JvmName
import kotlin.jvm.JvmStatic

class GlobalCache {
    companion object {
        @JvmStatic
        val instance: GlobalCache
            get() = SingletonHolder.instance

        @JvmName("getInstance1")
        fun getInstance(): GlobalCache = SingletonHolder.instance
    }

    /**
     * JVM class initialization creates this holder on first access, so concurrent first calls
     * still get one instance.
     */
    private object SingletonHolder {
        val instance = GlobalCache()
    }

    /**
     * 用户数据
     */
    var userInfo: UserInfoResponse? = null
    var unReadMsgs: UnReadMsgsResponse? = null
    var cache: SparseArray<String>? = null

    /**
     * The first call creates and stores the array, and later calls return the stored one. The
     * fallback after ?: only runs if cache becomes null between the assignment and the return.
     */
    fun getOrCreateCache(): SparseArray<String> {
        if (cache == null) {
            cache = SparseArray()
        }
        return cache ?: SparseArray()
    }

    /**
     * 支持存款的银行列表
     */
    var depositBankList: List<DepositBankListResponse>? = null


    /**
     * 数字密码
     */
    var digitalVerifyCode: String? = null
    var indexSponsor: Config.IndexSponsor? = null
    var extraText: String? = null

    var displayType: Int = 2
    var columnCount: Int = 1
    var platformVersion: String = "3"
    var ratio: Float = 1f
        /**
         * Can only be changed through setRatio(String?), which parses text.
         */
        private set

    val stringLiveData = MutableLiveData<String>()

    var eventsByKey: MutableMap<String, List<EventsAndMarketsExpandItem>?> = mutableMapOf()
    /**
     * Pair.first is the page number that getPageIndexByEventId returns, and Pair.second holds the
     * items of that page.
     */
    var pagedEventsByKey: MutableMap<String, Pair<Int, List<EventsAndMarketsExpandItem>?>> =
        mutableMapOf()

    val intLiveData = MutableLiveData<Int>()
    fun hasEventsForKey(key: String): Boolean {
        // Returns false for a missing key, a null list or an empty list.
        return pagedEventsByKey[key]?.second?.isNotEmpty() ?: false
    }

    var enabled: Boolean = true
    var shown: Boolean = false

    // 体育页面：根据 eventId 查找所在页码，找不到时返回 1
    fun getPageIndexByEventId(eventId: String): Int {

        // Walks each entry's items, their leagues and their events in map insertion order; e.g. an
        // event found in the entry (3, items) returns 3. If two keys hold the event, the
        // earlier-inserted key wins. The inner return leaves the whole function because forEach is
        // inline, while return@forEach only skips an entry.
        pagedEventsByKey.entries.forEach { item ->
            if (item.value.second.isNullOrEmpty()) {
                return@forEach
            }
            item.value.second!!.forEach {
                if (it.leagues().isNotEmpty()) {
                    it.leagues().forEach { tmpData ->
                        if (tmpData.events().size != 0) {
                            tmpData.events().forEach { event ->
                                if (TextUtils.equals(eventId, event.eventId)) {
                                    GLogger.d("looperPageIndex getObEventsAndMarketsPageByEventId item.value.first" + item.value.first)
                                    return item.value.first
                                }
                            }
                        }
                    }
                }
            }
        }
        GLogger.d("looperPageIndex getObEventsAndMarketsPageByEventId 1")
        // The default page when no entry holds the event, including when the map is empty.
        return 1
    }

    fun getEventsForKey(key: String): List<EventsAndMarketsExpandItem>? {
        return eventsByKey[key]
    }

    fun putEventsForKey(key: String, items: List<EventsAndMarketsExpandItem>?) {
        eventsByKey[key] = items
    }

    fun getPagedEventsForKey(key: String): List<EventsAndMarketsExpandItem>? {
        return pagedEventsByKey[key]?.second
    }

    fun resetUserInfo() {
        clearUserInfo()
    }

    // 清除用户信息
    fun clearUserInfo() {
        // Only userInfo is cleared; unReadMsgs and the other user fields keep their values.
        if (userInfo != null) {
            userInfo = null
        }
    }

    var agentPhoneCode: String? = null
        set(value) {
            field = value
            // Every assignment, null included, is written to KeyValueUtils under the key
            // "agentPhoneCode".
            KeyValueUtils.getCurrent().putString("agentPhoneCode", value)
        }
    var autoTransferStatus: String? = null
        set(value) {
            field = value
            // The field is always updated, but the value is persisted only when it is non-empty.
            if (value != null && !value.isEmpty()) {
                AppConfigManager.storeUserTransferStatus(value)
            }
        }

    fun setRatio(ratio: String?) {
        try {
            // If parsing throws NumberFormatException, ratio keeps its previous value.
            this.ratio = NumberUtil.parseFloatSafe(ratio)
        } catch (e: NumberFormatException) {
        }
    }

    /**
     * The default is built from ApiUtils.getMainFtpUrl() when the instance is created. This setter
     * and the ones below ignore empty strings and keep the current value.
     */
    var vipDetailHtml: String = ApiUtils.getMainFtpUrl() + "Android/html/vipDetail.html"
        set(value) {
            if (!TextUtils.isEmpty(value)) {
                field = value
            }
        }
    var slotKey: String = "slot"
        set(value) {
            if (!TextUtils.isEmpty(value)) {
                field = value
            }
        }
    var slotPlatformHint: String = "中心钱包平台：LGD、MG、PNG"
        set(value) {
            if (!TextUtils.isEmpty(value)) {
                field = value
            }
        }
    var aginKey: String = "agin"
        set(value) {
            if (!TextUtils.isEmpty(value)) {
                field = value
            }
        }
    var aginPlatformHint: String = "AG国际平台：AGIN真人、AGIN捕鱼、AG老虎机"
        set(value) {
            if (!TextUtils.isEmpty(value)) {
                field = value
            }
        }
    var discountH5OnlineUrl: String = "https://promo.example/event/"
        set(value) {
            if (!TextUtils.isEmpty(value)) {
                field = value
            }
        }
    var betGuideUrl: String = "https://guide.example:2020/mobile/betLesson.jsp"
        set(value) {
            if (!TextUtils.isEmpty(value)) {
                field = value
            }
        }
    var luckActivityUrl: String = "https://203.0.113.10:7759/qy-ydpm/2023/lucky9/mobile.jsp"
        set(value) {
            if (!TextUtils.isEmpty(value)) {
                field = value
            }
        }
    var inviteFriendUrl: String =
        "https://event-a.example/qy-ydpm/2021/newFriend/mobile.jsp?openMobile"
        set(value) {
            if (!TextUtils.isEmpty(value)) {
                field = value
            }
        }
    var sponsorUrl: String = "https://event-a.example/qy-ydpm/sponsorship/index.jsp"
        set(value) {
            if (!TextUtils.isEmpty(value)) {
                field = value
            }
        }
    /**
     * Starts as null, and because null and empty input are ignored, it cannot be cleared again
     * through the setter once it is set.
     */
    var officialEmail: String? = null
        set(value) {
            if (!TextUtils.isEmpty(value)) {
                field = value
            }
        }

    /**
     * Starts as a request with an empty list and 2; it is nullable, so callers can drop it.
     */
    var betInfoRequest: BetInfoRequest? = BetInfoRequest(arrayListOf(), 2)

    /**
     * Starts with a preset openUrl and shown set to false.
     */
    var bankWithdrawalInsurance =
        Config.BankWithdrawalInsurance().apply {
            openUrl = "https://event-b.example/qy-ydpm/2023/onlineShop/mobile.jsp"
            shown = false
        }

}
