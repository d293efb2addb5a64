/*
 * Provides a base Fragment that wires view binding, an optional presenter, a shared paged list,
 * status-bar styling, runtime permission prompts, dialogs and route-based fragment navigation for
 * its subclasses. On view creation it finds the common swipe layout and list by id, builds the
 * presenter once, and then calls initViewsAndEvents. That method attaches the subclass adapter and
 * requests page 1. Later pages flow through the presenter's onRangeChanged into renderPagingData,
 * which advances mPagingNextPage. Permission handling keeps eventId and mCheckPermissions between
 * the request, the settings-page round trip and onCompletePermission.
 */
package com.mt.jxf.ui.base

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.CallSuper
import androidx.annotation.IdRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.sport.ui.utils.ToastUtils.showCustomToast
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welvarix.commonlibrary.permission.JumpPermissionManagement
import com.welvarix.commonlibrary.permission.PermissionTools
import com.welvarix.commonlibrary.utils.StatusBarUtils
import com.norvonor.sport.ui.ThemeManager
import com.mt.jxf.R
import com.mt.jxf.core.net.entity.FtpTips
import com.mt.jxf.core.net.entity.LimitBean
import com.mt.jxf.ui.common.dialog.CommonAlertDialogFragment
import com.mt.jxf.ui.utils.FragmentUtil
import com.mt.jxf.ui.utils.NetEaseCaptchaUtil
import com.mt.jxf.ui.utils.UiUtils
import com.mt.jxf.ui.utils.WebNavigator
import com.mt.jxf.ui.widget.LoadingDialog
import com.mt.jxf.ui.widget.LoginTipDialog
import com.mt.jxf.ui.widget.ToastPopView
import com.mt.jxf.utils.AppUtil
import com.mt.jxf.utils.GLogger
import com.netease.nis.captcha.CaptchaListener
import com.tbruyelle.rxpermissions2.RxPermissions
import com.umeng.analytics.MobclickAgent
import timber.log.Timber

/**
 * description: Fragment基类
 */
open class BaseFragment<P : IPresenter<*>, VB : ViewBinding> : Fragment() {

    /**
     * Set in onCreateView from onCreateViewBinding and cleared in onDestroyView, so it is non-null
     * only while a view built from a binding exists.
     */
    var binding: VB? = null
        private set
    /**
     * Stored by handlePermission and handed back unchanged to onCompletePermission once every
     * requested permission is granted.
     */
    private var eventId = 0
    @JvmField
    protected var mPresenter: P? = null
    @JvmField
    protected var mPagingNextPage = 1 //分页下一页页码

    @JvmField
    var mCommonPagingRv: RecyclerView? = null
    @JvmField
    protected var mCommonPagingAdapter: BaseQuickAdapter<Any, *>? = null

    /**
     * Looked up by the id common_swipe. Its refresh gesture calls onSwipeRefresh, and stopRefresh
     * clears its spinner.
     */
    @JvmField
    var mSwipeRefreshLayout: SwipeRefreshLayout? = null

    /**
     * Replaced on every onViewCreated. A non-null value makes onDestroyView call
     * NetEaseCaptchaUtil.destroyCaptcha, and renderCaptchaView uses it to show the captcha.
     */
    var mCaptchaListener: CaptchaListener? = null

    private var rxPermissions: RxPermissions? = null
    private var permissionTipDialog: CommonAlertDialogFragment? = null
    /**
     * Permissions from the latest handlePermission call. They are reused when the request is
     * repeated and when the denied list is built for the tip dialog.
     */
    private var mCheckPermissions: Array<out String> = arrayOf()

    /**
     * Chooses the status bar branch in onViewCreated. A value other than the two constants skips
     * both StatusBarUtils calls, but ThemeManager.updateStatusBar still runs.
     */
    open val statusBarType = STATUS_BAR_FILL //状态栏类型

    /**
     * Passed to setTranslucentForImageView only in the STATUS_BAR_FILL case.
     */
    open val offsetView: View? = null

    /**
     * When null or empty, onResume and onPause skip MobclickAgent page tracking.
     */
    open val umengPageName: String? = null

    /**
     * Zero means no empty view. Any other value is set on the adapter during setup and again when
     * a first page renders.
     */
    open val emptyViewId: Int = 0

    companion object {
        /**
         * Page size sent with every onRangeChanged call, both for the first load and for
         * load-more.
         */
        const val PAGE_SIZE = 20
        const val STATUS_BAR_TRANSPARENT = 1
        const val STATUS_BAR_FILL = 2
    }

    /**
     * Returning null makes onCreateView fall back to Fragment's default view creation, and binding
     * then stays null.
     */
    open fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup?): VB? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills ARouter-injected fields from the arguments before any view code reads them.
        ARouter.getInstance().inject(this)
        GLogger.i(">>>> <${javaClass.simpleName}> onCreate")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        GLogger.i(">>>> <${javaClass.simpleName}> onCreateView")
        // The binding is stored even when null, so a recreated view that supplies no binding
        // clears the old value.
        val viewBinding = onCreateViewBinding(inflater, container)
        binding = viewBinding
        if (viewBinding != null) {
            return viewBinding.root
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        GLogger.i(">>>> <${javaClass.simpleName}> onViewCreated")
        // Runs before the presenter and initViewsAndEvents so that both already see the list and
        // swipe layout fields.
        bindViews(view)
        when (statusBarType) {
            STATUS_BAR_TRANSPARENT -> activity?.let { StatusBarUtils.setTransparentForImageView(it, null) }
            STATUS_BAR_FILL -> activity?.let { StatusBarUtils.setTranslucentForImageView(it, 0, offsetView) }
        }
        activity?.let {
            ThemeManager.updateStatusBar(it)
        }
        // The presenter is created after the view is bound but before initViewsAndEvents, because
        // that method may send the first request through it. It is registered as an observer so
        // that it receives this fragment's lifecycle events. A recreated view keeps the presenter.
        mPresenter = mPresenter ?: generatePresenter()?.also { lifecycle.addObserver(it) }
        // Rebuilt on each view creation, unlike the presenter, which is kept.
        mCaptchaListener = generateCaptchaListener()
        initViewsAndEvents(savedInstanceState)
    }

    private fun bindViews(view: View) {
        mSwipeRefreshLayout = view.findViewById(R.id.common_swipe)
        mCommonPagingRv = view.findViewById(R.id.common_paging_rv)
        // The same color is passed twice, so the refresh spinner shows one color.
        mSwipeRefreshLayout?.setColorSchemeResources(R.color.color_0A84FF, R.color.color_0A84FF)
        mSwipeRefreshLayout?.setOnRefreshListener {
            onSwipeRefresh()
        }
    }

    open fun generatePresenter(): P? {
        return null
    }

    open fun generateCaptchaListener(): CaptchaListener? {
        return null
    }

    @CallSuper
    open fun initViewsAndEvents(savedInstanceState: Bundle?) {
        GLogger.i("BaseFragment", "Top Fragment: ${javaClass.simpleName}")
        mCommonPagingAdapter = getCommonPagingAdapter()
        mCommonPagingAdapter?.let {
            // The let block is inline, so this return leaves initViewsAndEvents entirely. With an
            // adapter but no list view, no setup and no first request happen.
            if (mCommonPagingRv == null) {
                return
            }
            it.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn)
            it.isAnimationFirstOnly = true
            // The footer is put in the loading state before the first page is requested.
            it.loadMoreModule?.loadMoreToLoading()
            // Load-more is wired only for paging types. Non-paging adapters still get the single
            // page 1 request below.
            if (isPagingType()) {
                it.loadMoreModule?.isEnableLoadMore = true
                it.loadMoreModule?.setOnLoadMoreListener {
                    mPresenter?.onRangeChanged(mPagingNextPage, PAGE_SIZE)
                }
            }
            mCommonPagingRv?.layoutManager = LinearLayoutManager(activity)
            mCommonPagingRv?.adapter = mCommonPagingAdapter
            if (emptyViewId != 0) {
                mCommonPagingAdapter?.setEmptyView(emptyViewId)
            }
            // Resetting to 1 here means a recreated view starts again from page 1 with a size of
            // 20.
            mPagingNextPage = 1
            mPresenter?.onRangeChanged(mPagingNextPage, PAGE_SIZE)
        }
    }

    open fun getCommonPagingAdapter(): BaseQuickAdapter<Any, *>? {
        return null
    }

    open fun isPagingType(): Boolean {
        return true
    }

    open fun onRenderPagingData() {

    }

    open fun refreshData() {

    }

    open fun showSettingDialog() {

    }

    /**
     * Returns the presenter's isRefreshing result, or false when there is no presenter.
     */
    open fun isAgent() = mPresenter?.isRefreshing() ?: false

    /**
     * 是否已登录，未登录时可弹出登录提示
     */
    fun isLoggedIn(isShowTipDialog: Boolean): Boolean {
        // Without a presenter the user counts as logged out, so the tip dialog can appear even
        // then.
        val loggedIn = mPresenter?.isLoggedIn() ?: false
        if (!loggedIn && isShowTipDialog) {
            renderLoginTipView(getString(R.string.login_tips), false)
        }
        return loggedIn
    }

    fun getPostcard(path: String?): Postcard {
        return ARouter.getInstance().build(path)
    }

    fun navigateToPath(path: String?) {
        getPostcard(path).navigation()
    }

    override fun onResume() {
        super.onResume()
        GLogger.i(">>>> <${javaClass.simpleName}> onResume")
        // Paired with onPageEnd in onPause under the same non-empty check, so the start and end
        // calls stay balanced.
        if (!TextUtils.isEmpty(umengPageName)) {
            MobclickAgent.onPageStart(umengPageName)
        }
    }

    override fun onPause() {
        super.onPause()
        GLogger.i(">>>> <${javaClass.simpleName}> onPause")
        // Clears the refresh spinner and the loading dialog so neither is left showing after the
        // fragment pauses.
        stopRefresh()
        hideLoading()
        if (!TextUtils.isEmpty(umengPageName)) {
            MobclickAgent.onPageEnd(umengPageName)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        GLogger.i(">>>> <${javaClass.simpleName}> onDestroyView")
        binding = null
        if (mCaptchaListener != null) {
            NetEaseCaptchaUtil.destroyCaptcha()
        }
        // Called on every view destruction, whether or not this fragment showed the login tip.
        LoginTipDialog.destroy()
    }

    fun stopRefresh() {
        mSwipeRefreshLayout?.isRefreshing = false
    }

    /**
     * 处理申请权限
     *
     * @param eventId
     * @param checkPermissions
     */
    fun handlePermission(eventId: Int, vararg checkPermissions: String) {
        // The state is saved before the posted check runs, because checkAndRequestPermission and
        // the settings round trip read these fields later.
        this.eventId = eventId
        mCheckPermissions = checkPermissions
        rxPermissions = RxPermissions(this@BaseFragment)
        // A Handler with no Looper argument binds to the current thread's looper. The check
        // therefore runs as a later message instead of inside this call.
        val handler = Handler()
        handler.post { checkAndRequestPermission() }
    }

    open fun onCompletePermission(eventId: Int) {

    }

    /**
     * 权限检测并申请
     */
    @SuppressLint("AutoDispose", "CheckResult")
    private fun checkAndRequestPermission() {
        // Any of these states stops the request, including a saved child fragment manager, since
        // the outcome may need to add the tip dialog there.
        if (!isAdded || isDetached || isRemoving || childFragmentManager.isStateSaved) {
            Timber.w("Fragment 状态异常，取消权限请求: isAdded=$isAdded, isDetached=$isDetached, isRemoving=$isRemoving, isStateSaved=${childFragmentManager.isStateSaved}")
            return
        }

        // requestEachCombined emits one merged result for all permissions. It is granted only if
        // all are granted, and it asks for a rationale if any denied one can still be asked.
        rxPermissions?.requestEachCombined(*mCheckPermissions)?.subscribe { permission ->
            // 回调时再次检查 Fragment 状态
            if (!isAdded || isDetached || isRemoving || childFragmentManager.isStateSaved) {
                Timber.w("权限请求回调时 Fragment 状态异常，忽略回调: isAdded=$isAdded, isDetached=$isDetached, isRemoving=$isRemoving, isStateSaved=${childFragmentManager.isStateSaved}")
                return@subscribe
            }

            if (permission.granted) {
                // Dismisses the settings tip left from an earlier refusal, for example after the
                // user returns from the settings page.
                if (permissionTipDialog != null && permissionTipDialog!!.isShowing()) {
                    permissionTipDialog?.dismissAllowingStateLoss()
                }
                onCompletePermission(eventId)
            } else if (permission.shouldShowRequestPermissionRationale) {
                // Asks again straight away. The cycle repeats until all are granted or one is
                // permanently refused.
                checkAndRequestPermission()
            } else {
                //被设置为不在提示申请，需要前往设置界面
                val application = AppUtil.getAppContext()
                // Only the permissions still denied are passed on to build the dialog text.
                showPermissionTipDialog(PermissionTools.getDeniedPermissions(application, *mCheckPermissions))
            }
        }
    }

    /**
     * 显示权限提示弹窗
     */
    private fun showPermissionTipDialog(result: Array<String>?) {
        // A null or empty denied list shows no dialog at all.
        if (result != null && result.isNotEmpty()) {
            val builder = StringBuilder(getString(R.string.qybet_needs))
            val and = getString(R.string.and)
            // Adds the separator before every recognized permission except the first. Storage and
            // camera give needs + storage + and + camera + the closing phrase, and other
            // permissions add no text.
            var addAndPrefix = false
            for (permission in result) {
                if (Manifest.permission.WRITE_EXTERNAL_STORAGE == permission) {
                    if (addAndPrefix) {
                        builder.append(and)
                    }
                    builder.append(getString(R.string.storage_permission))
                    addAndPrefix = true
                } else if (Manifest.permission.CAMERA == permission) {
                    if (addAndPrefix) {
                        builder.append(and)
                    }
                    builder.append(getString(R.string.camera_permission))
                    addAndPrefix = true
                } else if (Manifest.permission.READ_PHONE_STATE == permission) {
                    if (addAndPrefix) {
                        builder.append(and)
                    }
                    builder.append(getString(R.string.phone_permission))
                    addAndPrefix = true
                }
            }
            builder.append(getString(R.string.comma_please_grant_permissions))
            permissionTipDialog =
                CommonAlertDialogFragment.newInstance(
                    getString(R.string.kindly_reminder),
                    builder.toString(),
                    null,
                    null,
                    null,
                    getString(R.string.go_to_setting),
                    null,
                    {
                        // Falls back to the app detail settings when the permission page is not
                        // supported.
                        if (!PermissionTools.isPermissionPageSupported(
                                AppUtil.getAppContext()
                            )
                        ) {
                            // This request code matches the check in onActivityResult, so
                            // returning from settings runs the permission check again.
                            JumpPermissionManagement.jumpToAppDetailSettings(this@BaseFragment, 15349)
                        } else {
                            JumpPermissionManagement.jumpToPermissionPage(this@BaseFragment, 15349)
                        }
                    },
                    false,
                    false,
                    false,
                    false
                )
            // Added through the child fragment manager with state loss allowed, under this tag.
            addDialogFragmentToContent(permissionTipDialog, "permissionTipDialog")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returning from settings repeats the whole check. If the permissions are now granted, the
        // tip dialog closes and onCompletePermission runs.
        if (requestCode == 15349) {
            checkAndRequestPermission()
        }
    }

    //*************************** 通用视图 ****************************/

    /**
     * 通用列表下拉刷新回调
     */
    open fun onSwipeRefresh() {
        // Does nothing when there is no presenter, and the spinner then stays until stopRefresh is
        // called.
        mPresenter?.let {
            // Without a list view or a load-more module, the presenter's loadData is called
            // instead of a paged request.
            if (mCommonPagingRv == null || mCommonPagingAdapter?.loadMoreModule == null) {
                it.loadData()
                return
            }
            mPagingNextPage = 1
            it.onRangeChanged(mPagingNextPage, PAGE_SIZE)
        }
    }

    //*************************** 通用视图 ****************************/

    //渲染分页列表数据
    fun renderPagingData(isFirstPage: Boolean, hasMoreData: Boolean, data: List<Any>?) {
        // Restores the empty view on a first page, so an empty first page shows it again.
        if (isFirstPage && emptyViewId != 0) {
            mCommonPagingAdapter?.setEmptyView(emptyViewId)
        }
        // Advances even when data is empty or null. For example, rendering page 3 sets the next
        // request to page 4.
        mPagingNextPage++
        val targetData = data ?: ArrayList()
        if (isFirstPage) {
            mCommonPagingAdapter?.setList(targetData)
        } else {
            // Later pages are appended straight into the adapter's list, followed by a full
            // refresh instead of a ranged insert.
            mCommonPagingAdapter?.data?.addAll(targetData)
            mCommonPagingAdapter?.notifyDataSetChanged()
        }
        // With no more data the footer shows its end state and stops further load-more calls.
        if (!hasMoreData) {
            mCommonPagingAdapter?.loadMoreModule?.loadMoreEnd()
        } else {
            mCommonPagingAdapter?.loadMoreModule?.loadMoreComplete()
        }
        onRenderPagingData()
    }

    //结束加载更多
    fun loadMoreFail() {
        mCommonPagingAdapter?.loadMoreModule?.loadMoreFail()
    }

    //显示错误信息
    open fun showErrorMsg(msg: String?) {
        showShortMsg(msg)
    }

    open fun finishView() {
        finish()
    }

    //显示错误信息
    fun showErrorMsg(msgId: Int) {
        showShortMsg(msgId)
    }

    /**
     * 渲染显示限制弹窗
     *
     * @param statusCode
     * @param limitBean
     */
    fun renderServerLimitView(statusCode: String?, limitBean: LimitBean?) {
        getPostcard("/main/forbidden")
            .withString("statusCode", statusCode)
            .withSerializable("limitBean", limitBean)
            .navigation()
    }

    @JvmOverloads
    fun renderWebUrl(
        openType: String?,
        openUrl: String?,
        title: String? = null,
        isGame: Boolean = false
    ) {
        activity?.let {
            WebNavigator.openUrl(it, openType, openUrl, title, isGame)
        }
    }

    /**
     * 弹登录信息
     */
    fun renderLoginTipView(message: String?, isAgentKickOffline: Boolean) {
        // An empty or null message falls back to the default login tip text.
        LoginTipDialog.getInstance(activity).showDialog(if (TextUtils.isEmpty(message)) getString(
            R.string.login_tips
        ) else message, isAgentKickOffline)
    }

    /**
     * 显示简易信息的Toast
     */
    fun showMessage(msg: String?) {
        showShortMsg(msg)
    }

    /**
     * 显示简易信息的Toast
     *
     * @param msgId
     */
    fun showMessage(msgId: Int) {
        showShortMsg(msgId)
    }

    fun showShortMsg(msgId: Int) {
        context?.showCustomToast(getString(msgId))
    }

    fun showShortMsg(msg: String?) {
        // A null message shows no toast. An empty string is still passed on.
        if (msg != null) {
            context?.showCustomToast(msg)
        }
    }

    fun showLongMsg(msgId: Int) {
        context?.showCustomToast(getString(msgId), Toast.LENGTH_LONG)
    }

    fun showLongMsg(msg: String?) {
        if (msg != null) {
            context?.showCustomToast(msg, Toast.LENGTH_LONG)
        }
    }

    fun showToastPop(
        toastType: Int,
        @ToastPopView.BackgroundType backgroundType: Int,
        msg: String?
    ) {
        ToastPopView.show(context, toastType, backgroundType, msg)
    }

    fun showBetLoading() {
        // Skipped when the fragment has no activity or the activity is destroyed.
        if (activity == null || activity!!.isDestroyed) return
        LoadingDialog.getInstance(activity!!).display()
    }

    open fun finish() {
        activity?.finish()
    }

    fun replaceContentFragment(path: String?, isAddToBack: Boolean) {
        replaceContentFragment(path, isAddToBack, android.R.id.content)
    }

    fun replaceContentFragment(path: String?, isAddToBack: Boolean, containerViewId: Int) {
        // A null fragmentManager, as when the fragment is detached, makes this a no-op.
        fragmentManager?.let {
            // 路由目标必须是 Fragment，否则抛出异常
            getPostcard(path).navigation() as Fragment
            val transaction = it.beginTransaction()?.replace(
                containerViewId,
                getPostcard(path).navigation() as Fragment
            )
            // Adding to the back stack lets back navigation restore the fragment that was
            // replaced.
            if (isAddToBack) {
                transaction?.addToBackStack(null)
            }
            // Uses commit, not commitAllowingStateLoss, so calling this after the host state is
            // saved throws an exception.
            transaction?.commit()
        }
    }

    fun replaceContentFragment(fragment: Fragment?, isAddToBack: Boolean) {
        replaceContentFragment(fragment, isAddToBack, android.R.id.content)
    }

    fun replaceContentFragment(fragment: Fragment?, isAddToBack: Boolean, containerViewId: Int) {
        fragmentManager?.let {
            fragment?.let { tmpFragment ->
                val transaction = it.beginTransaction()?.replace(
                    containerViewId,
                    tmpFragment
                )
                if (isAddToBack) {
                    transaction?.addToBackStack(null)
                }
                transaction?.commit()
            }
        }
    }

    fun addDialogFragmentToContent(dialogFragment: DialogFragment?, tag: String?) {
        dialogFragment?.let {
            // Skips a dialog that is already added. Failures during the add are swallowed and are
            // printed only in debug builds.
            if (!it.isAdded) {
                try {
                    childFragmentManager.beginTransaction().apply {
                        add(it, tag)
                        commitAllowingStateLoss()
                    }
                } catch (e: Exception) {
                    if (AppUtil.isDebugBuild()) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    fun addDialogFragmentToContent(dialogFragmentPath: String?, tag: String?) {
        // This path variant has no try block, so a route that is not a DialogFragment throws a
        // cast exception.
        val dialogFragment = getPostcard(dialogFragmentPath).navigation() as DialogFragment
        if (dialogFragment.isAdded) return
        childFragmentManager.beginTransaction().apply {
            add(dialogFragment, tag)
            commitAllowingStateLoss()
        }
    }

    fun addDialogFragmentToContent(
        fragmentManager: FragmentManager,
        dialogFragment: DialogFragment?,
        tag: String?
    ) {
        dialogFragment?.let {
            if (!it.isAdded) {
                // Uses the caller's manager instead of childFragmentManager, with the same
                // already-added check.
                val transaction = fragmentManager.beginTransaction()
                transaction.add(it, tag)
                transaction.commitAllowingStateLoss()
            }
        }
    }

    open fun addFragmentToContent(fragment: Fragment?, tag: String?) {
        val fm = fragmentManager
        // Does nothing when detached, when the fragment is null, or when it is already added.
        if (fm != null && fragment != null && !fragment.isAdded) {
            FragmentUtil.switchFragment(fm, this, fragment, android.R.id.content, tag)
        }
    }

    fun addFragmentToContent(fragment: Fragment?, resourceId: Int) {
        val fm = fragmentManager
        if (fm != null && fragment != null && !fragment.isAdded) {
            FragmentUtil.switchFragment(fm, this, fragment, resourceId, null)
        }
    }

    fun addFragmentToContent(fragmentPath: String?, tag: String?) {
        // The cast throws if the route does not resolve to a Fragment.
        val fragment = getPostcard(fragmentPath).navigation() as Fragment
        val fm = fragmentManager
        if (fm != null && !fragment.isAdded) {
            val targetFragment = getPostcard(fragmentPath).navigation() as Fragment
            FragmentUtil.switchFragment(fm, this, targetFragment, android.R.id.content, tag)
        }
    }

    fun addFragmentToContent(fragmentPath: String?, resourceId: Int) {
        // Same as the tag variant, but the fragment goes into the given container id with no tag.
        val fragment = getPostcard(fragmentPath).navigation() as Fragment
        val fm = fragmentManager
        if (fm != null && !fragment.isAdded) {
            val targetFragment = getPostcard(fragmentPath).navigation() as Fragment
            FragmentUtil.switchFragment(fm, this, targetFragment, resourceId, null)
        }
    }

    fun renderFtpTips(
        ftpTips: FtpTips?,
        @IdRes tipsTextView: Int
    ) {
        UiUtils.showFtpTips(ftpTips, activity, tipsTextView)
    }

    fun renderAccountWasFrozenView(message: String?, jumpUrl: String?) {
        // The message falls back to an empty string, and the click lambda opens the customer
        // service center route.
        addDialogFragmentToContent(
            CommonAlertDialogFragment.newInstance(
                getString(R.string.your_account_was_frozen),
                message ?: "",
                R.mipmap.ic_login_locked,
                null,
                getString(R.string.to_thaw),
                getString(R.string.confirm),
                {
                    navigateToPath("/customerService/customerServiceCenter")
                }
            ),
            null
        )
    }

    /**
     * onRightClick opens the customer service center route. The dialog is added with a null tag.
     */
    fun renderAccountWasBannedView(message: String?) {
        addDialogFragmentToContent(
            CommonAlertDialogFragment.newInstance(
                getString(R.string.account_was_banned),
                message ?: "",
                R.mipmap.icon_common_tip_failure,
                null,
                getString(R.string.cancel),
                getString(R.string.contact_customer_service),
                onRightClick = {
                    navigateToPath("/customerService/customerServiceCenter")
                }
            ),
            null
        )
    }

    fun renderCaptchaView() {
        // Does nothing when generateCaptchaListener returned null.
        mCaptchaListener?.let { NetEaseCaptchaUtil.showCaptcha(it, activity) }
    }

    /**
     * Wrapped in try, unlike showBetLoading, so a failure to display the loading dialog is printed
     * instead of thrown.
     */
    fun showLoading() {
        try {
            if (activity == null || activity!!.isDestroyed) return
            LoadingDialog.getInstance(activity!!).display()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun hideLoading() {
        // Uses the same activity guard as showLoading, so this call does nothing when there is no
        // activity.
        if (activity == null || activity!!.isDestroyed) return
        LoadingDialog.getInstance(activity!!).disappear()
    }
}
