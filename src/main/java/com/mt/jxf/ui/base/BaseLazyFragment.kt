/*
 * Provides a base fragment that postpones its content setup until three things hold: the host
 * activity is created, the fragment is visible and a load is still pending. It then sets up status
 * bar styling, an optional presenter observing the fragment lifecycle and an optional paged list.
 * Visibility arrives through setUserVisibleHint or onHiddenChanged and activity readiness through
 * onActivityCreated; each of these calls tryLazyLoad, which runs initContent and clears
 * pendingLoad until onDestroyView sets it again. The list is driven by pageIndex: initContent and
 * refreshData ask the presenter for page 1, load-more asks for the current page, and
 * renderPagingData shows the result and advances pageIndex. It also offers permission requests
 * with a settings-page fallback, ARouter navigation for fragments, dialogs and pages, loading and
 * toast helpers, and account-state dialogs.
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
import com.norvonor.sport.ui.ThemeManager
import com.norvonor.sport.ui.utils.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welvarix.commonlibrary.permission.JumpPermissionManagement
import com.welvarix.commonlibrary.permission.PermissionTools
import com.welvarix.commonlibrary.utils.StatusBarUtils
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
 * 带有懒加载能力的基类
 */
open class BaseLazyFragment<P : IPresenter<*>, VB : ViewBinding> : Fragment() {

    /**
     * 持有的Presenter，可以为null
     *
     * @see generatePresenter
     */
    @JvmField
    var presenter: P? = null

    /**
     * Set from onCreateViewBinding in onCreateView and cleared in onDestroyView, so it is non-null
     * only while the view exists; only this class can assign it.
     */
    var binding: VB? = null
        private set

    /**
     * Found by the id common_swipe in onViewCreated; stays null when the layout lacks that id, and
     * every use goes through a null-safe call.
     */
    @JvmField
    var swipeRefreshLayout: SwipeRefreshLayout? = null

    /**
     * Found by the id common_paging_rv in onViewCreated, which runs before onActivityCreated, so
     * it is already set when initContent decides whether to wire the paged list.
     */
    @JvmField
    var recyclerView: RecyclerView? = null

    /** 标记fragment是否为显示状态 */
    private var visible = false

    /** 标记宿主Activity是否创建完成 */
    private var activityCreated = false

    /** 标记是否第一次运行onResume */
    private var firstResume = true

    /** 标记是否还未执行懒加载 */
    @JvmField
    var pendingLoad = true

    /**
     * Replaced with createAdapter() on every initContent run; the paging setup only happens when
     * both this and recyclerView are non-null.
     */
    @JvmField
    var adapter: BaseQuickAdapter<Any, *>? = null

    /**
     * Next page to request. It is reset to 1 before each first-page request and raised by one in
     * renderPagingData, so after page 1 is shown it is 2 and load-more asks for page 2.
     */
    @JvmField
    var pageIndex = 1

    /**
     * Overwritten by createAdapter's neighbour createCaptchaListener() inside initContent, so a
     * listener passed to setCaptchaListener earlier than that is replaced.
     */
    private var captchaListener: CaptchaListener? = null

    /** 第一次运行onResume的时候调用 */
    open fun onFirstResume() {}

    /** 在fragment中加载真实可见的数据 */
    @CallSuper
    open fun initContent(savedInstanceState: Bundle?) {
        // Logs the concrete subclass name each time content is initialised, including again after
        // the view is recreated.
        GLogger.i(
            "BaseLazyFragment",
            "Top Fragment: ${this@BaseLazyFragment.javaClass.simpleName}"
        )

        // Any value other than the two companion constants skips both status bar calls.
        when (getStatusBarType()) {
            STATUS_BAR_PLAIN -> {
                activity?.let { StatusBarUtils.setTransparentForImageView(it, null) }
            }

            STATUS_BAR_WITH_VIEW -> {
                activity?.let { StatusBarUtils.setTranslucentForImageView(it, 0, getStatusBarView()) }
            }
        }

        if (activity != null) {
            ThemeManager.updateStatusBar(requireActivity())
        }

        // The presenter is generated only when none exists yet, so later initContent runs after a
        // view recreation keep the same instance and do not add it as an observer a second time.
        presenter = presenter ?: generatePresenter()?.also {
            lifecycle.addObserver(it)
        }

        // createCaptchaListener returns null here and is not open, so after this line the listener
        // stays null until setCaptchaListener is called.
        captchaListener = createCaptchaListener()

        adapter = createAdapter()

        if (adapter != null && recyclerView != null) {
            // Items animate with a scale-in effect only the first time each position appears, not
            // when scrolled back into view.
            adapter?.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn)
            adapter?.isAnimationFirstOnly = true

            adapter?.loadMoreModule?.loadMoreToLoading()
            // When a subclass returns false, no load-more listener is set, so only the first-page
            // request below and refreshData fetch data.
            if (isLoadMoreEnabled()) {
                adapter?.loadMoreModule?.isEnableLoadMore = true
                adapter?.loadMoreModule?.setOnLoadMoreListener {
                    // Reads pageIndex when load-more fires, so the page number comes from the last
                    // renderPagingData call, not from the value at wiring time.
                    presenter?.onRangeChanged(
                        pageIndex,
                        PAGE_SIZE
                    )
                }
            }
            // A new vertical LinearLayoutManager is attached on every run, replacing any earlier
            // one on the same view.
            recyclerView?.layoutManager = LinearLayoutManager(activity)
            recyclerView?.adapter = adapter
            // A layout id of 0 means no empty view; the same check is repeated in renderPagingData
            // for each first page.
            if (getEmptyViewLayoutId() != 0) {
                adapter?.setEmptyView(getEmptyViewLayoutId())
            }
            // Resetting before the request ensures the first render after setup starts from page 1
            // even if the fragment had paged further before its view was destroyed.
            pageIndex = 1
            presenter?.onRangeChanged(pageIndex, PAGE_SIZE)
        }
    }

    /**
     * Called from onViewCreated; both views are optional, so a layout without these ids still
     * works with the rest of the class.
     */
    private fun initViews(view: View) {
        swipeRefreshLayout = view.findViewById(R.id.common_swipe)
        recyclerView = view.findViewById(R.id.common_paging_rv)
        swipeRefreshLayout?.setColorSchemeResources(
            R.color.color_0A84FF,
            R.color.color_0A84FF
        )
        // A pull-to-refresh gesture goes through refreshData, which subclasses may override.
        swipeRefreshLayout?.setOnRefreshListener {
            refreshData()
        }
    }

    /**
     * Reports false when there is no presenter.
     */
    open fun isLoading() = presenter?.isRefreshing ?: false

    /**
     * 设置是否支持上拉加载更多,默认支持，子类如果不支持，请重写此方法
     */
    open fun isLoadMoreEnabled(): Boolean {
        return true
    }

    /**
     * 懒加载数据，只在第一次真正可见时才加载数据
     */
    fun lazyLoadIfReady() {
        // All three flags must be true. visible only turns true through setUserVisibleHint(true)
        // or onHiddenChanged(false), so a fragment for which neither is called never reaches
        // initContent from here.
        if (activityCreated && visible && pendingLoad) {
            initContent(null)
            // Cleared after initContent returns, so a second trigger during the same view lifetime
            // does nothing.
            pendingLoad = false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // When no binding is produced, the fallback below is the plain Fragment behaviour; because
        // this class uses the no-argument Fragment constructor, that fallback returns null and the
        // fragment has no view.
        binding = onCreateViewBinding(inflater, container)
        return binding?.root ?: return super.onCreateView(
            inflater,
            container,
            savedInstanceState
        )
    }

    /**
     * Subclasses return their inflated binding here; its root becomes the fragment view.
     */
    open fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup?): VB? {
        return null
    }

    /**
     * Defaults to the translucent style with getStatusBarView() as the view the status bar offset
     * applies to.
     */
    open fun getStatusBarType(): Int {
        return STATUS_BAR_WITH_VIEW
    }

    open fun getStatusBarView(): View? {
        return null
    }

    /**
     * A null or empty name turns off page-start and page-end analytics in onResume and onPause.
     */
    open fun getPageName(): String? {
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
    }

    fun createCaptchaListener(): CaptchaListener? {
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // A recreated view needs its list wired again by initContent.
        pendingLoad = true
        // The captcha is only torn down when a listener was set, matching startCaptchaVerify,
        // which only shows it with a listener.
        if (captchaListener != null) {
            NetEaseCaptchaUtil.destroyCaptcha()
        }

        LoginTipDialog.destroy()
    }

    /**
     * Runs again each time the view is recreated, so together with pendingLoad reset in
     * onDestroyView it brings initContent back for the new view if visible is still true.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activityCreated = true
        tryLazyLoad()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ARouter fills the fields annotated for injection from the fragment arguments before any
        // view or content setup.
        ARouter.getInstance().inject(this)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Reads the hint back from the framework after super has stored it.
        if (userVisibleHint) {
            visible = true
            tryLazyLoad()
        } else {
            visible = false
            onInvisible()
        }
    }

    /**
     * Called whenever the fragment becomes hidden or not visible to the user; it is not open, so
     * it has no effect beyond the call.
     */
    fun onInvisible() {}

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            visible = true
            tryLazyLoad()
        } else {
            visible = false
            onInvisible()
        }
    }

    override fun onPause() {
        super.onPause()
        // Any pull-to-refresh spinner and loading dialog are cleared whenever the fragment pauses,
        // so they do not stay on screen for another page.
        stopRefresh()
        hideLoading()
        if (!TextUtils.isEmpty(getPageName())) {
            // Pairs with onPageStart in onResume under the same non-empty page-name check.
            MobclickAgent.onPageEnd(getPageName())
        }
    }

    override fun onResume() {
        super.onResume()
        if (!TextUtils.isEmpty(getPageName())) {
            MobclickAgent.onPageStart(getPageName())
        }
        // firstResume is never reset, so onFirstResume runs once per fragment instance, not once
        // per view.
        if (firstResume) {
            firstResume = false
            onFirstResume()
        }
    }

    /**
     * 生成和绑定presenter，让你有机会选择是否使用Presenter类，
     * 如果使用，则必须子类进行初始化和生成
     *
     * @return IPresenter子类实例
     */
    open fun generatePresenter(): P? = null

    /**
     * 生成和绑定adapter
     */
    open fun createAdapter(): BaseQuickAdapter<Any, *>? {
        return null
    }

    /**
     * Does nothing without a presenter. With a list view it restarts paging at page 1; without one
     * it asks for a full reload instead.
     */
    open fun refreshData() {
        if (presenter != null) {
            if (recyclerView != null) {
                pageIndex = 1
                presenter?.onRangeChanged(pageIndex, PAGE_SIZE)
            } else {
                presenter?.loadData()
            }
        }
    }

    /**
     * 渲染分页数据，并更新加载更多的状态
     */
    fun renderPagingData(
        isFirstPage: Boolean,
        hasMoreData: Boolean,
        data: List<Any>?
    ) {
        // isFirstPage is decided by the presenter; it selects both the empty view reset and
        // replace-versus-append below.
        if (isFirstPage && getEmptyViewLayoutId() != 0) {
            adapter?.setEmptyView(getEmptyViewLayoutId())
        }
        // Raised even when the page is empty, so the next load-more always asks for the page after
        // the one just shown.
        pageIndex += 1
        // A null page is treated as an empty list, so a first page of null clears the list.
        val newData = data ?: listOf()
        if (isFirstPage) {
            adapter?.setList(newData)
        } else {
            // Appends straight into the adapter data and then refreshes every row.
            adapter?.data?.addAll(newData)
            adapter?.notifyDataSetChanged()
        }
        // With more data the footer returns to its ready state for the next load-more; without,
        // loadMoreEnd marks paging as finished.
        if (hasMoreData) {
            adapter?.loadMoreModule?.loadMoreComplete()
        } else {
            adapter?.loadMoreModule?.loadMoreEnd()
        }
    }

    open fun getEmptyViewLayoutId(): Int {
        return 0
    }

    /**
     * 上拉加载出错
     */
    fun loadMoreFail() {
        // pageIndex is not raised here, because only renderPagingData raises it, so the next
        // load-more asks for the same page again.
        adapter?.loadMoreModule?.loadMoreFail()
    }

    fun stopRefresh() {
        swipeRefreshLayout?.isRefreshing = false
    }

    fun hideLoading() {
        activity?.let {
            LoadingDialog.getInstance(it).disappear()
        }
    }

    /**
     * 根据有权限请求，进行权限申请和授权结果处理
     *
     * @param eventId 本次权限请求的事件标识
     * @param checkPermissions 需要申请的权限
     */
    fun usePermissionRequest(eventId: Int, vararg checkPermissions: String) {
        // The event id is stored; the permissions are kept in permissionArray so that
        // requestPermissions can re-run them after a return from the settings page.
        permissionEventId = eventId
        permissionArray = checkPermissions
        rxPermissions = RxPermissions(this)
        // The request runs in a later message on the calling thread's looper, so the state checks
        // in requestPermissions see the fragment as it is at that time.
        Handler().post {
            requestPermissions()
        }
    }

    fun openFragmentInContainer(target: String?, layoutId: Int) {
        val fm: FragmentManager = parentFragmentManager
        val fragment = buildPostcard(target)
            .navigation() as Fragment
        // The route must resolve to a Fragment; a missing or non-fragment route makes the cast
        // throw.
        FragmentUtil.switchFragment(fm, this, fragment, layoutId, null)
    }

    @SuppressLint("AutoDispose", "CheckResult")
    private fun requestPermissions() {
        // Skips the request when the fragment is detached, being removed or has saved its state.
        if (!isAdded || isDetached || isRemoving || childFragmentManager.isStateSaved) {
            Timber.w("Fragment 状态异常，取消权限请求: isAdded=$isAdded, isDetached=$isDetached, isRemoving=$isRemoving, isStateSaved=${childFragmentManager.isStateSaved}")
            return
        }
        // requestEachCombined emits one combined result: granted only if all requested permissions
        // are granted.
        rxPermissions?.requestEachCombined(
            *permissionArray
        )?.subscribe {
            // The same state check is repeated in the callback because the result can arrive after
            // the fragment's state has changed.
            if (!isAdded || isDetached || isRemoving || childFragmentManager.isStateSaved) {
                Timber.w("权限请求回调时 Fragment 状态异常，忽略回调: isAdded=$isAdded, isDetached=$isDetached, isRemoving=$isRemoving, isStateSaved=${childFragmentManager.isStateSaved}")
                return@subscribe
            }
            when {
                it.granted -> {
                    // When all permissions are finally granted, such as after a return from
                    // settings, the tip dialog left open is dismissed.
                    alertDialog?.let { dialog ->
                        if (dialog.isShowing()) {
                            dialog.dismissAllowingStateLoss()
                        }
                    }
                }

                it.shouldShowRequestPermissionRationale -> {
                    // At least one permission was denied without "never ask again", so the system
                    // prompt is shown again right away; this repeats until all are granted or one
                    // is permanently denied.
                    requestPermissions()
                }

                else -> {
                    // Reached when a permission is permanently denied; only the permissions still
                    // denied are named in the tip.
                    showPermissionTip(
                        PermissionTools.getDeniedPermissions(
                            AppUtil.getAppContext(),
                            *permissionArray
                        )
                    )
                }
            }
        }
    }

    @SuppressLint("AutoDispose")
    fun onCompletePermission(eventId: Int) {}

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // 从系统设置页返回后重新请求权限
        if (requestCode == 15349) {
            // 15349 is the request code the tip dialog passes to both settings jumps, so returning
            // from settings re-runs the last permission set.
            requestPermissions()
        }
    }

    private fun showPermissionTip(permissions: Array<String>?) {
        // With nothing denied, no dialog is built.
        if (permissions.isNullOrEmpty()) return

        // 构建权限提示消息
        val mentionGuidance = StringBuilder(getString(R.string.qybet_needs))
        val conjunction = getString(R.string.and)
        var isNeedMention = false

        // Only storage, camera and phone-state permissions get a name; others add nothing.
        // Example: denied camera and phone state give needs, camera, and, phone, then the closing
        // text. With only other permissions, the message has no names.
        permissions.forEach { permission ->
            when (permission) {
                Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                    if (isNeedMention) mentionGuidance.append(conjunction)
                    mentionGuidance.append(getString(R.string.storage_permission))
                    isNeedMention = true
                }

                Manifest.permission.CAMERA -> {
                    if (isNeedMention) mentionGuidance.append(conjunction)
                    mentionGuidance.append(getString(R.string.camera_permission))
                    isNeedMention = true
                }

                Manifest.permission.READ_PHONE_STATE -> {
                    if (isNeedMention) mentionGuidance.append(conjunction)
                    mentionGuidance.append(getString(R.string.phone_permission))
                    isNeedMention = true
                }
            }
        }

        val message =
            mentionGuidance.append(getString(R.string.comma_please_grant_permissions)).toString()

        // Kept in alertDialog so a later granted result can dismiss it; cancelable is false, so
        // the settings button is the way out offered here.
        alertDialog = CommonAlertDialogFragment.newInstance(
            title = getString(R.string.kindly_reminder),
            message = message,
            rightButton = getString(R.string.go_to_setting),
            onRightClick = {
                // 跳转系统设置页面
                if (PermissionTools.isPermissionPageSupported(AppUtil.getAppContext())) {
                    JumpPermissionManagement.jumpToPermissionPage(this, 15349)
                } else {
                    JumpPermissionManagement.jumpToAppDetailSettings(this, 15349)
                }
            },
            cancelable = false
        )
        // Added through the child fragment manager with state loss allowed.
        alertDialog?.let { showDialog2(it, "permissionTipDialog") }
    }

    /**
     * 隐藏页面
     */
    fun hideFragment(fragment: Fragment?, layoutId: Int) {
        // A null fragment does nothing. Plain commit() throws IllegalStateException if the parent
        // manager has already saved its state.
        fragment?.let {
            val fm: FragmentManager = parentFragmentManager
            fm.beginTransaction().hide(it).commit()
        }
    }

    fun showFragment(fragment: Fragment?, layoutId: Int) {
        fragment?.let {
            val fm: FragmentManager = parentFragmentManager
            fm.beginTransaction().show(it).commit()
        }
    }

    /**
     * 添加页面
     */
    fun addFragment(fragment: Fragment?, layoutId: Int) {
        if (fragment != null) {
            // A fragment already added is left as it is; otherwise it is added to the container
            // and shown in one transaction.
            if (!fragment.isAdded) {
                parentFragmentManager.beginTransaction().add(layoutId, fragment)
                    .show(fragment)
                    .commit()
            }
        }
    }

    fun addFragmentByPath(target: String?, layoutId: Int) {
        // ARouter returns a fragment instance for the route; a route that resolves to nothing or
        // to a non-fragment makes the cast throw.
        val fragment = buildPostcard(target).navigation() as Fragment
        if (!fragment.isAdded) {
            parentFragmentManager.beginTransaction().add(layoutId, fragment)
                .show(fragment)
                .commit()
        }
    }

    /**
     * The current fragment and the activity content container are passed to
     * FragmentUtil.switchFragment together with the caller's tag.
     */
    fun switchContentFragment(fragment: Fragment?, tag: String?) {
        FragmentUtil.switchFragment(
            parentFragmentManager,
            this@BaseLazyFragment,
            fragment,
            android.R.id.content,
            tag
        )
    }

    fun replaceContentFragment(fragment: Fragment?, isAddToBack: Boolean) {
        val fragmentManager = parentFragmentManager.beginTransaction()
        // A null fragment returns before anything is committed.
        if (fragment == null) {
            return
        }
        val transaction = fragmentManager.replace(
            android.R.id.content,
            fragment
        )
        // With back stack entry, pressing back undoes the replacement; without it, the replaced
        // fragment is gone.
        if (isAddToBack) {
            transaction.addToBackStack(null)
        }
        transaction.commit()
    }

    /**
     * 替换页面
     */
    fun replaceInContainer(fragment: Fragment?, isAddToBack: Boolean, layoutId: Int) {
        // Same as replaceContentFragment but targets the caller's container id instead of the
        // activity content view.
        val fragmentManager = parentFragmentManager.beginTransaction()
        if (fragment == null) {
            return
        }
        val transaction = fragmentManager.replace(
            layoutId,
            fragment
        )
        if (isAddToBack) {
            transaction.addToBackStack(null)
        }
        transaction.commit()
    }

    fun replaceContentFragmentByPath(target: String?, isAddToBack: Boolean) {
        val fragmentManager = parentFragmentManager.beginTransaction()
        // No null check is possible here; an unresolved route fails at the cast before the
        // transaction is committed.
        val fragment = buildPostcard(target).navigation() as Fragment
        val transaction = fragmentManager.replace(
            android.R.id.content,
            fragment
        )
        if (isAddToBack) {
            transaction.addToBackStack(null)
        }
        transaction.commit()
    }

    fun replaceFragmentByPath(
        target: String?,
        isAddToBack: Boolean,
        layoutId: Int
    ) {
        val fragmentManager = parentFragmentManager.beginTransaction()
        // Same as replaceContentFragmentByPath but into the given container id.
        val fragment = buildPostcard(target).navigation() as Fragment
        val transaction = fragmentManager.replace(
            layoutId,
            fragment
        )
        if (isAddToBack) {
            transaction.addToBackStack(null)
        }
        transaction.commit()
    }

    /**
     * Set by usePermissionRequest alongside the permission list.
     */
    private var permissionEventId: Int = 0
    /**
     * Starts empty and holds the last permission list requested, reused by onActivityResult and
     * the denied-permission tip.
     */
    private var permissionArray: Array<out String> = arrayOf()
    private var rxPermissions: RxPermissions? = null
    /**
     * The latest permission tip dialog; null until a permanent denial occurs.
     */
    protected var alertDialog: CommonAlertDialogFragment? = null

    /**
     * Like openFragmentInContainer, but always into the activity content view with the caller's
     * tag.
     */
    fun openFragmentByPath(target: String?, tag: String?) {
        parentFragmentManager.let { fm ->
            val fragment = buildPostcard(target).navigation() as Fragment
            FragmentUtil.switchFragment(
                fm,
                this@BaseLazyFragment,
                fragment,
                android.R.id.content,
                tag
            )
        }
    }

    fun showDialog2(dialogFragment: DialogFragment, tag: String?) {
        // An already added dialog is not added twice.
        if (dialogFragment.isAdded) {
            return
        }
        val fragmentManager = childFragmentManager.beginTransaction()
        fragmentManager.add(dialogFragment, tag)
        // Allowing state loss lets the dialog be added after onSaveInstanceState without throwing,
        // at the cost of not being restored.
        fragmentManager.commitAllowingStateLoss()
    }

    fun startCaptchaVerify() {
        // Nothing happens unless a captcha listener is set.
        captchaListener?.let { NetEaseCaptchaUtil.showCaptcha(it, activity) }
    }

    fun showDialogByPath(target: String?, tag: String?) {
        // The route must resolve to a DialogFragment, added to this fragment's child manager.
        val dialog = buildPostcard(target).navigation() as DialogFragment
        if (dialog.isAdded) {
            return
        }
        val fragmentManager = childFragmentManager.beginTransaction()
        fragmentManager.add(dialog, tag)
        fragmentManager.commitAllowingStateLoss()
    }

    /**
     * Uses whichever manager the caller supplies instead of the child manager.
     */
    fun showDialogFragment(fragmentManager: FragmentManager, dialogFragment: DialogFragment, tag: String?) {
        if (dialogFragment.isAdded) {
            return
        }
        val transaction = fragmentManager.beginTransaction()
        transaction.add(dialogFragment, tag)
        transaction.commitAllowingStateLoss()
    }

    /**
     * Does nothing while the fragment is detached from an activity.
     */
    fun showLoading() {
        activity?.let {
            LoadingDialog.getInstance(it).display()
        }
    }

    fun showBetLoading()  {
        // Also skips showing when the host activity is already destroyed.
        if (activity != null && !activity?.isDestroyed!!) {
            activity?.let {
                LoadingDialog.getInstance(it).display()
            }
        }
    }

    fun buildPostcard(path: String?): Postcard {
        return ARouter.getInstance().build(path)
    }

    fun showToastRes(msgId: Int) {
        // Nothing is shown while the fragment has no context.
        context?.let { ToastUtils.showCustomToast(getString(msgId), context = it) }
    }

    fun showToastText(msg: String?) {
        // A null message shows nothing.
        if (msg != null) {
            context?.let { ToastUtils.showCustomToast(msg, context = it) }
        }
    }

    /**
     * Same as showToastRes.
     */
    fun showErrorMsg(msgId: Int) {
        showToastRes(msgId)
    }

    /**
     * Same as showToastText.
     */
    fun showErrorMsg(msg: String?) {
        showToastText(msg)
    }

    /**
     * Same as showToastRes.
     */
    fun showMessage(msgId: Int) {
        showToastRes(msgId)
    }

    /**
     * Same as showToastText.
     */
    fun showMessage(msg: String?) {
        showToastText(msg)
    }

    fun getCaptchaListener(): CaptchaListener? {
        return captchaListener
    }

    fun setCaptchaListener(captchaListener: CaptchaListener?) {
        this.captchaListener = captchaListener
    }

    fun isLoggedInWithTip(isShowTipDialog: Boolean): Boolean {
        // Treated as not logged in when there is no presenter.
        val isLoggedIn = presenter?.isLoggedIn() ?: false
        if (!isLoggedIn && isShowTipDialog) {
            // The default login tip text is shown, and the agent kick-off flag is passed as false.
            renderLoginTipView(getString(R.string.login_tips), false)
        }
        return isLoggedIn
    }

    fun finishHostActivity() {
        // Does nothing while detached.
        activity?.let { it.finish() }
    }

    open fun finishView() {
        finishHostActivity()
    }

    fun ensureLoggedIn(): Boolean {
        // Without a presenter this always navigates to the login route and returns false.
        val isLoggedIn = presenter?.isLoggedIn() ?: false
        if (!isLoggedIn) {
            ARouter.getInstance().build("/loginRegister/loginRegister")
                .navigation()
        }
        return isLoggedIn
    }

    fun showToastPop(
        toastType: Int,
        @ToastPopView.BackgroundType backgroundType: Int,
        msg: String?
    ) {
        // Forwards the context as is, which can be null while detached.
        ToastPopView.show(context, toastType, backgroundType, msg)
    }

    /**
     * 根据后台开关信息跳转不同H5或者原生页面
     *
     * @param openType
     * @param openUrl
     * @param isGame 是否需要跳转承载游戏的目标H5，默认不需要跳转
     */
    @JvmOverloads
    fun renderWebUrl(
        openType: String?,
        openUrl: String?,
        title: String? = null,
        isGame: Boolean = false
    ) {
        // Returns without navigating while the fragment is detached.
        val hostActivity = activity ?: return
        WebNavigator.openUrl(hostActivity, openType, openUrl, title, isGame)
    }

    fun renderFtpTips(
        ftpTips: FtpTips?,
        @IdRes tipsTextView: Int
    ) {
        // Passes the host activity and the id of the text view that shows the tips.
        UiUtils.showFtpTips(ftpTips, activity, tipsTextView)
    }

    fun renderAccountWasBannedView(message: String?) {
        val icon = R.mipmap.icon_common_tip_failure
        val title = getString(R.string.account_was_banned)
        // A null or empty message gives an empty dialog body.
        val content = if (!message.isNullOrEmpty()) {
            message
        } else ""
        val cancel = getString(R.string.cancel)
        val confirm = getString(R.string.contact_customer_service)
        val dialogTag: String? = null
        showDialog2(
            CommonAlertDialogFragment.newInstance(
                title = title,
                message = content,
                iconRes = icon,
                leftButton = cancel,
                rightButton = confirm,
                onRightClick = {
                    navigateToPath("/customerService/customerServiceCenter")
                }
            ),
            dialogTag
        )
    }

    fun renderAccountWasFrozenView(
        message: String?,
        jumpUrl: String?
    ) {
        val icon = R.mipmap.ic_login_locked
        val title = getString(R.string.your_account_was_frozen)
        // A null or empty message gives an empty dialog body.
        val content = if (!message.isNullOrEmpty()) {
            message
        } else ""
        val cancel = getString(R.string.to_thaw)
        val confirm = getString(R.string.confirm)
        val dialogTag: String? = null
        showDialog2(
            CommonAlertDialogFragment.newInstance(
                title = title,
                message = content,
                iconRes = icon,
                leftButton = cancel,
                rightButton = confirm,
                onLeftClick = {
                    // The thaw page is the activity route; no thaw fragment is routed.
                    buildPostcard("/accountThawing/accountThawing").navigation(activity)
                }
            ),
            dialogTag
        )
    }

    fun renderLoginTipView(message: String?, isAgentKickOffline: Boolean) {
        // A null or empty message falls back to the default login tip string.
        LoginTipDialog.getInstance(activity)
            .showDialog(
                if (TextUtils.isEmpty(message)) getString(R.string.login_tips) else message,
                isAgentKickOffline
            )
    }

    fun renderServerLimitView(statusCode: String?, limitBean: LimitBean?) {
        // The status code and limit data travel as route extras under the keys statusCode and
        // limitBean.
        buildPostcard("/main/forbidden")
            .withString("statusCode", statusCode)
            .withSerializable("limitBean", limitBean)
            .navigation()
    }

    /**
     * Same as openFragmentInContainer but with a fragment instance instead of a route.
     */
    fun attachFragmentToContainer(fragment: Fragment?, layoutId: Int) {
        val fragmentManager: FragmentManager = parentFragmentManager
        FragmentUtil.switchFragment(
            fragmentManager,
            this@BaseLazyFragment,
            fragment,
            layoutId,
            null
        )
    }

    /**
     * Same as lazyLoadIfReady; both names trigger the same readiness check.
     */
    fun tryLazyLoad() {
        lazyLoadIfReady()
    }

    fun navigateToPath(target: String?) {
        // Same as buildPostcard(target).navigation().
        ARouter.getInstance().build(target).navigation()
    }

    companion object {
        /**
         * Selects a transparent status bar with no offset view in initContent.
         */
        const val STATUS_BAR_PLAIN = 1
        /**
         * Selects a translucent status bar with offset view in initContent; this is the default
         * type.
         */
        const val STATUS_BAR_WITH_VIEW = 2
        /**
         * Number of items asked for in each page request.
         */
        const val PAGE_SIZE = 20
    }

}
