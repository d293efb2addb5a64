package com.welvarix.sport.sdk.core.common

object SortType {

    object IM {
        // IM sortType: 排序类型:1：早->晚 2：联赛顺序
        const val SORT_BY_TIME = 1
        const val SORT_BY_COMPETITION = 2
    }

    /**
     * OB swaps IM's values: 1 means competition here but time in IM.
     */
    object OB {
        // OB sortType: 联赛：1, 时间排序：2
        const val SORT_BY_COMPETITION = 1
        const val SORT_BY_TIME = 2
    }

    object FB {
        // FB sortType: 排序规则（0：按时间，1：按联赛）
        const val SORT_BY_TIME = 0
        const val SORT_BY_COMPETITION = 1
    }

    object BTI {
        // BTI sortType: 排序规则，按sportId,按leagueOrder,按startEventDate
        const val SORT_BY_SPORT_ID = "sportId"
        const val SORT_BY_COMPETITION = "leagueOrder"
        const val SORT_BY_TIME = "startEventDate"
    }
}
