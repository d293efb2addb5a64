/*
 * Builds favourite toggle payloads for a single match or a league. Each factory turns the Boolean
 * into cf, where true gives 1 and false gives 0. Each also reads cuid from user storage under the
 * key "ob_cuid" at call time. isAddOperation turns cf back into a Boolean.
 */
package com.welvarix.sport.sdk.core.data.ob.model.request

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.network.entities.IFavouriteRequest

import java.io.Serializable

class FavouriteRequest : Serializable {

    data class AddOrRemoveMatch(
        /**
         * 0 移除赛事；1 添加赛事
         */
        var cf: Int,
        /**
         * 赛事编号
         */
        var mid: String,
        /**
         * 用户编号
         */
        var cuid: String?,
        /**
         * 运动类型
         */
        @Transient var sportId: String
    ) : Serializable, IFavouriteRequest {
        /**
         * Only cf equal to 1 counts as adding, and 0 or any other value reads as removal.
         */
        val isAddOperation: Boolean get() = cf == 1
    }

    data class AddOrRemoveTournament(
        /**
         * 0 移除联赛，1 添加联赛
         */
        var cf: Int,
        /**
         * 联赛编号
         */
        var tid: String,
        /**
         * 用户编号
         */
        var cuid: String?
    ) : Serializable, IFavouriteRequest {
        val isAddOperation: Boolean get() = cf == 1
    }

    companion object {
        fun createAddOrRemoveMatchRequest(
            /**
             * false 移除赛事   true 添加赛事
             */
            isAddOperation: Boolean,
            eventId: String,
            sportId: String,
        ): AddOrRemoveMatch {
            // cuid is read once when the request is built, so a later change to the stored value
            // does not reach requests already made.
            return AddOrRemoveMatch(
                cf = if (isAddOperation) 1 else 0,
                mid = eventId,
                cuid = App.storageManager.userStorage()
                    .getString("ob_cuid"),
                sportId = sportId
            )
        }

        fun createAddOrRemoveTournamentRequest(
            /**
             * false 移除联赛   true 添加联赛
             */
            isAddOperation: Boolean,
            leagueId: String,
        ): AddOrRemoveTournament {
            return AddOrRemoveTournament(
                cf = if (isAddOperation) 1 else 0,
                tid = leagueId,
                cuid = App.storageManager.userStorage()
                    .getString("ob_cuid")
            )
        }
    }
}
