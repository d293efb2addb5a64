/*
 * Adapts a SearchFragment to the FB request models. bind casts the host, keeps the activity's
 * EventsAndMarketsRequest.Request in args, picks the fragment page from its sport id and then
 * calls dispose, which stores a hot-leagues request on the fragment's view model. The handler
 * comes from the bound fragment, so it is null after clear. Searches go through
 * createSearchRequest, because getSearchRequest returns null.
 */
package com.norvonor.sport.ui.pages.searchfilter.search.fb

import com.norvonor.runtime.components.looper.WeakHandler
import com.norvonor.sport.ui.pages.searchfilter.SearchAndFilterActivity
import com.norvonor.sport.ui.pages.searchfilter.SearchAndFilterUiHelper
import com.norvonor.sport.ui.pages.searchfilter.search.SearchFragment
import com.welvarix.sport.sdk.core.data.fb.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.EventsBySearchRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.MarketsRequest
import com.welvarix.sport.sdk.core.network.entities.IEventsBySearchRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.exception.SdkException
import java.io.Serializable

/**
 * FB赛制下的搜索算法
 */
class FBSearch : SearchAndFilterUiHelper.Search {

	private var searchFragment: SearchFragment? = null
	/**
	 * Only bind sets this, so calling dispose before bind throws
	 * UninitializedPropertyAccessException.
	 */
	private lateinit var args: EventsAndMarketsRequest.Request
	override val handler: WeakHandler?
		get() = searchFragment?.handler

	override val pageKey: String
		get() = this::class.java.simpleName

	/**
	 * FB赛制 从全部搜索进入 会默认进入相应的运动种类
	 */
	override fun bind(host: Any) {
		// These casts throw ClassCastException if the host is not a SearchFragment or the activity
		// does not hold an FB request.
		val fragment = host as SearchFragment
		searchFragment = fragment
		val activity = fragment.activity as SearchAndFilterActivity
		args = activity.eventsAndMarketRequest as EventsAndMarketsRequest.Request
		// A null sportId falls back to page 1.
		fragment.page = args.sportId ?: 1
		dispose()
	}

	override fun clear() {
		searchFragment = null
	}

	override fun dispose() {
		// Unlike bind, a missing sportId becomes -1 here. After clear the request is still built,
		// but the safe calls drop it.
		val request = LeaguesRequest.createHotLeaguesRequest(args.sportId ?: -1, marketType = 4)
		searchFragment?.viewModel?.requestByHotLeagues = request
	}

	override fun serializeEvent(uiModel: EventUiModel): Serializable {
		return MarketsRequest.createMarketsRequest(uiModel.eventId.toInt(), uiModel.isHKOddsType)
	}

	override fun createSearchRequest(searchKey: String): IEventsBySearchRequest? = EventsBySearchRequest.createEventsBySearchRequest(searchKey, isHKOddsType = false)

	override fun getSearchRequest(searchKey: String): IEventsBySearchRequest? = null

	override fun getErrorMessage(e: SdkException): String {
		// An error that handleCommonError handles yields an empty message.
		if (handleCommonError(e)) {
			return ""
		}
		return e.message()
	}

	// 是否为推荐赛事接口的地址
	fun String?.isRecommendMatchUrl(): Boolean {
		// This is a plain substring test on a nullable receiver, so a null URL gives false.
		return this != null && this.contains("v1/match/queryMatchByRecommend")
	}
}
