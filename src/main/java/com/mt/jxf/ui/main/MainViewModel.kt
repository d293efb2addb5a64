/*
 * Holds the state of the app's main screen: startup bootstrap, API host selection, home-page data,
 * third-party authorisation, balance, unread messages and which page and menus are shown. When
 * running as an SDK, bootstrapIfNeeded loads the remote FTP config, then probes API domains from
 * getAliDnsDomain until handleApiDomains moves apiState to Ready. That Ready value drives both the
 * polled home-page model in uimodelFlow and any third-party authorisation deferred by
 * startThirdPartyAuthorizationIfNeeded. Outside SDK mode, apiState is Ready from construction, so
 * these start at once. UI-only state (current fragment, sidebar, popups, title bars) is plain
 * flows and LiveData set by the view.
 */
package com.mt.jxf.ui.main

import android.view.View
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.norvonor.runtime.components.bindables.PrecisePollingBindingPropertyDelegate
import com.norvonor.runtime.components.bindables.asPrecisePollingBindingProperty
import com.norvonor.runtime.components.bindables.bindingProperty
import com.norvonor.runtime.components.network.AuthorizationManager
import com.norvonor.runtime.components.network.data.uimodel.HomePageUiModel
import com.norvonor.runtime.extension.android.getStringArray
import com.norvonor.runtime.extension.event.Event
import com.norvonor.sport.ui.pages.matches.PlatformStateManager
import com.blankj.utilcode.util.GsonUtils
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.BaseUrlType
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.TokenType
import com.mt.jxf.R
import com.mt.jxf.core.net.ApiUtils
import com.mt.jxf.core.net.GlobalErrorInterceptor
import com.mt.jxf.core.net.RepositoryManager
import com.mt.jxf.core.net.error.ExceptionHandle
import com.mt.jxf.core.net.execute
import com.mt.jxf.core.net.executeNullData
import com.mt.jxf.core.net.executeSimple
import com.mt.jxf.core.net.local.GlobalCache
import com.mt.jxf.core.net.utils.AESUtil
import com.mt.jxf.data.model.accountcenter.account.AccountRepository
import com.mt.jxf.data.model.accountcenter.home.entity.HomeInfoRequest
import com.mt.jxf.data.model.app.AppRepository
import com.mt.jxf.data.model.app.entity.Config
import com.mt.jxf.data.model.entertainment.entity.GameOtherLoginResponse
import com.mt.jxf.event.BaseUiEventViewModel
import com.mt.jxf.event.UiEvent
import com.mt.jxf.manager.BalanceManager
import com.mt.jxf.manager.DepositManager
import com.mt.jxf.manager.LoginManager
import com.mt.jxf.sdk.JxfSdk
import com.mt.jxf.sdk.internal.SdkState
import dagger.Lazy
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import timber.log.Timber
import javax.inject.Inject

/**
 * Hilt-injected view model; AppRepository is wrapped in Lazy so it is only built when
 * getAppRepository is first called.
 */
@HiltViewModel
class MainViewModel @Inject constructor(
    val repository: AccountRepository,
    private val appRepositoryLazy: Lazy<AppRepository>,
    private val balanceManager: BalanceManager,
    private val depositManager: DepositManager
) : BaseUiEventViewModel() {
    /**
     * Bootstrap progress: bootstrapIfNeeded moves it from Idle to Running, and the Running value
     * also stops a second launch while the first is in flight.
     */
    sealed class BootstrapState {
        object Idle : BootstrapState()
        object Running : BootstrapState()
        object Ready : BootstrapState()
        data class Failed(val message: String?) : BootstrapState()
    }

    /**
     * Availability of the API host: Checking while candidate domains are probed, Ready once
     * handleApiDomains has settled on a URL, whether it is a valid candidate or the fallback.
     */
    sealed class ApiState {
        object Idle : ApiState()
        object Checking : ApiState()
        object Ready : ApiState()
        data class Failed(val message: String?) : ApiState()
    }

    /**
     * Progress of startThirdPartyAuthorizationIfNeeded, reset to Idle on logout by
     * onLoginStateChanged.
     */
    sealed class ThirdPartyAuthState {
        object Idle : ThirdPartyAuthState()
        object Fetching : ThirdPartyAuthState()
        object Ready : ThirdPartyAuthState()
        data class Failed(val message: String?) : ThirdPartyAuthState()
    }

    val isLoggedIn = LoginManager.loginStateFlow.asLiveData()

    /**
     * Internal rather than private, so code elsewhere in the module can write the bootstrap state,
     * not only this class.
     */
    internal val _bootstrapState = MutableStateFlow<BootstrapState>(BootstrapState.Idle)
    val bootstrapState = _bootstrapState.asStateFlow()

    private val _apiState = MutableStateFlow<ApiState>(ApiState.Idle)
    val apiState = _apiState.asStateFlow()

    private val _thirdPartyAuthState = MutableStateFlow<ThirdPartyAuthState>(ThirdPartyAuthState.Idle)
    val thirdPartyAuthState = _thirdPartyAuthState.asStateFlow()

    val balanceState = balanceManager.balanceState.asLiveData()

    val depositNavigationEvent = depositManager.depositType
    /**
     * Unread message total; fetchUnReadMsgCount forces it to 0 while logged out.
     */
    private val _unReadMsgCountFlow = MutableStateFlow(0)
    val unReadMsgCountFlow = _unReadMsgCountFlow.asStateFlow()
    /**
     * Set through setVisible and handed to the home-page polling delegate as its visibility flag.
     */
    private val isPageVisibleState = MutableStateFlow(false)
    private val _sportGameOpenUrl: MutableLiveData<Event<GameOtherLoginResponse>> = MutableLiveData()
    /**
     * API URL of the last successful authorisation, used to skip repeat authorisation against the
     * same host.
     */
    private var lastAuthApiUrl: String? = null
    /**
     * Set when authorisation is asked for before apiState is Ready; observeApiStateChanges and
     * onLoginStateChanged consume it.
     */
    private var hasPendingThirdPartyAuthRequest: Boolean = false

    /**
     * Starts true and is only cleared when uimodelFlow completes.
     */
    @get:Bindable
    var isLoading: Boolean by bindingProperty(true)
        private set

    /**
     * API base URL chosen by handleApiDomains, or the remote main URL outside SDK mode; read when
     * recording which host was authorised.
     */
    private var currentPrimaryApiUrl: String? = null

    // 侧边栏状态
    private val _showSidebar = MutableLiveData<Boolean>()

    // 页面切换状态，0表示体育赛事，1表示娱乐城
    companion object {
        // Values stored in _currentFragment through switchTo.
        const val SHOW_SPORT_FRAGMENT = 0
        const val HIDE_SPORT_FRAGMENT = 1
    }

    private val _currentFragment = MutableStateFlow(SHOW_SPORT_FRAGMENT)
    val currentFragment = _currentFragment.asStateFlow()

    // 其他状态
    private val _showTitleBar = MutableStateFlow(true)
    private val _showSportSelect = MutableStateFlow(true)
    private val _goToHomeTab = MutableStateFlow(false)
    private val _goToEntertainment = MutableLiveData<Pair<Int, String?>>()
    /*-------------------------------- 子项选择订阅 ----------------------------------*/
    private val _selectedIndex = MutableLiveData<Map<SportTitleType, Int>>()
    /** 对外暴露为 LiveData */
    val selectedIndex: LiveData<Map<SportTitleType, Int>> = _selectedIndex
    /*-------------------------------- 弹出方式引导 ----------------------------------*/
    private val _popupTrigger = MutableLiveData<Pair<SportTitleType, View>>()
    val popupTrigger: LiveData<Pair<SportTitleType, View>> = _popupTrigger
    val toastEvent = MutableLiveData<Event<String>>()


    /**
     * Runs before the property initialisers declared below it, such as sharedHomeInfoFlow and
     * uimodelFlow. A Ready set here is still seen by their filter because the StateFlow keeps its
     * value.
     */
    init {
        // Points the shared App at the remote main URL before any repository call below uses it.
        App.setBaseUrl(BaseUrlType.PRODUCT, ApiUtils.remoteMainApiUrl)

        if (App.get().isLoggedIn) {
            loginByToken()
        }

        // 设置UI事件回调
        depositManager.setUiEventCallback { uiEvent ->
            sendUiEvent(uiEvent)
        }

        // Outside SDK mode there is no domain probing, so the API is treated as ready on the
        // default remote URL.
        if (!JxfSdk.isRunAsSdk()) {
            _apiState.value = ApiState.Ready
            currentPrimaryApiUrl = ApiUtils.remoteMainApiUrl
        }

        // Started after apiState may already be Ready, so the collector sees the current value on
        // its first emission.
        observeApiStateChanges()
    }

    /**
     * 首页基础信息的共享状态
     */
    val sharedHomeInfoFlow =
        repository.getHomeBasicInfo(HomeInfoRequest("2"))
            .map { it.data }
            .distinctUntilChanged()
            .onStart { }
            .onEach { }
            .catch { throwable ->
                throwable.message?.let(::toast)
                // Errors are shown as a toast, if they have a message, and sent to the global
                // handler. After catch the flow ends, so the StateFlow keeps its last value, which
                // starts as null.
                GlobalErrorInterceptor.handleError(ExceptionHandle.handleException(throwable))
            }
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(5000L),
                null
            )

    // API 可用后加载首页数据
    private val uimodelFlow = apiState
        .filter { it is ApiState.Ready }
        .flatMapLatest {
            // StateFlow drops equal values, so re-setting Ready does not emit again. The home load
            // restarts only on a new transition into Ready, such as Checking to Ready after
            // bootstrap, and flatMapLatest cancels any earlier run.
            flow { HomeInfoFlatMap(this@MainViewModel)(this, it) }
        }
        .onCompletion { cause ->
            isLoading = false
        }
    /**
     * Kept so triggerRefresh and stopPollingIfInitialDataLoadSuccessful can reach the polling
     * delegate created for uimodel.
     */
    private var pollingDelegate: PrecisePollingBindingPropertyDelegate<HomePageUiModel>? = null

    /**
     * Bindable home model fed by uimodelFlow, with the page visibility flag and 5000 ms passed to
     * the polling delegate.
     */
    @get:Bindable
    val uimodel: HomePageUiModel? by uimodelFlow.asPrecisePollingBindingProperty(
        viewModelScope,
        isPageVisibleState,
        5000L
    ).also { pollingDelegate = it } /*首页数据的轮询机制*/

    /**
     * uimodelFlow is cold, so this stateIn runs its own copy of the pipeline for its subscribers.
     * It keeps that copy alive for 5 seconds after the last one leaves.
     */
    val sharedUiModelFlow = uimodelFlow.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000L),
        null
    )

    /*-------------------------------- 人工触发引导 ----------------------------------*/
    fun triggerGoToEntertainment(index: Int, categoryName: String? = null) {
        // Switches to the entertainment page first, so observers of goToEntertainment find that
        // page already selected.
        switchTo(MainViewModel.HIDE_SPORT_FRAGMENT)
        _goToEntertainment.value = index to categoryName
    }

    /**
     * Bootstrap has three paths: outside SDK mode it is ready at once; in SDK mode with SdkState
     * already bootstrapped it is marked Ready; otherwise it starts the remote loading below.
     * apiState moves from Idle to Ready only, so a Checking or Ready value is left as it is.
     */
    fun bootstrapIfNeeded() {
        if (!JxfSdk.isRunAsSdk()) {
            _bootstrapState.value = BootstrapState.Ready
            if (_apiState.value is ApiState.Idle) {
                _apiState.value = ApiState.Ready
                currentPrimaryApiUrl = ApiUtils.remoteMainApiUrl
            }
            return
        }

        if (SdkState.isBootstrapReady()) {
            _bootstrapState.value = BootstrapState.Ready
            if (_apiState.value is ApiState.Idle) _apiState.value = ApiState.Ready
            return
        }
        // Guards against launching a second bootstrap while one is running.
        if (_bootstrapState.value is BootstrapState.Running) {
            return
        }
        _bootstrapState.value = BootstrapState.Running
        _apiState.value = ApiState.Checking

        // Both calls only start their requests in viewModelScope and return. BootstrapReady is
        // then run on the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            handleRemoteFTPConfig()
            getAliDnsDomain()
            withContext(Dispatchers.Main) {
                BootstrapReady(this@MainViewModel).run()
            }
        }
    }

    /**
     * 尝试可用的FTP域名并加载远程配置
     */
    fun handleRemoteFTPConfig() {
        // Candidates in priority order: main FTP URL, local list, then domains cached from a
        // previous config.
        val ftpCandidates = buildFtpCandidateList()
        getAppRepository().checkFtpFetchConfig(ftpCandidates).executeSimple(
            viewModelScope,
            onSuccess = { config ->
                loadFtpConfig(config)
            },
            onError = {
            }
        )
    }

    /**
     * Each config field is stored only when present, so a missing field keeps the previously
     * cached value. captchaId is encrypted before storage, and the two domain lists are stored as
     * JSON arrays; getRemoteFtpDomains reads remoteFtpDomainList back.
     */
    private fun loadFtpConfig(config: Config) {
        config.captchaId?.also { captchaId ->
            KeyValueUtils.getCurrent().putString(
                "captchaId",
                AESUtil.getInstance().encryptDefault(captchaId)
            )
        }
        config.mainApis?.also { apis ->
            KeyValueUtils.getCurrent().putString("remoteApiDomainList", GsonUtils.toJson(apis))
        }
        config.ftpDomains?.also { ftpDomains ->
            KeyValueUtils.getCurrent().putString("remoteFtpDomainList", GsonUtils.toJson(ftpDomains))
        }
        config.promotionDetailH5Url?.also { url ->
            GlobalCache.instance.discountH5OnlineUrl = url
        }
    }

    /**
     * Only ODDS has a menu: names from PlatformStateManager when it holds platforms, otherwise the
     * bundled string array. Any other type gets an empty list through getItems.
     */
    private fun getDynamicMenuMap(): Map<SportTitleType, List<String>> {
        // 1) 优先用动态平台数据（PlatformStateManager 暂存的 DynamicPlatform 列表）
        val dynamicPlatforms: List<PlatformStateManager.DynamicPlatform> = PlatformStateManager.getPlatformList()
        val sports = if (dynamicPlatforms.isNotEmpty()) {
            dynamicPlatforms.map { it.name }
        } else {
            // 2) 回退到本地静态字符串数组
            getStringArray(R.array.rool_sport_tab_names).toList()
        }
        return mapOf(
            SportTitleType.ODDS to sports
        )
    }

    // 获取指定标签的子项列表
    fun getItems(type: SportTitleType): List<String> =
        getDynamicMenuMap()[type] ?: emptyList()

    fun fetchBalance(forceRefresh: Boolean = false) {
        balanceManager.fetchBalance(forceRefresh)
    }

    val balanceString: String
        get() = balanceManager.getFormattedBalance()

    /**
     * Success publishes the response wrapped in Event for sportGameOpenUrl observers; failure
     * shows the error message as a toast.
     */
    fun getGameOtherPlatformOpenUrl(gameCode: String?) {
        repository.getGameOtherPlatformOpenUrl(gameCode).execute(
            viewModelScope,
            onSuccess = { response ->
                _sportGameOpenUrl.value = Event(response)
            },
            onError = { error ->
                toast(error.message)
            }
        )
    }


    val sportGameOpenUrl: LiveData<Event<GameOtherLoginResponse>>
        get() = _sportGameOpenUrl

    /**
     * The success result is ignored; a failure sends a toast UI event, with an empty string when
     * the error has no message.
     */
    fun loginByToken() {
        repository.loginByToken().executeNullData(
            viewModelScope, {

            }, {
                sendUiEvent(UiEvent.ShowToast(it.message ?: ""))
            })
    }

    /**
     * Logged-out users get 0 without a request; an empty response leaves the current count
     * unchanged.
     */
    fun fetchUnReadMsgCount() {
        if (!LoginManager.loginStateFlow.value) {
            _unReadMsgCountFlow.value = 0
            return
        }
        repository.getUnReadMsgCount().executeNullData(
            viewModelScope, {
                it?.let {
                    // 更新未读总数
                    _unReadMsgCountFlow.value = it.totalUnread
                }
            }, {

            })
    }


    private fun getAppRepository() = appRepositoryLazy.get()

    fun checkDepositTypeAndQueryUrl() {
        depositManager.checkDepositTypeAndQueryUrl()
    }
    /**
     * The switch value is cached in GlobalCache. Only "1" triggers a transfer, with a null
     * transferCode sent as an empty string.
     */
    fun getAutoTransferStatus(transferCode: String?) {
        repository.getAutoTransferSwitch().executeSimple(
            viewModelScope,
            onSuccess = {
                // 保存结果到缓存
                GlobalCache.instance.autoTransferStatus = it

                // 状态为 "1" 时执行自动转账
                if (it == "1") {
                    autoTransferMoneyToGamePlatform(transferCode ?: "")
                }
            }
        )
    }

    /**
     * 将钱包余额转入游戏平台
     * @param transferCode 转账代码
     */
    private fun autoTransferMoneyToGamePlatform(transferCode: String) {
        repository.autoTransferMoneyToGamePlatform(transferCode).execute(
            viewModelScope,
            onSuccess = {

            }
        )
    }


    /**
     * Copies the map so LiveData receives a new instance: {ODDS=1} with selectItem(ODDS, 3)
     * becomes {ODDS=3}. Then posts null to close the popup, so popupTrigger observers must accept
     * null.
     */
    fun selectItem(type: SportTitleType, index: Int) {
        // 拿到当前值，做安全拷贝
        val current = _selectedIndex.value ?: emptyMap()

        _selectedIndex.value = current.toMutableMap().also { it[type] = index }
        // 收起弹窗（若仍打开）
        _popupTrigger.value = null
    }


    /**
     * The listener removes itself on detach. It clears the trigger only if it still holds this
     * same view, so a newer popup anchor is kept.
     */
    fun showPopup(type: SportTitleType, anchorView: View) {
        _popupTrigger.value = type to anchorView
        // 锚点视图离开窗口后清除，避免重建后的页面收到旧页面的视图
        anchorView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}

            override fun onViewDetachedFromWindow(v: View) {
                v.removeOnAttachStateChangeListener(this)
                if (_popupTrigger.value?.second === v) _popupTrigger.value = null
            }
        })
    }

    /**
     * Marks the API as Checking, then cleans each DNS answer: trimmed, quotes stripped, blanks and
     * duplicates removed. For example, a data value of space, quote, a.com, quote becomes a.com. A
     * failed lookup continues with an empty list, so handleApiDomains always runs.
     */
    fun getAliDnsDomain() {
        _apiState.value = ApiState.Checking
        getAppRepository().getAliDnsDomain().executeSimple(viewModelScope,
            onSuccess = { dnsInfo ->
                val domains = (dnsInfo.answer ?: emptyList())
                    .mapNotNull { answer ->
                        answer.data
                            ?.trim()
                            ?.trim('"')
                    }
                    .filter { !it.isBlank() }
                    .distinct()

                if (domains.isNotEmpty()) {
                    // 保存阿里云下发的动态api域名
                    ApiUtils.setAliDomains(domains.toMutableList())
                }

                handleApiDomains(domains)
            }, onError = {
                handleApiDomains(emptyList())
            }
        )
    }

    /**
     * Both branches rebuild Retrofit, record the URL and end in ApiState.Ready. When no candidate
     * passes, the encrypted default URL is decrypted and used instead.
     */
    private fun handleApiDomains(domains: List<String>) {
        val candidates = buildApiCandidateList(domains)

        getAppRepository().checkApisFetchValid(candidates).executeSimple(
            viewModelScope,
            onSuccess = { validApiUrl ->
                RepositoryManager.getInstance().initRetrofits(validApiUrl)
                currentPrimaryApiUrl = validApiUrl
                Timber.tag("MainViewModel").d("Primary api valid, url=%s", validApiUrl)
                _apiState.value = ApiState.Ready
            },
            onError = {
                val fallback = AESUtil.getInstance().decryptDefault(ApiUtils.defaultApiUrl)
                RepositoryManager.getInstance().initRetrofits(fallback)
                currentPrimaryApiUrl = fallback
                Timber.tag("MainViewModel").w("All api candidates failed, fallback api=%s", fallback)
                _apiState.value = ApiState.Ready
            }
        )
    }

    /**
     * linkedSetOf drops duplicates while keeping the first position, so a URL in both the local
     * and the remote lists is tried at its local rank.
     */
    private fun buildFtpCandidateList(): List<String> {
        val ftpCandidates = linkedSetOf<String>()
        ApiUtils.getMainFtpUrl().takeIf { it.isNotEmpty() }?.let {
            ftpCandidates.add(it)
        }
        ftpCandidates.addAll(ApiUtils.getLocalFtps())
        ftpCandidates.addAll(getRemoteFtpDomains())
        return ftpCandidates.toList()
    }

    // 读取缓存的远程FTP域名列表，解析失败时返回空列表
    private fun getRemoteFtpDomains(): List<String> = runCatching {
        val json = KeyValueUtils.getCurrent().getString("remoteFtpDomainList") ?: ""
        if (json.isNotEmpty()) {
            GsonUtils.fromJson(json, Array<String>::class.java)?.toList() ?: emptyList()
        } else {
            emptyList()
        }
    }.getOrDefault(emptyList())

    /**
     * Normalises domains into base URLs with a trailing slash, deduplicated in order: [" a.com ",
     * "a.com/", ""] becomes ["a.com/"].
     */
    private fun buildApiCandidateList(primary: List<String>): List<String> {
        return primary.asSequence()
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .map { if (it.endsWith("/")) it else "$it/" }
            .toCollection(LinkedHashSet())
            .toList()
    }

    /**
     * Collects for the life of viewModelScope and runs a deferred authorisation whenever Ready
     * arrives with a request pending.
     */
    private fun observeApiStateChanges() {
        viewModelScope.launch {
            apiState.collect { state ->
                if (state is ApiState.Ready && hasPendingThirdPartyAuthRequest) {
                    startThirdPartyAuthorizationIfNeeded()
                }
            }
        }
    }

    /**
     * Defers until the API is Ready, and skips the call when the same host has already been
     * authorised successfully. For example, with lastAuthApiUrl "x/" and state Ready, a second
     * call for "x/" returns at once. If the host changes to "y/", a new fetch starts.
     */
    internal fun startThirdPartyAuthorizationIfNeeded() {
        if (apiState.value !is ApiState.Ready) {
            hasPendingThirdPartyAuthRequest = true
            return
        }
        val apiUrl = currentPrimaryApiUrl ?: ApiUtils.remoteMainApiUrl
        if (lastAuthApiUrl == apiUrl && thirdPartyAuthState.value is ThirdPartyAuthState.Ready) {
            hasPendingThirdPartyAuthRequest = false
            return
        }
        hasPendingThirdPartyAuthRequest = false
        _thirdPartyAuthState.value = ThirdPartyAuthState.Fetching
        val platformTokenMap = mapOf(
            PlatformIdentifier.FB to listOf(TokenType.NFB),
            PlatformIdentifier.OB to listOf(TokenType.DEFAULT)
        )
        Timber.tag("MainViewModel").d("Start third-party authorization for apiUrl=$apiUrl")
        // The callback records the host only on success, so a failed attempt is retried on the
        // next call.
        AuthorizationManager.fetchThirdPartyAuthorizationCodes(platformTokenMap) { success ->
            if (success) {
                _thirdPartyAuthState.value = ThirdPartyAuthState.Ready
                lastAuthApiUrl = apiUrl
            } else {
                _thirdPartyAuthState.value = ThirdPartyAuthState.Failed("Third party authorization failed")
            }
        }
    }

    /**
     * 初始数据加载成功后停止轮询
     */
    internal fun stopPollingIfInitialDataLoadSuccessful(data: HomePageUiModel): HomePageUiModel {
        // The delegate's inner pollable stops only while it is polling and the data reports a
        // successful initial load; the data is returned unchanged, so this can sit inside a
        // mapping chain.
        pollingDelegate?.pollingDelegate?.also { pollable ->
            if (pollable.isPolling() && data.isInitialDataLoadSuccessful) pollable.stopPolling()
        }
        return data
    }

    //顶部设置 侧边栏显示/隐藏的状态
    val showSidebar: LiveData<Boolean> get() = _showSidebar

    //进入互动娱乐
    val goToEntertainment: LiveData<Pair<Int, String?>> get() = _goToEntertainment

    // 其他状态公开
    val goToHomeTab: StateFlow<Boolean> get() = _goToHomeTab
    val showSportSelect: StateFlow<Boolean> get() = _showSportSelect
    val showTitleBar: StateFlow<Boolean> get() = _showTitleBar
    /**
     * Sidebar visibility is stored as given; showSidebar has no value until the first call.
     */
    fun setShowSidebar(show: Boolean) {
        _showSidebar.value = show
    }

    /**
     * goToHomeTab stays true after triggerGoToHomeTab until this is called, so the receiver resets
     * it after acting on it.
     */
    fun resetGoToHomeTab() {
        _goToHomeTab.value = false
    }

    // 切换页面
    fun switchTo(fragmentType: Int) {
        _currentFragment.value = fragmentType
    }

    // 触发跳转到首页标签
    fun triggerGoToHomeTab() {
        _goToHomeTab.value = true
    }

    // 更新导航栏可见性
    fun updateSportSelectVisibility(isVisible: Boolean) {
        _showSportSelect.value = isVisible
    }

    // 更新标题栏可见性
    fun updateTitleBarVisibility(isVisible: Boolean) {
        _showTitleBar.value = isVisible
    }

    /**
     * 退出登录并退出应用
     */
    fun logoutAndExitApp() {
        // 退出登录
        LoginManager.resetSession()
        balanceManager.onLoggedOut()
    }

    /**
     * Visibility is forwarded to the polling delegate through isPageVisibleState.
     */
    fun setVisible(visible: Boolean) {
        isPageVisibleState.value = visible
    }

    /**
     * Does nothing if the uimodel delegate has not been created.
     */
    fun triggerRefresh() {
        pollingDelegate?.triggerRefresh()
    }

    /**
     * Detaches the callback set in init, so the deposit manager no longer sends UI events to this
     * view model.
     */
    override fun onCleared() {
        super.onCleared()
        // 清除UI事件回调
        depositManager.clearUiEventCallback()
    }

    /**
     * Logout clears the pending flag, the authorised host and the auth state, so the next login
     * authorises again. Login authorises now if the API is Ready, otherwise it marks the request
     * pending for observeApiStateChanges.
     */
    fun onLoginStateChanged(isLoggedIn: Boolean) {
        if (!isLoggedIn) {
            hasPendingThirdPartyAuthRequest = false
            lastAuthApiUrl = null
            _thirdPartyAuthState.value = ThirdPartyAuthState.Idle
            return
        }

        if (_apiState.value is ApiState.Ready) {
            startThirdPartyAuthorizationIfNeeded()
        } else {
            hasPendingThirdPartyAuthRequest = true
        }
    }

    /**
     * Uses postValue, so it can be called from any thread; null or empty messages are dropped.
     */
    internal fun toast(message: String?) {
        message?.takeIf { it.isNotEmpty() }?.let { toastEvent.postValue(Event(it)) }
    }
}
