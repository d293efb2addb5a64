package com.mt.jxf.data.model.accountcenter.account.entity.response

import java.util.ArrayList

data class RecordQueryTypeModel(
    var header: String? = null,
    // Falls back to the header when no type is given
    var type: String? = header,
    var isSelect: Boolean = false,
    var parentTypeIndex: Int = -1,
    var index: Int = 0,
    var subStatusList: ArrayList<RecordQueryTypeModel>? = null
) {
    /**
     * Builds an unselected entry whose type equals header, with parentTypeIndex -1 and no
     * sub-statuses.
     */
    constructor(header: String) : this(header, header, false, -1)
}
