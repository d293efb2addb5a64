/*
 * Holds string keys for statistic events as compile-time constants in a companion object, so
 * callers use them without creating the class.
 */
package com.mt.jxf.stastic

class UmengEvent {
    companion object {
        const val OPEN_LIST_PAGE = "open_list_page"

        const val OPEN_IM_LIST = "open_im_list"

        // 订单转化成功
        const val ORDER_SUCCESS = "order_success"

        // IM订单转化成功
        const val ORDER_IM_SUCCESS = "order_im_success"

        const val TRIGGER_VET_ACTION = "trigger_vet_action"

        // IM点击
        const val TRIGGER_IM_VET_ACTION = "trigger_im_vet_action"

        const val TRIGGER_CHECK_URL_ERROR = "trigger_check_url_error"

        // API请求错误
        const val API_REQUEST_ERROR = "api_request_error"
    }
}
