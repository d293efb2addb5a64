/*
 * Reacts to each emitted odds-type value by updating the request's isHKOddsType field through
 * reflection, then fetching markets again.
 */
package com.norvonor.sport.ui.pages.detail

import com.norvonor.sport.DataManager
import kotlinx.coroutines.flow.FlowCollector

class RefreshOddsTypeCollector<T>(private val activity: MatchDetailActivity) :
        FlowCollector<T> {

        override suspend fun emit(value: T) {
            // Values must be Numbers; the flag written below comes from sportStorage, not from
            // this value.
            refreshOddsType((value as Number).toInt())
        }

        private suspend fun refreshOddsType(oddsType: Int) {
            try {
                val field = activity.request::class.java.getDeclaredField("isHKOddsType")
                field.isAccessible = true
                field.set(
                    activity.request,
                    !DataManager.getOrCreate().sportStorage.isEUOddsType()
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Runs even when the reflective write fails, since that exception is only printed.
            activity.model.fetchMarkets(activity.request, false)
        }
    }
