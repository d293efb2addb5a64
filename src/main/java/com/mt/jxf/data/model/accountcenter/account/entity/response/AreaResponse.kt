/*
 * Holds the picker's three option levels: a list of provinces, then lists of strings nested one
 * and two levels deeper, all empty by default.
 */
package com.mt.jxf.data.model.accountcenter.account.entity.response

import com.mt.jxf.core.net.base.BaseEntity

data class AreaResponse(
        var options1Items: List<AreaBean>  = listOf(), // < 省

        var options2Items: ArrayList<ArrayList<String>> = arrayListOf<ArrayList<String>>(),

        var options3Items: ArrayList<ArrayList<ArrayList<String>>> = arrayListOf<ArrayList<ArrayList<String>>>()
):BaseEntity
