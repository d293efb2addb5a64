/*
 * Works out how a deposit should open and publishes the answer to observers. It asks the
 * repository for the deposit type. For "app" it posts a native result at once. For "h5" it probes
 * the candidate pay URLs and posts the open URL of the entry whose API URL was reported as
 * reachable. Results leave through the depositType LiveData, while toasts and UI enable/disable
 * signals go through one optional callback, which has to be set before a check starts or those
 * signals are dropped.
 */
package com.mt.jxf.manager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norvonor.runtime.extension.event.Event
import com.mt.jxf.R
import com.mt.jxf.core.net.executeWithLoading
import com.mt.jxf.data.model.accountcenter.account.AccountRepository
import com.mt.jxf.data.model.app.entity.CommonUrlResponse
import com.mt.jxf.event.UiEvent
import com.mt.jxf.ui.utils.UiUtils
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import timber.log.Timber

@Singleton
class DepositManager @Inject constructor(
    val accountRepository: AccountRepository
) {
    /**
     * Work runs on the IO dispatcher, so every result is published with postValue rather than
     * setValue; SupervisorJob keeps one failed launch from cancelling the others.
     */
    private val scope  =CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Each result is posted as a new Event instance, even when its contents equal the previous
     * one.
     */
    private val mutableDepositType = MutableLiveData<Event<DepositTypeAndUrl>>()
    val depositType: LiveData<Event<DepositTypeAndUrl>> = mutableDepositType

    /**
     * Holds at most one listener; while it is null, emitUiEvent discards events.
     */
    private var uiEventCallback: ((UiEvent) -> Unit)? = null

    companion object {
        const val TAG = "DepositManager"
    }

    /**
     * The loading hooks bracket the type request, with onStart disabling the UI and onComplete
     * re-enabling it.
     */
    fun checkDepositTypeAndQueryUrl() {
        scope.launch {
            accountRepository.getDepositType()
                .executeWithLoading(
                    scope = scope,
                    onStart = { emitUiEvent(UiEvent.UIEnable(false))},
                    onComplete = {
                        emitUiEvent(UiEvent.UIEnable(true))
                    },
                    onSuccess = { response ->
                        when (response.depositOpenType) {
                            "app" -> {
                                // Native APP deposit
                                mutableDepositType.postValue(Event(DepositTypeAndUrl(isNativeApp = true)))
                            }
                            "h5" -> {
                                // H5 deposit - directly handle URL check
                                handleH5DepositUrl(response.openType, response.onlinePayUrlListV2)
                            }
                            else -> {
                                // Any other value, including null, only shows a toast and posts
                                // nothing to depositType.
                                emitUiEvent(UiEvent.ShowToast("未知的存款类型: ${response.depositOpenType}"))
                            }
                        }
                    },
                    onError = { throwable ->
                        emitUiEvent(UiEvent.ShowToast(throwable.message ?: "获取存款类型失败"))
                    }
                )
        }
    }

    fun emitUiEvent(uiEvent: UiEvent) {
        uiEventCallback?.invoke(uiEvent)
    }

    /**
     * 处理H5存款URL检查
     */
    fun handleH5DepositUrl(openType: String?, onlinePayUrlListV2: List<CommonUrlResponse>?) {
        // Probing runs in its own coroutine, so this call returns right away.
        scope.launch (){
            if (onlinePayUrlListV2.isNullOrEmpty()) {
                emitUiEvent(UiEvent.ShowToast("未获取到支付URL列表"))
                return@launch
            }

            // 提取API URL列表
            val apiUrlList = onlinePayUrlListV2.map { it.apiUrl }

            // 使用并发方式检测URL
            accountRepository.checkUrlListConcurrent(apiUrlList.toMutableList())
                .catch { error ->
                    Timber.tag(TAG).e(error, "域名检测失败")
                    // Argument errors show their own message, or a fallback if it is null; every
                    // other failure shows the generic domain-check string.
                    val errorMsg = when (error) {
                        is IllegalArgumentException -> error.message ?: "参数错误"
                        else -> UiUtils.getStringById(R.string.domain_verify_error_toast)
                    }
                    emitUiEvent(UiEvent.ShowToast(errorMsg))
                }
                .collect { successUrl ->
                    // 根据成功的URL找到对应的CommonUrlResponse
                    val urlResponse = onlinePayUrlListV2.find { it.apiUrl == successUrl }
                    // Each URL the flow emits can post a result; if no entry has that apiUrl,
                    // nothing is posted. The entry's openType wins when non-null, so null with a
                    // parameter of "x" gives "x".
                    urlResponse?.let { response ->
                        // 成功连接的H5存款URL
                        mutableDepositType.postValue(
                            Event(DepositTypeAndUrl(
                                isNativeApp = false,
                                openUrl = response.openUrl,
                                openType = response.openType ?: openType
                            ))
                        )
                        Timber.tag(TAG).d("设置H5存款类型成功: ${response.openUrl}")
                    }
                }
        }
    }

    /**
     * Replaces any earlier callback instead of adding a second one.
     */
    fun setUiEventCallback(callback: (UiEvent) -> Unit) {
        this.uiEventCallback = callback
    }

    /**
     * Events emitted after this are dropped until a new callback is set.
     */
    fun clearUiEventCallback() {
        this.uiEventCallback = null
    }


}
