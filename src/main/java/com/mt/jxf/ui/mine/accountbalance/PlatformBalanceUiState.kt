/*
 * Holds the screen state for the platform balance page. It carries the platform rows for the
 * adapter, the account amounts as display strings that default to "--", the balance-mask flag, and
 * the tab titles with their index mappings. As a data class, it is changed through copy with the
 * updated fields.
 */
package com.mt.jxf.ui.mine.accountbalance

import android.util.SparseIntArray
import com.mt.jxf.data.model.capital.entity.TotalBalanceResponse
import com.mt.jxf.ui.mine.personal.cashflow.transfer.model.TransferAccountModel

data class PlatformBalanceUiState(
    val platformList: List<TransferAccountModel> = ArrayList(),
    val autoTransferEnabled: Boolean = false,
    val accountBalance: TotalBalanceResponse? = null,  // 账户余额
    val showBalance: Boolean = true,
    val selectedTabIndex: Int = 0,
    val tabTitles: List<String> = emptyList<String>(),
    val tabIndexMap: Map<Int, Int> = emptyMap<Int, Int>(), // 中间索引到原始索引的映射
    val mainAccountBalance: String = "--",  // 主账户余额
    val points: String = "--",  // 优惠点数余额
    val signInBonus: String = "--",  // 签到奖励
    val sparseIntArray: SparseIntArray = SparseIntArray(),// 索引到余额类型的映射
)
