/*
 * Keeps in-memory caches of stream and animation URLs keyed by event id, plus a small map of
 * per-platform delta strings, and turns stored user preferences into request values for each
 * platform. The caches are filled by cacheVideoAndAnimUrls, checked by hasCacheVideoUrl and
 * emptied by clearAll, which also drops the deltas. Odds history, the combo pool and combo-size
 * listeners are handed straight to oddsRepository. Plain key-value reads and writes go to
 * userStorage. The pinned bet-type list is instead kept in App.storageManager.userStorage().
 */
package com.norvonor.sport.ui.pages

import android.os.Parcelable
import androidx.collection.ArrayMap
import com.norvonor.sport.DataManager
import com.norvonor.sport.ui.pages.matches.HDLiveModel
import com.norvonor.sport.ui.pages.matches.LiveModel
import com.google.gson.reflect.TypeToken
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.entities.TopKey
import com.welvarix.sport.sdk.core.network.entities.IBetInfoRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LiveStreamingUrlsUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market
import com.welvarix.sport.sdk.core.network.repo.Storage
import java.lang.reflect.Type

/* 封装的基本数据类*/
class SportDataRepository(
    private val oddsRepository: IOddsDataStorage,
    override val userStorage: Storage
) : ISportDataStorage, IOddsDataStorage, Storage {

    /**
     * Keyed by event id and holding the primary stream URL. The placeholder entry under "0" from
     * init stays until clearAll runs.
     */
    var videoArr: ArrayMap<String, LiveModel> = ArrayMap()

    /**
     * Only gets an entry when a video item has a non-null m3u8, so some events appear in videoArr
     * but not here.
     */
    var hdVideoArr: ArrayMap<String, HDLiveModel> = ArrayMap()

    var animArr: ArrayMap<String, LiveModel> = ArrayMap()

    /**
     * Holds delta strings under integer keys; dataPreprocessing uses keys 1 and 3. Only IM_CRAWLER
     * values are ever written.
     */
    private val deltaByGroupNameSparseArray = HashMap<Int, String>()

    /**
     * Seeds each map with a not-playable entry under event id "0". clearAll removes these entries
     * and nothing adds them back.
     */
    init {
        videoArr.put(
            "0",
            LiveModel(
                eventId = "0",
                url = "http://ivi.bupt.edu.cn/hls/cctv6hd.m3u8",
                canPlay = false
            )
        )
        hdVideoArr.put(
            "0",
            HDLiveModel(
                eventId = "0",
                url = "http://ivi.bupt.edu.cn/hls/cctv6hd.m3u8",
                canPlay = false
            )
        )
        animArr.put(
            "0",
            LiveModel(
                eventId = "0",
                url = "https://v2.anim.188match.com/football/PC810x420/index.php?mid=383912",
                canPlay = false
            )
        )
    }

    /**
     * A null model returns without changing anything. Entries are written with put, so a repeated
     * event id overwrites the earlier one, and a later map in the list wins.
     */
    fun cacheVideoAndAnimUrls(liveUiModel: LiveStreamingUrlsUiModel?, isAnimation: Boolean) {
        liveUiModel ?: return
        if (isAnimation) {
            liveUiModel.animationList?.forEach {
                it.entries.forEach { kv ->
                    val m3u8 = kv.value.defaultUrl
                    // canPlay is the negation of noVideo(), so an item that reports no video is
                    // cached but marked not playable.
                    val pipEnable = !kv.value.noVideo()
                    val referer = kv.value.refer
                    animArr.put(
                        kv.key,
                        LiveModel(eventId = kv.key, url = m3u8, canPlay = pipEnable, referer = referer)
                    )
                }
            }
        } else {
            // Each video item writes its primary URL to videoArr. Its moreUrls go to videoArr only
            // when m3u8 is null or empty; otherwise they go to the HD entry. Example: m3u8 set
            // gives a videoArr entry with moreUrls null and an hdVideoArr entry carrying moreUrls.
            liveUiModel.videoList?.forEach {
                it.entries.forEach { kv ->
                    val m3u8 = kv.value.primary
                    val pipEnable = !kv.value.noVideo()
                    videoArr.put(
                        kv.key,
                        LiveModel(
                            eventId = kv.key,
                            url = m3u8,
                            canPlay = pipEnable,
                            moreUrls = if (kv.value.m3u8.isNullOrEmpty()) kv.value.moreUrls else null
                        )
                    )
                    // A non-null but empty m3u8 still creates an HD entry. In that case moreUrls
                    // are stored on both entries.
                    kv.value.m3u8?.let { sd ->
                        val hdPipEnable = !kv.value.noVideo()
                        val refer = kv.value.refer
                        hdVideoArr.put(
                            kv.key,
                            HDLiveModel(
                                eventId = kv.key,
                                url = sd,
                                canPlay = hdPipEnable,
                                referer = refer,
                                moreUrls = kv.value.moreUrls
                            )
                        )
                    }
                }
            }

        }
    }

    /*清除缓存视频的数据*/
    override fun clearAll() {
        // Clears the three URL maps and then the deltas, so hasCacheVideoUrl returns false for
        // every id afterwards, "0" included.
        videoArr.clear()
        hdVideoArr.clear()
        animArr.clear()
        clearDelta()
    }

    /*把第一组里各联赛的赛事展开成一个列表*/
    fun flatenMatches(uiModel: EventsAndMarketsUiModel?): List<EventUiModel> {
        // Only the first item is read. A null model, null or empty items, or null leagues give an
        // empty list. Events keep their league-by-league order.
        val flatenList = ArrayList<EventUiModel>()
        uiModel?.let {
            it.items?.firstOrNull()?.leagues()?.let { leagueList ->
                flatenList.addAll(leagueList.flatMap {
                    it.events()
                })
            }
        }
        return flatenList
    }

    /*预处理请求的结果里的 imVersions：第一个存为 key 1，其余存为 key 3*/
    fun dataPreprocessing(
        platformIdentifier: PlatformIdentifier,
        uiModel: EventsAndMarketsUiModel?
    ) {
        // For ["a","b","c"], key 1 gets "a" and key 3 is written twice, ending as "c". putDelta
        // stores only IM_CRAWLER, so for IM this loop has no effect.
        when (platformIdentifier) {
            PlatformIdentifier.IM_CRAWLER, PlatformIdentifier.IM -> uiModel?.getIMVersions()?.forEachIndexed { index, s ->
                if (index == 0) {
                    putDelta(
                        platformIdentifier,
                        1,
                        s
                    )
                } else {
                    putDelta(platformIdentifier, 3, s)
                }
            }
            else -> {}
        }
    }

    private fun clearDelta() {
        deltaByGroupNameSparseArray.clear()
    }

    fun putDelta(
        platformIdentifier: PlatformIdentifier,
        key: Int,
        delta: String
    ) {
        // Values for any platform other than IM_CRAWLER are dropped without notice.
        when (platformIdentifier) {
            PlatformIdentifier.IM_CRAWLER -> deltaByGroupNameSparseArray.put(key, delta)
            else -> {}
        }
    }

    /**
     * Returns null for other platforms and for keys that were never stored.
     */
    fun getDelta(platformIdentifier: PlatformIdentifier, key: Int): String? {
        return when (platformIdentifier) {
            PlatformIdentifier.IM_CRAWLER -> {
                deltaByGroupNameSparseArray.get(key)
            }

            else -> null
        }
    }

    /**
     * For video the id counts as cached if it is in either videoArr or hdVideoArr. Event id "0"
     * matches the init placeholders until clearAll.
     */
    fun hasCacheVideoUrl(eventId: String, isAnimation: Boolean): Boolean {
        return if (isAnimation) {
            if (animArr.containsKey(eventId)) {
                true
            } else {
                false
            }
        } else {
            if (videoArr.containsKey(eventId) || hdVideoArr.containsKey(eventId)) {
                true
            } else {
                false
            }
        }
    }

    /**
     * The stored int defaults to 1. For the named platforms, 1 picks the first value and any other
     * int picks the second; for example, stored 2 with OB gives "HK". Other platforms get the raw
     * int as text.
     */
    override fun getOddsType(platformIdentifier: PlatformIdentifier): String {
        val oddsType = userStorage.getInt("odds_type", 1)
        return when (platformIdentifier) {
            PlatformIdentifier.IM_CRAWLER, PlatformIdentifier.IM -> if (oddsType == 1) "3" else "2"
            PlatformIdentifier.OB -> if (oddsType == 1) "EU" else "HK"
            PlatformIdentifier.BTI -> if (oddsType == 1) "decimal" else "hk"
            PlatformIdentifier.FB -> if (oddsType == 1) "1" else "2"
            else -> oddsType.toString()
        }
    }

    /**
     * One stored value serves all platforms; the mapping to platform values happens only on read.
     */
    override fun putOddsType(type: Int) {
        userStorage.putInt("odds_type", type)
    }

    /**
     * IM and OB map the same stored value in opposite directions: stored 1 gives "2" for IM but
     * "1" for OB. Other platforms get the raw int as text.
     */
    override fun getSortType(platformIdentifier: PlatformIdentifier): String {
        val sortType = userStorage.getInt("sort_type", 1)
        return when (platformIdentifier) {
            PlatformIdentifier.IM_CRAWLER, PlatformIdentifier.IM -> if (sortType == 1) "2" else "1"
            PlatformIdentifier.OB -> if (sortType == 1) "1" else "2"
            PlatformIdentifier.BTI -> if (sortType == 1) "leagueOrder" else "startEventDate"
            PlatformIdentifier.FB -> if (sortType == 1) "1" else "0"
            else -> sortType.toString()
        }
    }

    override fun putSortType(type: Int) {
        userStorage.putInt("sort_type", type)
    }

    /**
     * For FB only 1 and 2 pass through and any other value becomes 0, so stored 5 returns 0. Every
     * other platform gets the stored value unchanged.
     */
    override fun getAutomaticallyAcceptOddsChanged(platformIdentifier: PlatformIdentifier): Int {
        val AutomaticallyAcceptOddsChanged = userStorage.getInt("automatically_accept_any_odds_change", 1)
        return when (platformIdentifier) {
            PlatformIdentifier.FB -> if (AutomaticallyAcceptOddsChanged == 1) 1 else if (AutomaticallyAcceptOddsChanged == 2) 2 else 0
            else -> AutomaticallyAcceptOddsChanged
        }
    }

    override fun putAutomaticallyAcceptOddsChange(type: Int) {
        userStorage.putInt("automatically_accept_any_odds_change", type)
    }

    /**
     * Ignores the platform and is true only when the stored odds type is 1, which includes the
     * unset default.
     */
    override fun isEUOddsType(): Boolean {
        val oddsType = userStorage.getInt("odds_type", 1)
        return oddsType == 1
    }

    /**
     * This and the combo-pool methods below only forward to oddsRepository and add no logic of
     * their own.
     */
    override fun getPreviousOdd(selectionId: String): Double {
        return oddsRepository.getPreviousOdd(selectionId)
    }

    override fun putPreviousOdd(selectionId: String, odd: Double) {
        oddsRepository.putPreviousOdd(selectionId, odd)
    }

    override fun clearPreviousOddCache() {
        oddsRepository.clearPreviousOddCache()
    }

    /* 已在置顶列表中则移除并返回 true，否则加入列表并返回 false */
    override fun isBetTypeAlreadyAtTop(topkey: TopKey): Boolean {
        // The platform is taken from DataManager.getCurrentPlatformIdentifier(), not passed in. Platforms without
        // a list key return false and store nothing.
        val cPID = DataManager.getCurrentPlatformIdentifier()
        val key = when (cPID) {
            PlatformIdentifier.OB -> "ob_top_key_list"
            PlatformIdentifier.BTI -> "bti_top_key_list"
            PlatformIdentifier.FB -> "fb_top_key_list"
            else -> {
                ""
            }
        }
        if (key.isEmpty()) return false
        var addBetTypeNew = false
        // Reads from App.storageManager.userStorage() rather than the injected userStorage. A
        // missing list starts empty.
        val betTypeList: MutableList<TopKey> = App.storageManager.userStorage()
            .getEntity(key, object : TypeToken<MutableList<TopKey>>() {}.type) ?: mutableListOf()

        // Matches on the key field only, and removes just the first matching entry.
        if (betTypeList.any { it.key == topkey.key }) {
            val index = betTypeList.indexOfFirst { it.key == topkey.key }
            betTypeList.removeAt(index)
            addBetTypeNew = true
        } else {
            addBetTypeNew = false
        }
        // A new key is appended at the end, so the list keeps the order in which keys were pinned.
        if (!addBetTypeNew) {
            betTypeList.add(topkey)
        }
        // The list is written back whether it was added to or removed from. The return value is
        // true for a removal and false for an add.
        App.storageManager.userStorage().putEntity(key, betTypeList)
        return addBetTypeNew
    }

    /**
     * Registration and removal are keyed either by the pageOnMatchDetail flag or by a tag; each
     * remove call must use the same kind of key used to register.
     */
    override fun observerComboSizeChanged(
        pageOnMatchDetail: Boolean,
        action: (size: Int) -> Unit
    ) {
        oddsRepository.observerComboSizeChanged(pageOnMatchDetail, action)
    }

    override fun observerComboSizeChangedWithTag(tag: String, action: (size: Int) -> Unit) {
        oddsRepository.observerComboSizeChangedWithTag(tag, action)
    }

    override fun removeComboSizeChangedListener(pageOnMatchDetail: Boolean) {
        oddsRepository.removeComboSizeChangedListener(pageOnMatchDetail)
    }

    override fun removeComboSizeChangedListenerWithTag(tag: String) {
        oddsRepository.removeComboSizeChangedListenerWithTag(tag)
    }

    override fun getComboPoolCount(): Int {
        return oddsRepository.getComboPoolCount()
    }

    override fun createOddModel(odd: Market.Odd): OddModel {
        return oddsRepository.createOddModel(odd)
    }

    override fun createOddModel(betItem: BetItem): OddModel {
        return oddsRepository.createOddModel(betItem)
    }

    override fun checkBeforePut(oddModel: OddModel): Boolean {
        return oddsRepository.checkBeforePut(oddModel)
    }

    override fun putInComboPool(
        betItem: OddModel,
        request: IBetInfoRequest
    ): Boolean {
        return oddsRepository.putInComboPool(betItem, request)
    }

    override fun checkIfOddSelected(oddModel: OddModel): Boolean {
        return oddsRepository.checkIfOddSelected(oddModel)
    }

    override fun clearComboPool() {
        oddsRepository.clearComboPool()
    }

    override fun getComboPool(): LinkedHashMap<String, Pair<OddModel, IBetInfoRequest>> {
        return oddsRepository.getComboPool()
    }

    override fun removeFromComboPool(eventId: String) {
        oddsRepository.removeFromComboPool(eventId)
    }

    /**
     * The Storage methods from here down forward to userStorage under the same key and default,
     * without mapping by platform.
     */
    override fun getString(key: String): String? {
        return userStorage.getString(key)
    }

    override fun getString(key: String, defaultValue: String): String {
        return userStorage.getString(key, defaultValue)
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        return userStorage.getInt(key, defaultValue)
    }

    override fun getLong(key: String, defaultValue: Long): Long {
        return userStorage.getLong(key, defaultValue)
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return userStorage.getBoolean(key, defaultValue)
    }

    override fun putString(key: String, value: String?) {
        userStorage.putString(key, value)
    }

    override fun putInt(key: String, value: Int) {
        userStorage.putInt(key, value)
    }

    override fun putLong(key: String, value: Long) {
        userStorage.putLong(key, value)
    }

    override fun putBoolean(key: String, value: Boolean) {
        userStorage.putBoolean(key, value)
    }

    override fun remove(key: String) {
        userStorage.remove(key)
    }

    override fun putParcelable(key: String, value: Parcelable) {
        userStorage.putParcelable(key, value)
    }

    override fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>): T? {
        return userStorage.getParcelable(key, clazz)
    }

    override fun <T> getEntity(key: String, type: Type?): T? {
        return userStorage.getEntity(key, type)
    }

    override fun putEntity(key: String, obj: Any?) {
        userStorage.putEntity(key, obj)
    }
}
