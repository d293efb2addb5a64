/*
 * Province entry for a picker: it holds a name and its list of cities, and it gives the picker its
 * name as the display text.
 */
package com.mt.jxf.data.model.accountcenter.account.entity.response

import com.contrarywind.interfaces.IPickerViewData
import com.mt.jxf.core.net.base.BaseEntity

/**
 * 省级bean
 * name 标题名字
 * cities 所有城市列表
 */
data class AreaBean(
        var name: String = "",
        var cities: List<CityBean> = listOf()
) : BaseEntity, IPickerViewData {
    /**
     * The picker shows the name field as is, so the empty-string default gives a blank label.
     */
    override fun getPickerViewText(): String = name

}
