/*
 * Collects odds-index changes and, only for the currently active platform, stores the odds type,
 * refetches the banner and refreshes all sections.
 */
package com.mt.jxf.ui.sport

import com.norvonor.sport.DataManager
import com.norvonor.sport.ui.pages.settings.OddsEventbus

/**
 * 订阅 [OddsEventbus] 切换赔率类型
 */
suspend fun HomeContentFragment.observeOddsType(){
    OddsEventbus.oddsIndex.collect { index ->
        val currentPlatform = model.platformName
        if (currentPlatform == DataManager.getCurrentPlatformIdentifier().name) {
            // Index 0 stores 1; any other index stores 2.
            val oddsType = if (index == 0) 1 else 2
            DataManager.getByName(currentPlatform).sportStorage.putOddsType(oddsType)
            model.fetchBanner(polling = false, isUpdate = true)
            refreshAllSectionData()
        }
    }
}
