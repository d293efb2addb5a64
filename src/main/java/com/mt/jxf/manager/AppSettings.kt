/*
 * Holds the odds type and odds display settings as StateFlows and lazily builds the odds and sport
 * data repositories that serve as this IDataManager's storage. The setters turn a zero-based UI
 * index into a stored code and write it to LoginManager, the sport data storage and, for display,
 * user storage. restoreSettings reads the stored codes back and turns them into indexes again. The
 * first get() call builds the sport repository, and that in turn forces the odds repository into
 * existence.
 */
package com.mt.jxf.manager

import com.norvonor.sport.ui.pages.IOddsDataStorage
import com.norvonor.sport.ui.pages.ISportDataStorage
import com.norvonor.sport.ui.pages.OddsDataRepository
import com.norvonor.sport.ui.pages.SportDataRepository
import com.norvonor.sport.ui.pages.bet.IDataManager
import com.welvarix.sport.sdk.core.App
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

object AppSettings : IDataManager {
    // 懒加载数据仓库
    private val oddsDataLazy = lazy { createOddsDataRepository() }
    /**
     * Built on first access; its constructor calls getOddsDataStorage, so the odds repository
     * always exists before the sport repository finishes building.
     */
    private val sportDataLazy = lazy { createSportDataRepository() }

    // 使用 MutableStateFlow 存储赔率类型，并提供只读的 StateFlow
    private val _oddsTypeFlow = MutableStateFlow(0)  // 默认 0
    val oddsTypeFlow: StateFlow<Int> = _oddsTypeFlow

    // 自动接受赔率变化的选项
    private val _oddsDisplayFlow = MutableStateFlow(0)  // 默认 0
    val oddsDisplayFlow: StateFlow<Int> = _oddsDisplayFlow

    fun createOddsDataRepository() = OddsDataRepository()
    fun createSportDataRepository(): SportDataRepository {
        return SportDataRepository(getOddsDataStorage(), App.storageManager.userStorage())
    }

    /**
     * The first call creates the OddsDataRepository; later calls return the same instance, cast to
     * its storage interface.
     */
    fun getOddsDataStorage()= oddsDataLazy.value as IOddsDataStorage

    /**
     * The stored code is the index plus one, so index 1 writes 2 everywhere. Any value outside
     * 0..2 skips all three writes but is still published to the flow.
     */
    fun setOddsDisplay(oddsDisplay: Int) {
        when (oddsDisplay) {
            0 -> {
                LoginManager.saveOddsDisplay(1)
                this.get().putAutomaticallyAcceptOddsChange(1)
                App.storageManager.userStorage().putInt("odds_display", 1)
            }

            1 -> {
                LoginManager.saveOddsDisplay(2)
                this.get().putAutomaticallyAcceptOddsChange(2)
                App.storageManager.userStorage().putInt("odds_display", 2)
            }

            2 -> {
                LoginManager.saveOddsDisplay(3)
                this.get().putAutomaticallyAcceptOddsChange(3)
                App.storageManager.userStorage().putInt("odds_display", 3)
            }

        }
        _oddsDisplayFlow.value = oddsDisplay
    }

    /**
     * Any non-zero index stores 2, so passing 5 stores 2 while the flow holds 5.
     */
    fun setOddsType(oddsType: Int) {
        // StateFlow 为 0 时存储 1，否则存储 2
        if (oddsType == 0) {
            LoginManager.saveOddsType(1)
            this.get().putOddsType(1)
        } else {
            LoginManager.saveOddsType(2)
            this.get().putOddsType(2)
        }
        _oddsTypeFlow.value = oddsType
    }

    fun getSportDataStorage() = sportDataLazy.value as ISportDataStorage

    /**
     * This is the inverse of the setters. Stored odds type 1 gives flow 0, and any other code
     * gives 1. Odds display codes 1..3 map to 0..2, while other codes are still written to storage
     * but leave the display flow unchanged.
     */
    fun restoreSettings() {
        // 1) 读取用户上次选择的赔率类型并写入存储
        val oddsType = LoginManager.getOddsType()
        this.get().putOddsType(oddsType)
        // 2) 同步到 StateFlow
        _oddsTypeFlow.value = if (oddsType == 1) 0 else 1

        // 3) 恢复自动接受赔率变化的选项，并同步到 StateFlow
        val oddsDisplay = LoginManager.getOddsDisplay()
        this.get().putAutomaticallyAcceptOddsChange(oddsDisplay)
        App.storageManager.userStorage().putInt("odds_display", oddsDisplay)
        when (oddsDisplay) {
            1 -> {
                _oddsDisplayFlow.value = 0
            }

            2 -> {
                _oddsDisplayFlow.value = 1
            }
            3 -> {
                _oddsDisplayFlow.value = 2
            }
        }
    }

    /**
     * Every this.get() in the setters comes through here, so the first setter call builds both
     * repositories.
     */
    override fun get(): ISportDataStorage {
        return getSportDataStorage()
    }
}
