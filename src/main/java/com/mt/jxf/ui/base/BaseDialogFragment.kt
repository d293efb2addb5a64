/*
 * Base dialog fragment that wires a view binding, an optional presenter and an optional captcha
 * listener into the dialog lifecycle, then styles the dialog window when it starts. Subclasses
 * supply the binding, presenter and listener through open factory methods, which onCreateView and
 * onViewCreated call in that order before onViewReady runs. onStart reads the dim amount and sheet
 * flags to set the window's dim, width, gravity and animation, while onResume and onPause report a
 * non-empty page name to analytics. Permission requests keep the event id and permission list in
 * fields, run on a posted callback, and when permanently denied send the user to a settings page
 * with request code 15349. The remaining helpers route, show toasts and loading, and add child
 * dialogs with commits that tolerate saved state.
 */
package com.mt.jxf.ui.base

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.content.Intent
import androidx.annotation.CallSuper
import androidx.annotation.IdRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.sport.ui.utils.ToastUtils
import com.welvarix.commonlibrary.permission.JumpPermissionManagement
import com.welvarix.commonlibrary.permission.PermissionTools
import com.welvarix.commonlibrary.utils.DensityUtil
import com.mt.jxf.R
import com.mt.jxf.core.net.entity.FtpTips
import com.mt.jxf.core.net.entity.LimitBean
import com.mt.jxf.ui.common.dialog.CommonAlertDialogFragment
import com.mt.jxf.ui.utils.NetEaseCaptchaUtil
import com.mt.jxf.ui.utils.NumberUtil
import com.mt.jxf.ui.utils.UiUtils
import com.mt.jxf.ui.utils.WebNavigator
import com.mt.jxf.ui.widget.LoadingDialog
import com.mt.jxf.ui.widget.LoadingProgressDialog
import com.mt.jxf.ui.widget.LoginTipDialog
import com.mt.jxf.ui.widget.ToastPopView
import com.mt.jxf.utils.AppUtil
import com.mt.jxf.utils.GLogger
import com.netease.nis.captcha.CaptchaListener
import com.tbruyelle.rxpermissions2.RxPermissions
import com.umeng.analytics.MobclickAgent
import kotlin.jvm.JvmField
import kotlin.jvm.JvmOverloads
import timber.log.Timber

@Suppress("DEPRECATION")
open class BaseDialogFragment<P : IPresenter<*>,VB : ViewBinding> : DialogFragment() {

    /**
     * Set in onCreateView from onCreateViewBinding and cleared in onDestroyView, so it is null
     * before the view exists and after it is torn down; the private setter lets subclasses only
     * read it.
     */
    var binding: VB? = null
        private set

    /**
     * Exposed as a plain Java field; created in onViewCreated from generatePresenter and then
     * registered as a lifecycle observer.
     */
    @JvmField
    var presenter: P? = null

    /**
     * Non-null only when a subclass returns a listener from createCaptchaListener or calls
     * setCaptchaListener; onDestroyView treats it as the sign that a captcha must be torn down.
     */
    private var captchaListener: CaptchaListener? = null

    private var rxPermissions: RxPermissions? = null

    /**
     * Kept so that a later grant can close the permission tip opened by showPermissionTip.
     */
    private var alertDialogFragment: CommonAlertDialogFragment? = null

    /**
     * Stored with eventId by requestPermissionsWithEvent, so requestPermissions can be re-run
     * without arguments, for example from onActivityResult.
     */
    private var permissions: Array<out String>? = null

    private var eventId: Int = 0

    /**
     * Returning null means no presenter: checkLoggedIn then reports false and no lifecycle
     * observer is added.
     */
    open fun generatePresenter(): P? {
        return null
    }

    @CallSuper
    open fun onViewReady(savedInstanceState: Bundle?) {
        GLogger.i("BaseDialogFragment" , this::class.java.simpleName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
    }

    /**
     * Returning null makes onCreateView fall back to the default DialogFragment view.
     */
    open fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup?): VB? {
        return null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Removes the title bar and clears the window background, so the inflated layout alone
        // defines what the dialog looks like.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = onCreateViewBinding(inflater, container)
        return binding?.root ?: super.onCreateView(inflater, container, savedInstanceState)
    }

    fun initView(view: View?) {

    }

    open fun getPageName(): String? {
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        // The presenter is created only after the view exists and before onViewReady, so
        // subclasses can use it there; it is observed so it receives this fragment's lifecycle
        // events.
        presenter = generatePresenter()
        presenter?.let {
            lifecycle.addObserver(it)
        }
        captchaListener = createCaptchaListener()
        // Runs last, after binding, presenter and captcha listener are all in place.
        onViewReady(savedInstanceState)
    }

    /**
     * 是否需要显示背景
     */
    open fun shouldDimBackground(): Boolean {
        return true
    }

    /**
     * 是否需要底部样式
     */
    open fun isBottomSheet(): Boolean {
        return false
    }

    /**
     * 是否需要顶部样式
     */
    open fun isTopSheet(): Boolean {
        return false
    }

    /**
     * Default dim of 0.85; an override returning 0 makes onStart leave the window untouched.
     */
    open fun getDimAmount(): Float {
        return 0.85f
    }

    fun getTopSheetOffset(): Int {
        return 0
    }


    override fun onStart() {
        super.onStart()
        // 获取背景透明度，为0则不做设置
        val dimAmount = getDimAmount()
        // A zero amount skips all window setup, including sheet gravity and animation. Any other
        // value is applied below as the dim, or 0 when no background dim is wanted.
        if (dimAmount == 0f) {
            return
        }
        val dialog = getDialog()
        if (dialog != null) {
            val window = dialog.window
            val metrics = DisplayMetrics()
            window?.windowManager?.defaultDisplay?.getMetrics(metrics)

            val params = window?.attributes

            // 根据是否需要显示背景 设置透明度
            params?.dimAmount = if (shouldDimBackground()) dimAmount else 0f

            // 是否是底部样式
            if (isBottomSheet()) {
                // Bottom and top sheets both force full width; if both flags are true the top
                // block runs second, so its gravity and animation win.
                params?.width = WindowManager.LayoutParams.MATCH_PARENT
                params?.gravity = Gravity.BOTTOM
                params?.windowAnimations = R.style.BottomSheetDialogAnim
            }
            // 是否是顶部样式
            if (isTopSheet()) {
                params?.width = WindowManager.LayoutParams.MATCH_PARENT
                params?.gravity = Gravity.TOP
                params?.windowAnimations = R.style.TopSheetDialogAnim

                if (getTopSheetOffset() != 0) {
                    // The offset is converted from dp to pixels and used as the window's y
                    // position, measured from the top edge because gravity is TOP.
                    params?.y = DensityUtil.dp2px(
                        AppUtil.getAppContext(),
                        NumberUtil.parseFloatSafe(getTopSheetOffset().toString())
                    )
                }

            }

            // Writing the attributes back is what actually applies the changes to the window.
            window?.setAttributes(params)
        }
    }

    override fun onResume() {
        super.onResume()
        // Page tracking runs only for a non-empty name; the default getPageName returns null, so
        // dialogs that do not override it are not reported.
        if (!TextUtils.isEmpty(getPageName())) {
            MobclickAgent.onPageStart(getPageName())
        }
    }

    override fun onPause() {
        super.onPause()
        // Ends the same page started in onResume, keeping start and end calls paired.
        if (!TextUtils.isEmpty(getPageName())) {
            MobclickAgent.onPageEnd(getPageName())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view while the fragment instance itself may
        // live on.
        binding = null
        if (captchaListener != null) {
            // 销毁验证码
            NetEaseCaptchaUtil.destroyCaptcha()
        }

        // Called on every view teardown, whether or not this dialog showed the login tip.
        LoginTipDialog.destroy()
    }

    open fun createCaptchaListener(): CaptchaListener? {
        return null
    }

    fun getCaptchaListener(): CaptchaListener? {
        return captchaListener
    }

    fun stopRefresh() {}

    fun loadMoreFail() {}

    fun renderPagingData(isFirstPage: Boolean, hasMoreData: Boolean, data: List<Any>?) {}

    fun checkLoggedIn(isShowTipDialog: Boolean): Boolean {
        // Without a presenter the user counts as logged out.
        val isLoggedIn = presenter?.isLoggedIn() ?: false
        if (!isLoggedIn && isShowTipDialog) {
            renderLoginTipView(getString(R.string.login_tips), false)
        }
        return isLoggedIn
    }

    fun renderLoginTipView(message: String?, isAgentKickOffline: Boolean) {
        // Falls back to the standard login tip text when the message is null or empty.
        LoginTipDialog.getInstance(activity)
            .showDialog(
                if (TextUtils.isEmpty(message)) getString(R.string.login_tips) else message,
                isAgentKickOffline
            )
    }

    @JvmOverloads
    fun renderWebUrl(openType: String?, openUrl: String?, title: String? = null, isGame: Boolean = false) {
        // Does nothing when the fragment is not attached to an activity.
        activity?.let { WebNavigator.openUrl(it, openType, openUrl, title, isGame) }
    }

    fun renderAccountWasFrozenView(message: String?, jumpUrl: String?) {
        // A parent fragment is needed to host the alert; without one nothing is shown and this
        // dialog stays open.
        val pFragment = parentFragment ?: return
        showDialogFragment(
            pFragment.childFragmentManager,
            CommonAlertDialogFragment.newInstance(
                getString(R.string.your_account_was_frozen),
                message ?: "",
                R.mipmap.ic_login_locked,
                null,
                getString(R.string.to_thaw),
                getString(R.string.confirm),
                {
                    // The thaw page is the activity route (no thaw fragment is routed), started
                    // from the parent's activity because this dialog is gone by then.
                    buildRoute("/accountThawing/accountThawing").navigation(pFragment.activity)
                }
            ),
            null
        )

        // Dismissed right after the alert is added to the parent's child manager, so the alert
        // outlives this dialog.
        dismissAllowingStateLoss()

    }

    fun renderAccountWasBannedView(message: String?) {
        val pFragment = parentFragment ?: return
        showDialogFragment(
            pFragment.childFragmentManager,
            CommonAlertDialogFragment.newInstance(
                getString(R.string.account_was_banned),
                message ?: "",
                R.mipmap.icon_common_tip_failure,
                null,
                getString(R.string.cancel),
                getString(R.string.contact_customer_service),
                null,
                {
                    // Called without a context, so ARouter starts the route from its application
                    // context.
                    navigateTo("/customerService/customerServiceCenter")
                }
            ),
            null
        )

        dismissAllowingStateLoss()
    }

    fun renderServerLimitView(statusCode: String?, limitBean: LimitBean?) {
        // Passes the status code and limit data as route extras to the forbidden page.
        buildRoute("/main/forbidden").withString("statusCode", statusCode)
            .withSerializable("limitBean", limitBean).navigation()
    }

    fun renderFtpTips(ftpTips: FtpTips?, @IdRes tipsTextView: Int) {
        UiUtils.showFtpTips(ftpTips, activity, tipsTextView)
    }

    fun buildRoute(path: String?): Postcard {
        return ARouter.getInstance().build(path)
    }

    fun navigateTo(path: String?) {
        ARouter.getInstance().build(path).navigation()
    }

    /**
     * A new call overwrites any pending eventId and permission list; the request is posted to the
     * calling thread's looper so it runs after the current message finishes.
     */
    fun requestPermissionsWithEvent(eventId: Int, vararg permissions: String) {
        this.eventId = eventId
        this.permissions = permissions
        // A fresh RxPermissions bound to this fragment is created on every call.
        this.rxPermissions = RxPermissions(this)
        Handler().post {
            requestPermissions()
        }
    }

    open fun onCompletePermission(eventId: Int) {

    }

    @SuppressLint("AutoDispose", "CheckResult")
    fun requestPermissions() {
        // 状态安全检查
        if (!isAdded || isDetached || isRemoving || childFragmentManager.isStateSaved) {
            Timber.w("DialogFragment 状态异常，取消权限请求: isAdded=$isAdded, isDetached=$isDetached, isRemoving=$isRemoving, isStateSaved=${childFragmentManager.isStateSaved}")
            return
        }

        this.permissions?.let {
            // All stored permissions are requested together under one eventId, so
            // onCompletePermission runs once when every one of them is granted.
            rxPermissions?.requestEachCombined(*it)?.subscribe { permission ->
                // 回调时再次检查状态
                if (!isAdded || isDetached || isRemoving || childFragmentManager.isStateSaved) {
                    Timber.w("权限请求回调时 DialogFragment 状态异常，忽略回调: isAdded=$isAdded, isDetached=$isDetached, isRemoving=$isRemoving, isStateSaved=${childFragmentManager.isStateSaved}")
                    return@subscribe
                }

                // The combined result is granted only when every listed permission is granted; a
                // still visible settings tip is then closed.
                if (permission.granted) {
                    onCompletePermission(eventId)
                    if (alertDialogFragment?.isShowing() == true) {
                        alertDialogFragment?.dismissAllowingStateLoss()
                    }
                } else if (permission.shouldShowRequestPermissionRationale) {
                    requestPermissions()
                } else {
                    // Denied without a rationale: only the permissions still denied are collected
                    // for the tip.
                    val needGrantPermissions = PermissionTools.getDeniedPermissions(
                        AppUtil.getAppContext(),
                        *it
                    )
                    // 没有授予相应的权限，请打开
                    showPermissionTip(needGrantPermissions)
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 从权限设置页返回
        if (requestCode == 15349) {
            requestPermissions()
        }
    }

    fun showPermissionTip(permissions: Array<String>?) {
        if (permissions == null || permissions.isEmpty()) {
            return
        }
        // Only storage, camera and phone permissions are named, joined by the and text; for
        // [CAMERA, RECORD_AUDIO, WRITE_EXTERNAL_STORAGE] the message is prefix + camera + and +
        // storage + closing text, with RECORD_AUDIO skipped.
        val permissionTips = StringBuilder(getString(R.string.qybet_needs))
        val and = getString(R.string.and)
        var hasPermission = false
        for (permission in permissions) {
            if (Manifest.permission.WRITE_EXTERNAL_STORAGE == permission) {
                if (hasPermission) {
                    permissionTips.append(and)
                }
                permissionTips.append(getString(R.string.storage_permission))
                hasPermission = true
            } else if (Manifest.permission.CAMERA == permission) {
                if (hasPermission) {
                    permissionTips.append(and)
                }
                permissionTips.append(getString(R.string.camera_permission))
                hasPermission = true
            } else if (Manifest.permission.READ_PHONE_STATE == permission) {
                if (hasPermission) {
                    permissionTips.append(and)
                }
                permissionTips.append(getString(R.string.phone_permission))
                hasPermission = true
            }
        }

        permissionTips.append(getString(R.string.comma_please_grant_permissions))
        alertDialogFragment = CommonAlertDialogFragment.newInstance(
            getString(R.string.kindly_reminder),
            permissionTips.toString(),
            null,
            null,
            null,
            getString(R.string.go_to_setting),
            null,
            {
                // The settings jump needs a parent fragment; both jumps start from this fragment
                // with code 15349, so this fragment's onActivityResult receives the return.
                val parentFrag = parentFragment
                if (parentFrag != null) {
                    // 请求码 15349 在 onActivityResult 中处理
                    if (PermissionTools.isPermissionPageSupported(AppUtil.getAppContext())) {
                        JumpPermissionManagement.jumpToPermissionPage(this@BaseDialogFragment, 15349)
                    } else {
                        JumpPermissionManagement.jumpToAppDetailSettings(this@BaseDialogFragment, 15349)
                    }
                }
            },
            cancelable = false,
            canceledOnTouchOutside = false
        )
        // Without a parent fragment the tip is built and stored but never shown.
        if (parentFragment != null) {
            showDialogFragment(parentFragment?.childFragmentManager, alertDialogFragment, "permissionTipDialog")
        }
    }

    fun showToast(msg: String?) {
        // A null message or a detached fragment shows nothing.
        if (msg != null) {
            context?.let { ToastUtils.showCustomToast(msg, context = it) }
        }
    }

    fun showToastByResId(msgId: Int) {
        context?.let { ToastUtils.showCustomToast(getString(msgId), context = it) }
    }

    fun showMessage(msg: String?) {
        showToast(msg)
    }

    fun showMessage(msgId: Int) {
        showToastByResId(msgId)
    }

    fun showErrorMsg(msg: String?) {
        showToast(msg)
    }

    fun showErrorMsg(msgId: Int) {
        showToastByResId(msgId)
    }

    fun showToastPop(toastType: Int, @ToastPopView.BackgroundType backgroundType: Int, msg: String?) {
        ToastPopView.show(context, toastType, backgroundType, msg)
    }

    fun showLoading() {
        // Returns early when there is no activity.
        LoadingDialog.getInstance(activity ?: return).display()
    }

    fun hideLoading() {
        // Also destroys the progress dialog from showBetLoading, so one call clears both loading
        // indicators.
        destroyLoadingDialog()
        LoadingDialog.getInstance(activity ?: return).disappear()
    }

    fun showBetLoading() {
        // Checks that the activity exists and is not destroyed before creating the progress
        // dialog.
        if (activity != null && activity?.isDestroyed == false) {
            LoadingProgressDialog.create(activity, 1)
        }
    }

    fun destroyLoadingDialog() {
        LoadingProgressDialog.destroy()
    }

    fun finishActivity() {
        if (isAdded && activity != null) {
            activity?.finish()
        }

    }

    fun finishView() {
        dismissAllowingStateLoss()
    }

    fun addDialogFragment(dialogFragment: DialogFragment?, tag: String?) {

        // A dialog that is already added is skipped so the same instance is never added twice.
        if (dialogFragment != null && dialogFragment.isAdded) {
            return
        }

        val ft = childFragmentManager.beginTransaction()
        ft.add(dialogFragment ?: return, tag)
        // Allowing state loss lets this run after state is saved, but the transaction is lost if
        // the state is later restored.
        ft.commitAllowingStateLoss()
    }

    fun showDialogFragment(fragmentManager: FragmentManager?, dialogFragment: DialogFragment?, tag: String?) {

        if (dialogFragment != null && dialogFragment.isAdded) {
            return
        }

        // A null fragment manager or a null dialog makes the call a no-op.
        val ft = fragmentManager?.beginTransaction()
        ft?.add(dialogFragment ?: return, tag)
        ft?.commitAllowingStateLoss()
    }

    fun showDialogFragmentByPath(dialogFragmentPath: String?, tag: String?) {
        // The route must resolve to a DialogFragment; it is added to this fragment's child
        // manager.
        val dialogFragment = buildRoute(dialogFragmentPath).navigation() as DialogFragment

        if (dialogFragment.isAdded) {
            return
        }

        val ft = childFragmentManager.beginTransaction()
        ft.add(dialogFragment as DialogFragment, tag)
        ft.commitAllowingStateLoss()
    }

    fun showCaptcha() {
        // Does nothing when no captcha listener is set.
        captchaListener?.let {
            NetEaseCaptchaUtil.showCaptcha(it, activity)
        }
    }

    /**
     * Replacing the listener also changes onDestroyView, which tears the captcha down only while a
     * listener is set.
     */
    fun setCaptchaListener(captchaListener: CaptchaListener?) {
        this.captchaListener = captchaListener
    }
}
