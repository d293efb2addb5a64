/*
 * Backs the customer service screen. At construction it loads the email configuration, and it also
 * loads user info when a session is already logged in. Help topics, banners and service URLs load
 * only when the UI calls for them, and each result is published through its own StateFlow. Most
 * request failures turn into toast events through sendUiEvent. Search reads only the cache that
 * getCommonProblemList fills with type 1, so that call must succeed before searchProblem can
 * return any matches.
 */
package com.mt.jxf.ui.customerservice

import androidx.databinding.Bindable
import androidx.lifecycle.viewModelScope
import com.norvonor.runtime.components.bindables.bindingProperty
import com.welvarix.sport.sdk.core.App
import com.mt.jxf.core.net.ApiUtils
import com.mt.jxf.core.net.execute
import com.mt.jxf.core.net.executeSimple
import com.mt.jxf.data.model.accountcenter.account.AccountRepository
import com.mt.jxf.data.model.accountcenter.account.entity.request.CustomerServiceCommonProblemModel
import com.mt.jxf.data.model.accountcenter.account.entity.request.CustomerServiceCommonProblemSubModel
import com.mt.jxf.data.model.accountcenter.account.entity.response.OnlineServiceUrlResponse
import com.mt.jxf.data.model.accountcenter.account.entity.response.PersonalizedQrCodeResponse
import com.mt.jxf.data.model.accountcenter.account.entity.response.UserInfoResponse
import com.mt.jxf.data.model.app.AppRepository
import com.mt.jxf.event.BaseUiEventViewModel
import com.mt.jxf.event.UiEvent
import com.mt.jxf.manager.LoginManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CustomerServiceViewModel @Inject constructor(
    // 仓库
    val repository: AccountRepository,
    private val appRepository: AppRepository
) : BaseUiEventViewModel() {
    /**
     * Stays null until fetchUserInfo succeeds, which means it stays null for a session that was
     * logged out at construction.
     */
    private val _userInfo = MutableStateFlow<UserInfoResponse?>(null)

    private val _problemList =
        MutableStateFlow<List<CustomerServiceCommonProblemModel>>(emptyList())
    val problemList: StateFlow<List<CustomerServiceCommonProblemModel>> = _problemList

    private val _subProblemList =
        MutableStateFlow<List<CustomerServiceCommonProblemSubModel>>(emptyList())
    val subProblemList: StateFlow<List<CustomerServiceCommonProblemSubModel>> = _subProblemList

    private val _commonProblemList =
        MutableStateFlow<List<CustomerServiceCommonProblemSubModel>>(emptyList())
    val commonProblemList: StateFlow<List<CustomerServiceCommonProblemSubModel>> =
        _commonProblemList

    private val _bannerList =
        MutableStateFlow<List<PersonalizedQrCodeResponse>>(emptyList())
    val bannerList: StateFlow<List<PersonalizedQrCodeResponse>> = _bannerList

    private val _onlineServiceUrl = MutableStateFlow<OnlineServiceUrlResponse?>(null)
    val onlineServiceUrl: StateFlow<OnlineServiceUrlResponse?> = _onlineServiceUrl


    // 缓存所有问题数据，用于搜索
    private val _allSubProblems = MutableStateFlow<List<CustomerServiceCommonProblemSubModel>>(emptyList())
    val allSubProblems: StateFlow<List<CustomerServiceCommonProblemSubModel>> = _allSubProblems
    /**
     * Pairs the keyword with its matches. An empty keyword with an empty list means the search was
     * cleared.
     */
    private val _searchResults = MutableStateFlow(SearchResultWrapper("", emptyList()))
    val searchResults: StateFlow<SearchResultWrapper> = _searchResults

    // 需要弹弹窗的事件
    private val _showSearchPopup = MutableSharedFlow<Unit>()
    /**
     * Has no replay, so a popup signal emitted while nothing is collecting is dropped rather than
     * delivered later.
     */
    val showSearchPopup: SharedFlow<Unit> = _showSearchPopup

    /**
     * These defaults show until the remote configuration replaces them.
     */
    @get:Bindable
    var customerServiceEmail: String by bindingProperty("cs@mail.example")
        private set
    @get:Bindable
    var complaintEmail: String by bindingProperty("complaint@mail.example")
        private set


    init {
        // The login state is read only once. Logging in afterwards loads nothing unless
        // fetchUserInfo is called directly.
        if (App.get().isLoggedIn) {
            fetchUserInfo()
        }
        // 加载邮箱配置
        handleRemoteFTPConfig()
    }

    val userInfo: StateFlow<UserInfoResponse?> get() = _userInfo


    /**
     * 获取FTP拉取配置信息
     */
    private fun handleRemoteFTPConfig() {
        // The configuration check is given a single host, the main FTP URL.
        val hostList = mutableListOf<String>().apply {
            add(ApiUtils.getMainFtpUrl())
        }

        appRepository.checkFtpFetchConfig(hostList).executeSimple(
            viewModelScope,
            {
                // A missing field becomes an empty string, so a response without an email clears
                // the default instead of keeping it.
                customerServiceEmail = it.customerServiceEmail ?: ""
                complaintEmail = it.complaintEmail ?: ""
            },
            onError = {
                sendUiEvent(UiEvent.ShowToast(it.message ?: ""))
            }
        )


    }

    fun fetchUserInfo() {
        // On success the user info is both published to observers and saved through LoginManager.
        repository.fetchUserInfo().execute(
            viewModelScope,
            onSuccess = {
                _userInfo.value = it
                LoginManager.saveUserInfo(it)
            },
            onError = {
                sendUiEvent(UiEvent.ShowToast(it.message ?: ""))
            }
        )
    }

    /**
     * Gives callers direct access to the injected AppRepository.
     */
    fun getAppRepository() = appRepository

    /**
     * 获取常见问题列表
     */
    fun getCommonProblemList(type: Int, problemType: String) {
        repository.getHelpCenterList().execute(
            viewModelScope,
            onSuccess = {
                when (type) {
                    // Type 1 fills the group list, the search cache and the default topic list
                    // together. The default topic key is the first value of the first group. For
                    // an empty response, null.toString() yields the string "null", and that string
                    // is passed as the type.
                    1 -> {
                        _problemList.value = CustomerServiceMapper.transformGroupList(it)
                        _allSubProblems.value = CustomerServiceMapper.parseSubProblems(it)
                        _commonProblemList.value = CustomerServiceMapper.getSubProblemsByType(
                            it,
                            it.getOrNull(0)?.values?.firstOrNull().toString()
                        )
                    }

                    else -> {
                        // Any other type fills only subProblemList, leaving the search cache and
                        // the other lists as they were. The problemType argument is used only on
                        // this path.
                        _subProblemList.value =
                            CustomerServiceMapper.getSubProblemsByType(it, problemType)
                    }

                }
            },
            onError = { }
        )
    }

    /**
     * 获取在线客服banner
     */
    fun getCustomerServiceBannerList() {
        repository.getCustomerServiceBanner().execute(
            viewModelScope,
            onSuccess = {
                _bannerList.value = it
            },
            onError = {
                sendUiEvent(UiEvent.ShowToast(it.message ?: ""))
            }
        )
    }


    /**
     * 获取在线客服IMurl
     */
    fun getOnlineCustomerServiceIMUrl(showOnLineCustomerServiceUrl: (data: OnlineServiceUrlResponse) -> Unit) {
        // The flow is updated even when the response is null, but the callback runs only for a
        // non-null response.
        repository.getImCustomerServiceUrl().execute(
            viewModelScope,
            onSuccess = {
                _onlineServiceUrl.value = it
                it?.let(showOnLineCustomerServiceUrl)
            },
            onError = {
                sendUiEvent(UiEvent.ShowToast(it.message ?: ""))
            }
        )
    }

    /**
     * 获取在线客服url
     */
    fun getOnlineCustomerServiceUrl(showOnLineCustomerServiceUrl: (data: OnlineServiceUrlResponse) -> Unit) {
        // Unlike the IM variant, this result is not stored in a flow, and failures are silent.
        repository.getOnlineCustomerServiceUrl().execute(
            viewModelScope,
            onSuccess = {
                showOnLineCustomerServiceUrl(it)
            },
            onError = {
            }
        )
    }


    /**
     * 搜索问题
     */
    fun searchProblem(keyword: String) {
        // A blank keyword such as "  " resets the results and emits no popup.
        if (keyword.isBlank()) {
            _searchResults.value = SearchResultWrapper("", emptyList())
            return
        }

        // Matching is a case-insensitive substring test on name, so "PAY" matches "Payment issue".
        val filterList = _allSubProblems.value.filter {
            it.name.contains(keyword, ignoreCase = true)
        }

        _searchResults.value = SearchResultWrapper(keyword, filterList)

        // The popup is signalled even when nothing matched, so the UI can show an empty result.
        viewModelScope.launch {
            _showSearchPopup.emit(Unit)
        }
    }


}
