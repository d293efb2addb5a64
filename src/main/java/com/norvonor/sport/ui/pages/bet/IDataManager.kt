/*
 * Hands out the ISportDataStorage through a single get call.
 */
package com.norvonor.sport.ui.pages.bet

import com.norvonor.sport.ui.pages.ISportDataStorage

interface IDataManager {
    fun get(): ISportDataStorage
}
