/*
 * Holds the state of a popup list; selectindex defaults to 0, the first entry of popupItems.
 */
package com.mt.jxf.data.model.accountcenter.account.entity.response

import com.mt.jxf.ui.main.OddsType

data class PopUpBean(
    var selectindex: Int = 0,
    var popupItems: MutableList<String>,
    var popupEvent: Boolean,
    var oddsType: OddsType
)
