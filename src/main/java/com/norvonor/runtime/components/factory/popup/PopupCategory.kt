package com.norvonor.runtime.components.factory.popup

/**
 * 弹窗分类 使用 sealed class 保证编译期互斥 每种分类对应一个唯一的字符串key 用于标记弹窗类型
 */
sealed class PopupCategory(val uniqueKey: String) {
    /** 版本检测更新 */
    object VersionUpdate : PopupCategory("version_update")

    /** 后台重要弹窗 */
    object BackendImportant : PopupCategory("backend_important")

    /** 新用户活动 */
    object NewUserActivity : PopupCategory("new_user_activity")

    /** 新用户优惠券活动 */
    object NewUserCouponActivity : PopupCategory("new_user_coupon_activity")

    /** 悬浮活动 */
    object FloatingActivity : PopupCategory("floating_activity")

    /** App Loading 弹窗 */
    object Loading : PopupCategory("app_loading")

    /** 告警性质弹窗 */
    object AlertDialog : PopupCategory("alert_dialog")

    /** Login相关弹窗 */
    object LoginRelated : PopupCategory("login_related")

    /** 每次登录都必须弹的弹窗 */
    object MustShowEachLogin : PopupCategory("must_show_each_login")
}
