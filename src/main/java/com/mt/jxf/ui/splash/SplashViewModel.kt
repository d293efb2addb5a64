/*
 * Runs the startup sequence behind the splash screen. getAliDnsDomain cleans the DNS answer
 * records and merges them with cached remote lists and the built-in lists into API candidates. It
 * probes those candidates for a working base URL, initializes Retrofit with it and requests
 * third-party authorization codes. Outside SDK mode it then loads the splash image and navigates
 * home. handleRemoteFTPConfig runs on its own: it fetches a Config and stores the API and FTP
 * lists in the key-value store. Those stored lists only affect later candidate builds, so they
 * help only after that call has saved them.
 */
package com.mt.jxf.ui.splash

import androidx.databinding.Bindable
import androidx.lifecycle.viewModelScope
import com.norvonor.runtime.components.bindables.bindingProperty
import com.norvonor.runtime.components.network.AuthorizationManager
import com.norvonor.sport.ui.ThemeManager
import com.blankj.utilcode.util.GsonUtils
import com.welvarix.commonlibrary.utils.DensityUtil
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.TokenType
import com.mt.jxf.core.net.ApiUtils
import com.mt.jxf.core.net.RepositoryManager
import com.mt.jxf.core.net.execute
import com.mt.jxf.core.net.executeSimple
import com.mt.jxf.core.net.local.GlobalCache
import com.mt.jxf.core.net.utils.AESUtil
import com.mt.jxf.data.model.app.AppRepository
import com.mt.jxf.data.model.app.entity.Config
import com.mt.jxf.data.model.app.entity.SplashAdImgUrlRequest
import com.mt.jxf.event.BaseUiEventViewModel
import com.mt.jxf.event.UiEvent
import com.mt.jxf.sdk.JxfSdk
import com.mt.jxf.utils.AppUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * 启动页的ViewModel
 * 负责：
 * 1. 域名检查和管理
 * 2. API配置初始化
 * 3. 第三方认证码获取
 * 4. 启动页图标获取
 * 5. FTP配置处理
 */
@HiltViewModel
class SplashViewModel @Inject constructor(
    val repository: AppRepository
) : BaseUiEventViewModel() {

    /**
     * Starts empty and can be changed only inside this class. It is set from the theme-dependent
     * icon on success, or from the cached URL when the fetch fails.
     */
    @get:Bindable
    var splashImageUrl by bindingProperty("")
        private set

    /**
     * 获取域名列表并检查可用性
     */
    fun getAliDnsDomain() {
        // Each answer is trimmed of whitespace and then of surrounding quotes, so `  "a.com" `
        // becomes `a.com`. Null and blank entries are dropped, and duplicates are removed with
        // first order kept. Both callbacks go on to handleApiDomains, so startup continues even if
        // the DNS lookup fails.
        repository.getAliDnsDomain().executeSimple(
            scope = viewModelScope,
            onSuccess = { aliDns ->
                // 数据清洗：去掉引号、空字符串和重复项
                val cleanedDomains = aliDns.answer.orEmpty()
                    .mapNotNull { answer ->
                        answer.data?.trim()?.trim('"')
                    }
                    .filter { it.isNotBlank() }
                    .distinct()

                // 更新域名列表
                if (cleanedDomains.isNotEmpty()) {
                    // The stored list is replaced only when something survived cleaning, so an
                    // empty answer keeps the previous list.
                    ApiUtils.setAliDomains(cleanedDomains.toMutableList())
                }

                // 处理API域名的完整流程
                handleApiDomains(cleanedDomains)
            },
            onError = {
                // 即使获取域名失败，也尝试使用备用域名
                handleApiDomains(emptyList())
            }
        )
    }

    /**
     * 处理API域名的完整流程
     * @param domains 从阿里云DNS获取的域名列表
     */
    private fun handleApiDomains(domains: List<String>) {
        // 创建网络配置中的API列表
        val networkApiUrls = buildApiCandidateList(domains)

        // 检查可用的API域名
        repository.checkApisFetchValid(networkApiUrls).executeSimple(
            scope = viewModelScope,
            onSuccess = { validApiDomain ->
                // API域名可用，初始化Retrofit
                RepositoryManager.getInstance().initRetrofits(validApiDomain)

                // 获取第三方平台认证码
                val platformsAndTokens = mapOf(
                    PlatformIdentifier.FB to listOf(TokenType.NFB),
                    PlatformIdentifier.OB to listOf(TokenType.DEFAULT)
                )
                AuthorizationManager.fetchThirdPartyAuthorizationCodes(platformsAndTokens)

                // SDK模式下不获取启动页图标
                if (!JxfSdk.isRunAsSdk()) {
                    // 启动页图标获取（无论成功失败都跳转）
                    fetchSplashAdImgUrl()
                }
            },
            onError = {
                // API域名都不可用，使用默认域名
                RepositoryManager.getInstance().initRetrofits(AESUtil.getInstance().decryptDefault(ApiUtils.defaultApiUrl))
                sendUiEvent(UiEvent.ShowToast("所有域名检查失败"))
                // SDK模式下不跳转到主页面
                if (!JxfSdk.isRunAsSdk()) {
                    // The splash image fetch is skipped on this path, so navigation is sent here
                    // directly. In SDK mode neither callback navigates.
                    sendUiEvent(UiEvent.NavigateToHome)
                }
            }
        )
    }

    /**
     * 构建API候选域名列表
     * @param domains 从阿里云DNS获取的域名列表
     * @return 去重后的API域名列表
     */
    private fun buildApiCandidateList(domains: List<String>): List<String> {
        // Candidates are ordered DNS results first, then cached remote APIs, then defaults. The
        // LinkedHashSet keeps the first occurrence of each entry. Trimming happens before the
        // slash check, so "a.com" and " a.com/ " both become "a.com/" and are kept once. Empty
        // strings are dropped before the slash is added, so "" never becomes "/".
        return sequence {
            yieldAll(domains)
            yieldAll(getRemoteFtpApiDomains())
            yieldAll(ApiUtils.getDefaultAliDomains())
        }
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .map { if (it.endsWith("/")) it else "$it/" }
            .toCollection(LinkedHashSet())
            .toList()
    }

    /**
     * 构建FTP候选地址列表
     * @return 去重后的FTP地址列表
     */
    private fun buildFtpCandidateList(): List<String> {
        // Insertion order is main URL, then local entries, then remote entries, with duplicates
        // removed. Only the main URL is checked for emptiness; local and remote entries are added
        // as given.
        val ftpList = LinkedHashSet<String>()

        // 添加主FTP地址
        if (ApiUtils.getMainFtpUrl().isNotEmpty()) {
            ftpList.add(ApiUtils.getMainFtpUrl())
        }

        // 添加本地FTP地址
        ftpList.addAll(ApiUtils.getLocalFtps())

        // 添加远程FTP地址
        ftpList.addAll(getRemoteFtpDomains())

        return ftpList.toList()
    }

    /**
     * 处理远程FTP配置的完整流程
     */
    fun handleRemoteFTPConfig() {
        // This method only loads and stores configuration and sends no navigation event. Its
        // stored lists feed later calls of buildApiCandidateList and buildFtpCandidateList.
        val configUrls = buildFtpCandidateList()

        repository.checkFtpFetchConfig(configUrls).executeSimple(
            scope = viewModelScope,
            onSuccess = { config ->
                loadFtpConfig(config)
            },
            onError = {
                sendUiEvent(UiEvent.ShowToast("FTP配置获取失败: ${it.message}"))
            }
        )
    }

    /**
     * 加载FTP配置信息
     * @param config 配置信息
     */
    private fun loadFtpConfig(config: Config) {
        // 保存验证码ID
        config.captchaId?.let { captchaId ->
            KeyValueUtils.getCurrent().putString(
                "captchaId",
                AESUtil.getInstance().encryptDefault(captchaId)
            )
        }

        // 保存主API域名
        config.mainApis?.let { mainApis ->
            KeyValueUtils.getCurrent().putString(
                "remoteApiDomainList",
                GsonUtils.toJson(mainApis)
            )
        }

        // 保存FTP域名
        config.ftpDomains?.let { ftpDomains ->
            KeyValueUtils.getCurrent().putString(
                "remoteFtpDomainList",
                GsonUtils.toJson(ftpDomains)
            )
        }

        // Each field is written only when it is non-null, so a missing field leaves the earlier
        // stored value in place. Unlike the other fields, this URL goes to the in-memory
        // GlobalCache and is not persisted. The captcha ID is encrypted before it is saved, and
        // the lists are saved as JSON for the getRemote readers.
        config.promotionDetailH5Url?.let { promotionDetailH5Url ->
            GlobalCache.instance.discountH5OnlineUrl = promotionDetailH5Url
        }
    }

    /**
     * 获取启动页图标地址
     */
    fun fetchSplashAdImgUrl() {
        // The request carries the string form of the screen metric for the app context.
        val req = SplashAdImgUrlRequest(DensityUtil.getScreenMetric(AppUtil.appContext).toString())
        // On success the dark-mode flag picks iconUrl or iconUrlDay. The chosen URL is persisted
        // as the fallback for later failures before navigating home.
        repository.fetchSplashAdImgUrl(req).execute(
            scope = viewModelScope,
            onSuccess = {
                splashImageUrl =
                    if (ThemeManager.isDarkMode()) it.iconUrl else it.iconUrlDay
                KeyValueUtils.getCurrent().putString(
                    "splashAdImgUrl",
                    splashImageUrl
                )
                sendUiEvent(UiEvent.NavigateToHome)
            },
            onError = {
                sendUiEvent(UiEvent.NavigateToHome)
                sendUiEvent(UiEvent.ShowToast(it.message ?: ""))
                // 如果缓存中有图标URL，则使用缓存的
                if (getSplashAdImgUrl().isNotEmpty()) {
                    // Navigation is sent before the cached URL is applied. With no cached value,
                    // splashImageUrl keeps whatever it held before.
                    splashImageUrl = getSplashAdImgUrl()
                }
            }
        )
    }

    /**
     * 获取远程FTP域名列表
     * @return FTP域名列表
     */
    private fun getRemoteFtpDomains(): List<String> {
        // Several cases give an empty list: a missing key, an empty string, JSON that parses to
        // null, or any exception while reading or parsing.
        return runCatching {
            val ftpListJson = KeyValueUtils.getCurrent().getString("remoteFtpDomainList") ?: ""
            if (ftpListJson.isNotEmpty()) {
                val ftpArray = GsonUtils.fromJson(ftpListJson, Array<String>::class.java)
                ftpArray?.toList() ?: emptyList()
            } else {
                emptyList()
            }
        }.getOrElse {
            emptyList()
        }
    }

    /**
     * 获取远程API域名列表
     * @return API域名列表
     */
    private fun getRemoteFtpApiDomains(): List<String> {
        // Reads the key that loadFtpConfig fills from mainApis. Failures fall back to an empty
        // list in the same way as the FTP reader.
        return runCatching {
            val apiListJson = KeyValueUtils.getCurrent().getString("remoteApiDomainList") ?: ""
            if (apiListJson.isNotEmpty()) {
                val apiArray = GsonUtils.fromJson(apiListJson, Array<String>::class.java)
                apiArray?.toList() ?: emptyList()
            } else {
                emptyList()
            }
        }.getOrElse {
            emptyList()
        }
    }

    /**
     * 获取缓存的启动页图标URL
     * @return 图标URL
     */
    private fun getSplashAdImgUrl(): String {
        // A missing key returns an empty string, which callers treat as no cached image.
        return KeyValueUtils.getCurrent().getString("splashAdImgUrl") ?: ""
    }
}
