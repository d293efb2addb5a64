/*
 * Base fragment for data-bound screens that runs setup hooks, optional RxBus registration, captcha
 * setup and teardown, a runtime-permission flow, navigation helpers and view-lifecycle coroutine
 * launchers. onViewCreated builds the captcha listener and then calls initView, initObservers and
 * initListeners in that order, and onDestroyView undoes the captcha and RxBus work. For
 * permissions, handlePermission stores the event id and permission list and then posts
 * checkAndRequestPermission. A permanent denial shows a dialog that opens system settings with
 * request code 15349, and onActivityResult runs the check again when that code comes back.
 */
package com.mt.jxf.ui.base

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.runtime.components.bindables.BindingFragment
import com.welvarix.commonlibrary.permission.JumpPermissionManagement
import com.welvarix.commonlibrary.permission.PermissionTools
import com.hwangjr.rxbus.RxBus
import com.mt.jxf.R
import com.mt.jxf.ui.common.dialog.CommonAlertDialogFragment
import com.mt.jxf.ui.utils.FragmentUtil
import com.mt.jxf.ui.utils.NetEaseCaptchaUtil
import com.mt.jxf.ui.utils.WebNavigator
import com.mt.jxf.ui.widget.LoginTipDialog
import com.mt.jxf.utils.AppUtil
import com.mt.jxf.utils.GLogger
import com.netease.nis.captcha.CaptchaListener
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * T is the generated binding class, and contentLayoutId is passed straight to BindingFragment as
 * the layout to inflate.
 */
abstract class BaseBindingFragment<T : ViewDataBinding>(
    @LayoutRes
    val contentLayoutId: Int
) : BindingFragment<T>(contentLayoutId) {
    /**
     * Set once per view in onViewCreated; when it is non-null, renderCaptchaView can show the
     * captcha and onDestroyView destroys it.
     */
    var mCaptchaListener: CaptchaListener? = null

    private var rxPermissions: RxPermissions? = null
    private var permissionTipDialog: CommonAlertDialogFragment? = null
    /**
     * Each handlePermission call replaces this list, which is then reused for the re-check after
     * returning from settings and for building the denied list.
     */
    private var mCheckPermissions: Array<out String> = emptyArray()
    /**
     * Returned unchanged to onCompletePermission so a subclass can tell which request was granted.
     */
    private var eventId: Int = 0

    companion object {
        const val STATUS_BAR_TRANSPARENT: Int = 1
        const val STATUS_BAR_FILL: Int = 2
        const val PAGE_SIZE: Int = 20
    }

    /**
     * The default of 2 matches STATUS_BAR_FILL.
     */
    open val statusBarType: Int
        get() = 2

    open val offsetView: View?
        get() = null

    /**
     * Read in both initView and onDestroyView, so an override must return the same value both
     * times or registration and unregistration will not match.
     */
    open fun needsRxBusRegistration(): Boolean {
        return false
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Back from the permission settings screen: check the permissions again
            15349 -> {
                // Any other request code gets only the default super handling.
                this.checkAndRequestPermission()
                return
            }
        }
    }

    open fun generateCaptchaListener(): CaptchaListener? {
        return null
    }

    open fun initView() {
        // Subclasses that override initView must call super to keep this registration.
        if (this.needsRxBusRegistration()) {
            RxBus.get().register(this)
        }
    }

    open fun initObservers() {}

    open fun initListeners() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created before initView runs, so subclass setup can already use mCaptchaListener.
        this.mCaptchaListener = this.generateCaptchaListener()
        this.initView()
        this.initObservers()
        this.initListeners()
    }

    override fun onResume() {
        super.onResume()
        GLogger.i(">>>> <" + this.javaClass.simpleName + "> onResume")
    }

    override fun onPause() {
        super.onPause()
        GLogger.i(">>>> <" + this.javaClass.simpleName + "> onPause")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        GLogger.i(">>>> <" + this.javaClass.simpleName + "> onDestroyView")
        // Teardown happens only when a listener was created, matching the only case in which
        // renderCaptchaView shows a captcha.
        if (this.mCaptchaListener != null) {
            NetEaseCaptchaUtil.destroyCaptcha()
        }

        if (this.needsRxBusRegistration()) {
            RxBus.get().unregister(this)
        }
        // Runs on every view destruction, whatever this fragment showed.
        LoginTipDialog.destroy()
    }

    open fun onCompletePermission(eventId: Int) {
    }

    fun handlePermission(eventId: Int, vararg checkPermissions: String) {
        this.eventId = eventId
        this.mCheckPermissions = checkPermissions
        this.rxPermissions = RxPermissions(this)
        // Handler() binds to the calling thread's looper, so the check runs in a later message
        // instead of inside this call.
        Handler().post({ this.checkAndRequestPermission() })
    }

    private fun showPermissionTipDialog(result: Array<String?>?) {
        if (result != null) {
            // A null or empty denied list shows nothing.
            if (result.size != 0) {
                val title: String = this.getString(R.string.kindly_reminder)
                val stringBuilder: StringBuilder =
                    StringBuilder(this.getString(R.string.qybet_needs))
                val and: String = this.getString(R.string.and)
                // Records whether a name has already been added, so the "and" text goes only
                // between names. For example, [CAMERA, READ_PHONE_STATE] gives qybet_needs +
                // camera + and + phone + comma_please_grant_permissions.
                var hv: Boolean = false

                var index: Int = 0
                val count: Int = result.size

                while (index < count) {
                    val permission: String? = result[index]
                    // Only these three permissions add a name; any other entry is skipped, but the
                    // dialog still shows.
                    if ("android.permission.WRITE_EXTERNAL_STORAGE" == permission) {
                        if (hv) {
                            stringBuilder.append(and)
                        }

                        stringBuilder.append(this.getString(R.string.storage_permission))
                        hv = true
                    } else if ("android.permission.CAMERA" == permission) {
                        if (hv) {
                            stringBuilder.append(and)
                        }

                        stringBuilder.append(this.getString(R.string.camera_permission))
                        hv = true
                    } else if ("android.permission.READ_PHONE_STATE" == permission) {
                        if (hv) {
                            stringBuilder.append(and)
                        }

                        stringBuilder.append(this.getString(R.string.phone_permission))
                        hv = true
                    }

                    ++index
                }

                stringBuilder.append(this.getString(R.string.comma_please_grant_permissions))
                // Single-button dialog whose click opens the per-app permission page when
                // supported, otherwise the app details screen, both with code 15349 so
                // onActivityResult re-checks.
                this.permissionTipDialog =
                    CommonAlertDialogFragment.newInstance(
                        title,
                        stringBuilder.toString(),
                        null,
                        null,
                        null,
                        this.getString(R.string.go_to_setting),
                        null,
                        {  ->
                            if (!PermissionTools.isPermissionPageSupported(AppUtil.getAppContext())) {
                                JumpPermissionManagement.jumpToAppDetailSettings(this, 15349)
                            } else {
                                JumpPermissionManagement.jumpToPermissionPage(this, 15349)
                            }
                        },
                        false,
                        false,
                        false,
                        false
                    )
                // Goes through the child fragment manager, and addDialogFragmentToContent skips it
                // if it is already added.
                this.addDialogFragmentToContent(this.permissionTipDialog, "permissionTipDialog")
            }
        }
    }

    @SuppressLint("AutoDispose", "CheckResult")
    private fun checkAndRequestPermission() {
        // Requests run only while the fragment is attached and its child state is not saved;
        // otherwise the request is dropped with a warning.
        if (this.isAdded && !this.isDetached && !this.isRemoving && !this.childFragmentManager.isStateSaved) {
            // requestEachCombined emits one Permission for the whole list, which is granted only
            // when every permission is granted.
            this.rxPermissions?.requestEachCombined(*this.mCheckPermissions)
                ?.subscribe({ permission: Permission ->
                    if (this.isAdded && !this.isDetached && !this.isRemoving && !this.childFragmentManager.isStateSaved) {
                        if (permission.granted) {
                            val dialog: CommonAlertDialogFragment? = this.permissionTipDialog
                            // Closes a tip dialog left from an earlier denial before reporting
                            // success.
                            if (dialog != null && dialog.isShowing()) {
                                this.permissionTipDialog?.dismissAllowingStateLoss()
                            }

                            this.onCompletePermission(this.eventId)
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // Denied but still askable, so the request is made again; this repeats
                            // until the user grants or permanently denies.
                            this.checkAndRequestPermission()
                        } else {
                            // Permanently denied, so PermissionTools works out which of the
                            // requested permissions are still missing and those feed the dialog
                            // text.
                            val context: Context = AppUtil.getAppContext()

                            this.showPermissionTipDialog(
                                PermissionTools.getDeniedPermissions(
                                    context,
                                    *this.mCheckPermissions
                                )
                            )
                        }
                    } else {
                        Timber.w(
                            "权限请求回调时 Fragment 状态异常，忽略回调: isAdded=" + this.isAdded + ", isDetached=" + this.isDetached + ", isRemoving=" + this.isRemoving + ", isStateSaved=" + this.childFragmentManager.isStateSaved
                        )
                    }
                })
            return
        }
        Timber.w(
            "Fragment 状态异常，取消权限请求: isAdded=" + this.isAdded + ", isDetached=" + this.isDetached + ", isRemoving=" + this.isRemoving + ", isStateSaved=" + this.childFragmentManager.isStateSaved
        )
    }

    open fun addFragmentToContent(fragment: Fragment?, tag: String?) {
        // Uses the fragmentManager that holds this fragment, and places the new fragment in
        // android.R.id.content, the activity's whole content area; a null fragment or one already
        // added is ignored.
        if (this.fragmentManager != null && fragment != null && !fragment.isAdded) {
            FragmentUtil.switchFragment(
                this.fragmentManager,
                this,
                fragment,
                android.R.id.content,
                tag
            )
        }
    }

    fun addDialogFragmentToContent(dialogFragment: DialogFragment?, tag: String?) {
        if (dialogFragment != null && !dialogFragment.isAdded) {
            // Transaction failures are swallowed, and the stack trace is printed only in debug
            // builds.
            try {
                val transaction: FragmentTransaction = this.childFragmentManager.beginTransaction()
                transaction.add(
                    dialogFragment,
                    tag
                )
                // commitAllowingStateLoss lets the dialog be added even after state is saved, at
                // the risk of losing it on restore.
                transaction.commitAllowingStateLoss()
            } catch (e: Exception) {
                if (AppUtil.isDebugBuild()) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun openWebView(
        openType: String?,
        openUrl: String?,
        title: String? = null,
        isGame: Boolean = false
    ) {
        val activity: FragmentActivity? = this.activity
        // Does nothing while the fragment has no activity.
        if (activity != null) {
            WebNavigator.openUrl(activity, openType, openUrl, title, isGame)
        }
    }

    fun navigateToPath(path: String?) {
        ARouter.getInstance().build(path).navigation()
    }

    fun getPostcard(path: String?): Postcard {
        return ARouter.getInstance().build(path)
    }

    /**
     * Does nothing when generateCaptchaListener returned null.
     */
    fun renderCaptchaView() {
        val listener: CaptchaListener? = this.mCaptchaListener
        if (listener != null) {
            NetEaseCaptchaUtil.showCaptcha(listener, this.activity)
            return
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills ARouter-injected fields before subclass code that follows super.onCreate.
        ARouter.getInstance().inject(this)
        GLogger.i(">>>> <" + this.javaClass.simpleName + "> onCreate")
    }

    /**
     * Call only while a view exists, since viewLifecycleOwner throws otherwise. The block restarts
     * each time the view lifecycle reaches CREATED and is cancelled when the view is destroyed;
     * each call adds another coroutine.
     */
    fun launchWhenCreated(block: suspend CoroutineScope.() -> Unit) {
        viewLifecycleOwner.lifecycleScope
            .launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) { block() }
            }
    }

    /**
     * Same as launchWhenCreated, but the block is cancelled on stop and restarted on each start.
     */
    fun launchWhenStarted(block: suspend CoroutineScope.() -> Unit) {
        viewLifecycleOwner.lifecycleScope
            .launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { block() }
            }
    }

    /**
     * The block runs only between resume and pause, and is restarted on every resume.
     */
    fun launchWhenResumed(block: suspend CoroutineScope.() -> Unit) {
        viewLifecycleOwner.lifecycleScope
            .launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) { block() }
            }
    }
}
