/*
 * Reads a province, city and district JSON asset and parses each top-level element into an
 * AreaBean with Gson. It then builds three lists whose indexes line up: provinces, each province's
 * city names, and each city's district lists. The response holds these lists before they are
 * filled, so the filling loop changes what it will emit. Any parse error becomes a
 * ResponseThrowable with code "-1000", and nothing is emitted.
 */
package com.mt.jxf.data.model.accountcenter.account

import android.content.Context
import com.google.gson.Gson
import com.mt.jxf.R
import com.mt.jxf.core.net.error.ResponseThrowable
import com.mt.jxf.data.model.accountcenter.account.entity.response.AreaBean
import com.mt.jxf.data.model.accountcenter.account.entity.response.AreaResponse
import com.mt.jxf.ui.utils.GetJsonDataUtil
import com.mt.jxf.ui.utils.UiUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONArray

internal fun getAreaData(context: Context): Flow<AreaResponse> = flow {
    val areaResponse = AreaResponse()

    val JsonData =
        GetJsonDataUtil().readAssetAsString(context, UiUtils.getStringById(R.string.area_json))

    val jsonBean: MutableList<AreaBean> = ArrayList()

    /**
     * 添加城市数据
     */
    val options2Items: ArrayList<ArrayList<String>> = ArrayList()

    /**
     * 添加区域数据
     */
    val options3Items: ArrayList<ArrayList<ArrayList<String>>> = ArrayList()
    try {
        val array = JSONArray(JsonData)
        val gson = Gson()
        for (i in 0 until array.length()) {
            val bean = gson.fromJson(array.optJSONObject(i).toString(), AreaBean::class.java)
            // A null Gson result throws here, as does a non-object element, and the catch below
            // reports either as a parse failure.
            jsonBean.add(bean!!)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        throw ResponseThrowable(
            RuntimeException(),
            "-1000",
            UiUtils.getStringById(R.string.parse_failed)
        )
    }
    // These are the same list objects the loop below adds to, not copies.
    areaResponse.options1Items = jsonBean
    areaResponse.options2Items = options2Items
    areaResponse.options3Items = options3Items
    /**
     * 添加城市数据
     */
    for (i in jsonBean.indices) { //遍历省份
        val cityList = ArrayList<String>() //该省的城市列表（第二级）
        val districtList: //该省各城市的地区列表
        ArrayList<ArrayList<String>> = ArrayList<ArrayList<String>>()

        for (c in 0 until jsonBean[i].cities.size) { //遍历该省份的所有城市
            val cityName = jsonBean[i].cities[c].name
            cityList.add(cityName) //添加城市

            val cityAreaList = jsonBean[i].cities[c].districts

            // Each city's districts are copied into their own ArrayList, which matches the nested
            // list type.
            districtList.add(ArrayList(cityAreaList)) //添加该城市的地区数据
        }

        /**
         * 添加城市数据
         */
        options2Items.add(cityList)

        /**
         * 添加地区数据
         */
        options3Items.add(districtList)
    }
    emit(areaResponse)
}
