/*
 * Per-platform helpers that map a sport ID to scoreboard choices: the unit word for sets and
 * whether current or part scores are shown, each decided by a fixed ID list.
 */
package com.welvarix.sport.sdk.core.common

object SetsType {

    object IM {
        fun getSetsStr(sportId: Int): String {
            // Only sportId 3 gets 盘; every other ID, including unknown ones, gets 局.
            return if (sportId == 3) "盘" else "局"
        }

        /**
         * 根据球类ID判断是否需要显示当前比分
         */
        fun maybeNeedToShowCurrentScores(sportId: Int): Boolean {
            return when (sportId) {
                7, 19, 40 -> {
                    true
                }
                else -> false
            }
        }

        /**
         * 根据球类ID判断是否需要显示小比分
         */
        fun maybeNeedToShowPartScores(sportId: Int): Boolean {
            return when (sportId) {
                2, 3, 7, 8, 19, 34, 36, 40 -> {
                    true
                }
                else -> false
            }
        }
    }

    object OB {
        fun maybeNeedToShowPartScores(sportId: Int): Boolean {
            when (sportId) {
                2, 3, 13 -> {
                    return true
                }
            }
            // Reached only when the first check missed; for example, 4 matches neither and returns
            // false.
            when (sportId) {
                5, 6, 7, 8, 9, 10 -> {
                    return true
                }
                else -> return false
            }
        }
    }

    object BTI
}
