/*
 * Hosts a routed or subclass-supplied fragment in the content area on first creation, then runs
 * setup hooks in a fixed order: router injection, the fragment, setupStatusBar,
 * generateCaptchaListener, initView, initObservers, initListeners and the back handler. initView
 * registers this activity on the event bus and onDestroy unregisters it, so subclasses that
 * override initView must call super to keep the pair. Permission requests start in
 * handlePermission, which stores the event id and permission list. A granted result reaches
 * subclasses through onCompletePermission. When permissions stay denied, a tip dialog sends the
 * user to settings, and onActivityResult re-runs the check on return. Coroutine helpers restart a
 * block each time the lifecycle re-enters a given state.
 */
package com.mt.jxf.ui.base

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.runtime.base.activity.BackHandlerHelper
import com.norvonor.runtime.components.bindables.BindingActivity
import com.welvarix.commonlibrary.permission.JumpPermissionManagement
import com.welvarix.commonlibrary.permission.PermissionTools
import com.welvarix.commonlibrary.utils.ActivityUtils
import com.hwangjr.rxbus.RxBus
import com.mt.jxf.R
import com.mt.jxf.manager.TokenManager
import com.mt.jxf.ui.common.dialog.CommonAlertDialogFragment
import com.mt.jxf.ui.utils.NetEaseCaptchaUtil
import com.mt.jxf.ui.utils.WebNavigator
import com.netease.nis.captcha.CaptchaListener
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * 基础Activity- 扩展自 BindingActivity - 自动注入、Fragment替换、权限处理、Captcha支持
 */
abstract class BaseBindingActivity<T : ViewDataBinding>(
    @LayoutRes val contentLayoutId: Int
) : BindingActivity<T>(contentLayoutId) {
    var mCaptchaListener2: CaptchaListener? = null
    /**
     * Caller's id for the pending permission request, passed back through onCompletePermission
     * once the whole set is granted; each new handlePermission call overwrites it.
     */
    private var eventId: Int = 0
    private var rxPermissions: RxPermissions? = null
    private var mCaptchaListener: CaptchaListener? = null
    /**
     * Permissions from the latest handlePermission call, reused on every retry and to work out
     * which ones are still denied for the tip dialog.
     */
    private var mCheckPermissions: Array<out String> = arrayOf()
    /**
     * Kept so a later granted result can dismiss the dialog if it is still showing.
     */
    private var permissionTipDialog: CommonAlertDialogFragment? = null

    open fun getRouterPath(): String? = null
    open fun getFragment(): BaseBindingFragment<*>? = null
    open fun getLazyFragment(): BaseBindingLazyFragment<*>? = null
    open fun getOffsetView(): View? = null
    open fun getStatusBarType(): Int = 2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ARouter.getInstance().inject(this)

        // Only on a fresh start: after recreation the fragment manager restores the fragment it
        // already held, so adding again would stack a duplicate.
        if (savedInstanceState == null) {
            createInitialFragment()?.also { fragment ->
                ActivityUtils.addFragment(supportFragmentManager, fragment, android.R.id.content)
            }
        }

        setupStatusBar()
        // Created before initView so subclass setup can call renderCaptchaView; a null listener
        // makes renderCaptchaView do nothing and skips destroyCaptcha in onDestroy.
        mCaptchaListener = generateCaptchaListener()
        initView(savedInstanceState)
        initObservers()
        initListeners()
        initBackHandler()
    }


    /**
     * A route's navigation result wins over the subclass-supplied instance, and
     * isLoadingLazyFragment decides which fragment type both must have. A routed object of the
     * wrong type is dropped by the safe cast and the fallback is tried; if both give null, no
     * fragment is added.
     */
    private fun createInitialFragment(): Fragment? {
        val path = getRouterPath()

        if (isLoadingLazyFragment()) {
            path?.let { route ->
                ARouter.getInstance().build(route).navigation()
                    ?.let { it as? BaseBindingLazyFragment<*> }
                    ?.also { return it }
            }
            getLazyFragment()?.also { return it }
        } else {
            path?.let { route ->
                ARouter.getInstance().build(route).navigation()
                    ?.let { it as? BaseBindingFragment<*> }
                    ?.also { return it }
            }
            getFragment()?.also { return it }
        }

        return null
    }

    open fun setupStatusBar() {}

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in the base initView.
        if (isRegisterBus()) RxBus.get().unregister(this)
        if (mCaptchaListener != null) NetEaseCaptchaUtil.destroyCaptcha()
    }


    /**
     * Uses a hard cast, so a route that yields null or another type throws here, unlike the safe
     * cast in createInitialFragment.
     */
    fun getBaseFragment(path: String?) =
        ARouter.getInstance().build(path).navigation() as BaseBindingFragment<*>

    fun getBaseLazyFragment(path: String?) =
        ARouter.getInstance().build(path).navigation() as BaseBindingLazyFragment<*>

    fun isLoggedIn(): Boolean = TokenManager.isTokenAvailable

    fun isRegisterBus(): Boolean = true

    open fun generateCaptchaListener(): CaptchaListener? = null

    /**
     * Overrides should call super, or the bus unregister in onDestroy has no matching register.
     */
    open fun initView(savedInstanceState: Bundle?) {
        if (isRegisterBus()) RxBus.get().register(this)
    }

    open fun initObservers() {}

    open fun initListeners() {}

    open fun isLoadingLazyFragment(): Boolean = false

    open fun onCompletePermission(eventId: Int){}

    /**
     * Child fragments get the first chance to consume back; the activity finishes only when none
     * of them handles it.
     */
    open fun handleBack() {
        if (BackHandlerHelper.handleBackPress(this)) {
            Timber.i("child fragment handled back")
        } else {
            Timber.i("finish activity")
            finish()
        }
    }
    private fun initBackHandler() {
        // Android 13 and later use the platform dispatcher; earlier versions get an always-enabled
        // AndroidX callback bound to this activity's lifecycle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) {
                handleBack()
            }
        } else {
            onBackPressedDispatcher.addCallback(this, object :
                OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBack()
                }
            })
        }
    }
    fun navigateToPath(path: String?) {
        ARouter.getInstance().build(path).navigation()
    }

    fun getPostcard(path: String?): Postcard = ARouter.getInstance().build(path)

    fun openWebView(
        openType: String?,
        openUrl: String?,
        title: String? = null,
        isGame: Boolean = false
    ) {
        WebNavigator.openUrl(this, openType, openUrl, title, isGame)
    }

    fun renderCaptchaView() {
        mCaptchaListener?.let { NetEaseCaptchaUtil.showCaptcha(it, this) }
    }

    fun handlePermission(eventId: Int, vararg checkPermissions: String) {
        this.eventId = eventId
        this.mCheckPermissions = checkPermissions
        rxPermissions = RxPermissions(this)
        // Posting defers the request to a later message on the calling thread's looper, so a call
        // made during onCreate runs after that lifecycle step finishes.
        Handler().post {
            checkAndRequestPermission()
        }
    }

    @SuppressLint("AutoDispose", "CheckResult")
    private fun checkAndRequestPermission() {
        // Skipped once the activity is finishing, destroyed or has saved state, because showing
        // the tip dialog then would fail.
        if (isFinishing || isDestroyed || supportFragmentManager.isStateSaved) {
            Timber.w("Activity 状态异常，取消权限请求: isFinishing=$isFinishing, isDestroyed=$isDestroyed, isStateSaved=${supportFragmentManager.isStateSaved}")
            return
        }

        // The combined request emits one result for the whole set. It is granted only when every
        // permission is granted. The rationale flag is set when some denial can still be asked
        // again, which triggers a fresh request; otherwise something was permanently denied. For
        // example, denied storage with rationale asks again, while storage denied with
        // don't-ask-again opens the tip dialog.
        rxPermissions?.requestEachCombined(*mCheckPermissions)?.subscribe { permission ->
            if (isFinishing || isDestroyed || supportFragmentManager.isStateSaved) {
                Timber.w("权限请求回调时 Activity 状态异常，忽略回调: isFinishing=$isFinishing, isDestroyed=$isDestroyed, isStateSaved=${supportFragmentManager.isStateSaved}")
                return@subscribe
            }

            when {
                permission.granted -> {
                    if (permissionTipDialog?.isShowing() == true) {
                        permissionTipDialog?.dismissAllowingStateLoss()
                    }
                    onCompletePermission(eventId)
                }

                permission.shouldShowRequestPermissionRationale -> checkAndRequestPermission()
                else -> showPermissionTipDialog(
                    PermissionTools.getDeniedPermissions(
                        this,
                        *mCheckPermissions
                    )
                )
            }
        }
    }


    /**
     * Names only storage, camera and phone state, joining them with the "and" string. Denied
     * camera and phone give the opening text plus camera, and, phone, then the closing phrase.
     * Other permissions add no name, but the dialog still shows whenever the array is non-empty.
     */
    private fun showPermissionTipDialog(result: Array<String>?) {
        if (result != null && result.isNotEmpty()) {
            val text = StringBuilder(getString(R.string.qybet_needs))
            var haveItem = false
            val and = getString(R.string.and)
            for (s in result) {
                if (Manifest.permission.WRITE_EXTERNAL_STORAGE == s) {
                    if (haveItem) {
                        text.append(and)
                    }
                    text.append(getString(R.string.storage_permission))
                    haveItem = true
                } else if (Manifest.permission.CAMERA == s) {
                    if (haveItem) {
                        text.append(and)
                    }
                    text.append(getString(R.string.camera_permission))
                    haveItem = true
                } else if (Manifest.permission.READ_PHONE_STATE == s) {
                    if (haveItem) {
                        text.append(and)
                    }
                    text.append(getString(R.string.phone_permission))
                    haveItem = true
                }
            }
            text.append(getString(R.string.comma_please_grant_permissions))
            permissionTipDialog = CommonAlertDialogFragment.newInstance(getString(R.string.kindly_reminder),text.toString() ,
                null,
                null,
                null,
                getString(R.string.go_to_setting),
                null,
                {
                    // 15349: 从权限设置页返回时的请求码
                    if (PermissionTools.isPermissionPageSupported(this)) {
                        JumpPermissionManagement.jumpToPermissionPage(this, 15349)
                    } else {
                        JumpPermissionManagement.jumpToAppDetailSettings(this, 15349)
                    }
                }, false, false, false, false)
            permissionTipDialog?.show(supportFragmentManager, "permissionTipDialog")
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Returning from either settings page re-checks the stored permissions and event id, which
        // reopens the tip dialog if they are still denied.
        if (requestCode == 15349) {
            checkAndRequestPermission()
        }
    }


    /**
     * The block starts once the activity reaches CREATED and is cancelled when the lifecycle falls
     * below that state at destruction.
     */
    fun launchWhenCreated(block: suspend CoroutineScope.() -> Unit) {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                block()
            }
        }
    }

    /**
     * Restarted from scratch on every start and cancelled at each stop, so collectors in the block
     * resubscribe after each return to the foreground.
     */
    fun launchWhenStarted(block: suspend CoroutineScope.() -> Unit) {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                block()
            }
        }
    }

    /**
     * Cancelled at every pause and relaunched on each resume, so the block only runs while the
     * activity is in the foreground and interactive.
     */
    fun launchWhenResumed(block: suspend CoroutineScope.() -> Unit) {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                block()
            }
        }
    }

    /**
     * The reified cast targets a nullable type, so a null route result returns null, while a
     * non-null object of another type still throws.
     */
    private inline fun <reified F : Fragment> safeNavFragment(path: String?): F? {
      return  ARouter.getInstance().build(path).navigation() as F?
    }

    /**
     * Null or already added dialogs are ignored, so repeated calls never add a second instance.
     */
    fun addDialogFragmentToContent(dialogFragment: DialogFragment?, tag: String?) {
        if (dialogFragment == null || dialogFragment.isAdded) {
            return
        }
        if (!isFinishing && !isDestroyed) {
            try {
                supportFragmentManager.beginTransaction().apply {
                    add(dialogFragment, tag)
                    // Allowing state loss lets the add proceed after state is saved; a failing
                    // transaction is logged instead of thrown.
                    commitAllowingStateLoss()
                }
            } catch (e: Exception) {
                Timber.e(e, "添加 DialogFragment 失败")
            }
        } else {
            Timber.w("Activity 正在销毁，取消添加 DialogFragment")
        }
    }
}
