/*
 * Turns each RecordListBean into one of two item types, letting callers branch on the item's class
 * rather than on its data. Both types hold the same eleven scalar fields plus the sport details,
 * passed unchanged from the bean. create picks the type by whether sportDetails is empty.
 */
package com.mt.jxf.ui.discovery

import com.mt.jxf.data.model.accountcenter.account.entity.request.RecordListBean
import com.mt.jxf.data.model.accountcenter.account.entity.request.SportDetail

/**
 * Sealed, so the two subclasses below are the only kinds of item and a when over them can be
 * exhaustive.
 */
sealed class RecordItem {
    /**
     * create builds this only when sportDetails is empty, so its sportDetails is then an empty
     * list; the default also leaves it empty when constructed directly.
     */
    data class GameRecord(
        val gameName: String?,
        val betOrder: String?,
        val betTime: String?,
        val status: String?,
        val bet: Double,
        val profit: Double,
        val vaildbet: String?,
        val betType: String?,
        val oddsType: String?,
        val winAmount: Double,
        val backAmount: Double,
        val sportDetails: List<SportDetail> = emptyList()
    ) : RecordItem()

    data class SportBetRecord(
        val gameName: String?,
        val betOrder: String?,
        val betTime: String?,
        val status: String?,
        val bet: Double,
        val profit: Double,
        val vaildbet: String?,
        val betType: String?,
        val oddsType: String?,
        val winAmount: Double,
        val backAmount: Double,
        val sportDetails: List<SportDetail> = emptyList()
    ) : RecordItem()

    companion object {
        /** Records without sport details are plain game records; the others are sport bets. */
        fun create(record: RecordListBean): RecordItem {
            // A bean with two SportDetail entries takes the else branch and yields a
            // SportBetRecord holding both; a bean with none yields a GameRecord.
            return if (record.sportDetails.isEmpty()) {
                GameRecord(
                    gameName = record.gameName,
                    betOrder = record.betOrder,
                    betTime = record.betTime,
                    status = record.status,
                    bet = record.bet,
                    profit = record.profit,
                    vaildbet = record.vaildbet,
                    betType = record.betType,
                    oddsType = record.oddsType,
                    winAmount = record.winAmount,
                    backAmount = record.backAmount,
                    sportDetails = record.sportDetails
                )
            } else {
                SportBetRecord(
                    gameName = record.gameName,
                    betOrder = record.betOrder,
                    betTime = record.betTime,
                    status = record.status,
                    bet = record.bet,
                    profit = record.profit,
                    vaildbet = record.vaildbet,
                    betType = record.betType,
                    oddsType = record.oddsType,
                    winAmount = record.winAmount,
                    backAmount = record.backAmount,
                    sportDetails = record.sportDetails
                )
            }
        }
    }
}
