/*
 * Maps each PopupCategory to a BasePopupView subclass that shows one kind of popup through the
 * given activity's supportFragmentManager. Some views keep the dialog fragment they create and
 * return it from getBaseAppCompatDialogFragment, so the base class can close it and hear its
 * dismissal; clear drops that reference afterwards. Others open a DialogFragment obtained by path
 * from QYApp.appRouter and return null, so for them the base dismiss only resets the flag and runs
 * the callback. The data argument is untyped, and each view casts it with as? to the model it
 * expects, getting null on a mismatch.
 */
package com.norvonor.runtime.components.factory.popup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.norvonor.runtime.QYApp
import com.norvonor.runtime.components.factory.BaseAppCompatDialogFragment
import com.norvonor.runtime.components.factory.popup.alert.ComposeAlertDialogFragment
import com.norvonor.runtime.components.factory.popup.data.ComposeAlertDialogData
import com.norvonor.runtime.components.factory.popup.loading.AppLoadingDialogFragment
import com.norvonor.runtime.components.factory.popup.login.ComposeLoginDialogFragment
import com.norvonor.runtime.components.factory.popup.others.ComposeImageGalleryDialogFragment
import com.norvonor.runtime.components.network.data.uimodel.HomePageUiModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 默认的 PopupView 实现工厂类
 */
class DefaultPopupViewProvider: PopupViewProvider {
    /**
     * when is used as an expression without else, so every PopupCategory needs a branch here. Only
     * AlertDialog data is cast at this point; any value that is not ComposeAlertDialogData reaches
     * the view as null.
     */
    override fun create(fragmentActivity: FragmentActivity, category: PopupCategory, data: Any?): PopupView {
        return when (category) {
            PopupCategory.AlertDialog -> ComposeAlertDialogView(fragmentActivity, data as? ComposeAlertDialogData)
            PopupCategory.NewUserActivity -> NewUserActivityView(fragmentActivity, data)
            PopupCategory.VersionUpdate -> VersionUpdateView(fragmentActivity, data)
            PopupCategory.FloatingActivity -> FloatingActivityView(fragmentActivity, data)
            PopupCategory.BackendImportant -> BackendImportantView(fragmentActivity, data)
            PopupCategory.LoginRelated -> LoginRelatedView(fragmentActivity, data)
            PopupCategory.MustShowEachLogin -> MustShowEachLoginView(fragmentActivity, data)
            PopupCategory.Loading -> AppLoadingView(fragmentActivity, data)
            PopupCategory.NewUserCouponActivity -> NewUserCouponActivityView(fragmentActivity, data)
        }
    }

    class AppLoadingView(
        private val fragmentActivity: FragmentActivity,
        private val data: Any?
    ): BasePopupView(fragmentActivity) {
        private var dialogFragment: AppLoadingDialogFragment? = null
        override fun getBaseAppCompatDialogFragment(): BaseAppCompatDialogFragment? {
            return dialogFragment
        }

        override fun clear() {
            this.dialogFragment = null
        }
        /**
         * If newInstance returns null, nothing is shown and the base dismiss has no fragment to
         * close.
         */
        override fun onShow() {
            this.dialogFragment = AppLoadingDialogFragment.newInstance()?.also {
                it.show(fragmentActivity.supportFragmentManager, "AppLoadingDialogFragment")
            }
        }
    }

    class ComposeAlertDialogView(
        private val fragmentActivity: FragmentActivity,
        private val data: ComposeAlertDialogData?
    ) : BasePopupView(fragmentActivity) {
        private var alertDialogFragment: ComposeAlertDialogFragment? = null

        override fun getBaseAppCompatDialogFragment(): BaseAppCompatDialogFragment? {
            return alertDialogFragment
        }

        override fun clear() {
            alertDialogFragment = null
        }

        override fun onShow() {
            // With null data all four texts passed to newInstance are null.
            val fragment = ComposeAlertDialogFragment.newInstance(data?.title, data?.message, data?.confirmButtonText, data?.cancelButtonText)
            // 设置确认按钮点击事件
            fragment.setOnConfirmListener {
                // 延迟后触发确认回调并关闭弹窗
                fragmentActivity.lifecycleScope.launch {
                    // The coroutine runs on the activity's lifecycleScope, so it is cancelled if
                    // the activity is destroyed within the 300 ms. After the delay,
                    // triggerCallbackOnConfirm runs the confirm listener and then dismisses this
                    // popup.
                    delay(300)
                    triggerCallbackOnConfirm()
                }
            }
            // 设置自定义内容 View
            data?.customContent?.let {
                fragment.setCustomContent(it)
            }
            // The fragment is stored before the base show returns, because show calls
            // getBaseAppCompatDialogFragment right after onShow to attach its dismiss listener.
            alertDialogFragment = fragment
            fragment.show(fragmentActivity.supportFragmentManager, "ComposeAlertDialogFragment")
        }
    }

    class NewUserActivityView(
        private val fragmentActivity: FragmentActivity,
        private val data: Any?
    ) : BasePopupView(fragmentActivity) {
        override fun getBaseAppCompatDialogFragment(): BaseAppCompatDialogFragment? {
            return null
        }
        /**
         * The model goes in as a parcelable only when data is a NewUserBenefitsUiModel and is null
         * otherwise. If navigation returns anything other than a DialogFragment, the safe cast
         * yields null and nothing is shown. The class name serves as the fragment tag.
         */
        override fun onShow() {
            (QYApp.appRouter.build("/home/newUserAd/DialogFragment")
                .withParcelable("homePageRemindUiModel", data as? HomePageUiModel.NewUserBenefitsUiModel)
                .navigation() as? DialogFragment)?.show(fragmentActivity.supportFragmentManager, NewUserActivityView::class.java.name)
        }
    }


    class NewUserCouponActivityView(
        private val fragmentActivity: FragmentActivity,
        private val data: Any?
    ) : BasePopupView(fragmentActivity) {
        override fun getBaseAppCompatDialogFragment(): BaseAppCompatDialogFragment? {
            return null
        }
        override fun onShow() {
            // The local data shadows the property; if the cast fails, all four extras are passed
            // as null strings.
            val data = data as? HomePageUiModel.NewUserCouponUiModel
            val fragment = QYApp.appRouter.build("/home/newUserGift/DialogFragment")
                .withString("days", data?.daysSinceRegistration)
                .withString("amount", data?.receiveAmount)
                .withString("remark", data?.receiveRemark)
                .withString("openUrl", data?.h5Url)
                .navigation() as? DialogFragment
            fragment?.show(fragmentActivity.supportFragmentManager, NewUserCouponActivityView::class.java.name)
        }
    }

    class VersionUpdateView(
        private val fragmentActivity: FragmentActivity,
        private val data: Any?
    ) : BasePopupView(fragmentActivity) {
        override fun getBaseAppCompatDialogFragment(): BaseAppCompatDialogFragment? {
            return null
        }
        /**
         * Same routing pattern as NewUserActivityView, carrying an UpdateAppVersionUiModel or null
         * under updateAppVersionUiModel.
         */
        override fun onShow() {
            (QYApp.appRouter.build("/update/dialog/DialogFragment")
                .withParcelable("updateAppVersionUiModel", data as? HomePageUiModel.UpdateAppVersionUiModel)
                .navigation() as? DialogFragment)?.show(fragmentActivity.supportFragmentManager, VersionUpdateView::class.java.name)
        }
    }

    class FloatingActivityView(
        fragmentActivity: FragmentActivity,
        data: Any?
    ) : BasePopupView(fragmentActivity) {
        override fun getBaseAppCompatDialogFragment(): BaseAppCompatDialogFragment? {
            return null
        }
    }
    class BackendImportantView(
        fragmentActivity: FragmentActivity,
        data: Any?
    ) : BasePopupView(fragmentActivity) {
        override fun getBaseAppCompatDialogFragment(): BaseAppCompatDialogFragment? {
            return null
        }
    }

    class LoginRelatedView(
        private val fragmentActivity: FragmentActivity,
        private val data: Any?
    ) : BasePopupView(fragmentActivity) {
        private var dialogFragment: ComposeLoginDialogFragment? = null
        override fun getBaseAppCompatDialogFragment(): BaseAppCompatDialogFragment? {
            return dialogFragment
        }

        override fun clear() {
            this.dialogFragment = null
        }

        override fun onShow() {
            // The login fragment's callback calls this view's dismiss, which closes the fragment
            // through the base class and then runs the dismiss listener.
            this.dialogFragment = ComposeLoginDialogFragment { dismiss() }
            dialogFragment?.show(fragmentActivity.supportFragmentManager, "ComposeLoginDialogFragment")
        }
    }
    class MustShowEachLoginView(
        private val fragmentActivity: FragmentActivity,
        private val data: Any?
    ) : BasePopupView(fragmentActivity) {
        private var dialogFragment: ComposeImageGalleryDialogFragment? = null
        override fun getBaseAppCompatDialogFragment(): BaseAppCompatDialogFragment? {
            return dialogFragment
        }

        override fun clear() {
            this.dialogFragment = null
        }

        override fun onShow() {
            // Only a List opens the gallery, and an empty list still opens it with no images. The
            // cast to Image is unchecked, so an element of another type throws when imageUrl is
            // read; show catches this and resets the flag.
            if (data != null && data is List<*>) {
                this.dialogFragment = ComposeImageGalleryDialogFragment(
                    (data as List<HomePageUiModel.PopUpAdsUiModel.Image>)
                        .map { it.imageUrl }, { index ->
                        (data as List<HomePageUiModel.PopUpAdsUiModel.Image>).getOrNull(index)?.let {
                            // The tapped index is looked up with getOrNull, so an index outside
                            // the list opens nothing; for example, index 2 of a two-image list. A
                            // valid index opens the webview route with that image's actionUrl.
                            QYApp.appRouter.build("/compose/webview")
                                .withString("url", it.actionUrl).navigation()
                        }
                    }
                ).also {
                    it.show(fragmentActivity.supportFragmentManager, "ComposeImageGalleryDialogFragment")
                }
            }
        }
    }
}
