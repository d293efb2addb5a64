/*
 * Checks the candidate URLs one after another through a domain-check service and emits the first
 * whose response code is "10000", then completes. An empty list or a list with no passing URL ends
 * the flow with an exception instead.
 */
package com.mt.jxf.data.model.accountcenter.account

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber

internal fun AccountRepository.checkUrlListConcurrent(urls: List<String>): Flow<String> = flow {
    // An empty list fails right away rather than reaching the all-failed exception below.
    if (urls.isEmpty()) {
        throw IllegalArgumentException("URL列表为空")
    }

    // 检查每个URL，直到找到第一个可用的
    for ((index, url) in urls.withIndex()) {
        try {
            Timber.tag(this.javaClass.simpleName).d("[$index] 开始检测: $url")
            // The service is obtained inside the try for each URL, so an error here counts only as
            // that URL failing.
            val urlService = obtainDomainCheckService(AccountService::class.java)

            val checkResponse = urlService.checkUrl(url)

            if (checkResponse?.code == "10000") {
                Timber.tag(this.javaClass.simpleName).d("[$index] ✅ 检测成功: $url")

                emit(url)
                // Returning ends the loop, so later URLs are never checked and at most one value
                // is emitted.
                return@flow
            } else {
                Timber.tag(this.javaClass.simpleName).d("[$index] ❌ 检测失败: $url, code: ${checkResponse?.code}")
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the generic catch below cannot swallow it and go on
            // looping.
            throw e
        } catch (e: Exception) {
            Timber.tag(this.javaClass.simpleName).e("[$index] ⚠️ 检测异常: $url - ${e.message}")
        }
    }

    Timber.tag(this.javaClass.simpleName).d("❌ 所有域名检测都失败")
    // Reached when no URL returned "10000", which includes null responses and exceptions.
    throw Exception("所有域名检测失败")
}
