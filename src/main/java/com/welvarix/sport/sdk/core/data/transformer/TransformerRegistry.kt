package com.welvarix.sport.sdk.core.data.transformer

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel

import java.util.concurrent.ConcurrentHashMap

/**
 * 响应转换器注册表
 * 
 * 负责管理和提供响应转换器的注册、获取
 * 
 * 特性:
 * - 线程安全的转换器注册和获取
 */
object TransformerRegistry {

    /**
     * 存储结构: Map<平台标识, Map<API名称, 转换器>>
     *
     * - `platformIdentifier`: 决定使用哪个平台的数据转换逻辑
     * - `apiName`: 决定使用该平台下哪个具体接口的转换逻辑
     * - 两者组合: 唯一确定一个转换器实例
     */
    private val transformers = ConcurrentHashMap<PlatformIdentifier, MutableMap<String, Any>>()

    /**
     * 注册转换器
     * 
     * 线程安全地注册转换器到指定的平台和API名称下
     * 
     * @param platformIdentifier 平台标识，用于区分不同平台的实现
     * @param apiName API名称，具体的接口名称，与平台标识组合唯一确定转换器
     * @param transformer 转换器实例，可以是任何类型的转换器实现
     * 
     * 相同的 平台+API名称 组合重复注册会覆盖之前的转换器
     */
    fun register(platformIdentifier: PlatformIdentifier, apiName: String, transformer: Any) {
        // The ConcurrentMap overload of getOrPut goes through putIfAbsent, so two threads
        // registering a new platform at once share one inner map, though both may build a
        // candidate. The inner map is also concurrent, so puts from different threads into it are
        // safe.
        val platformMap = transformers.getOrPut(platformIdentifier) { 
            ConcurrentHashMap() 
        }
        // A later registration for the same platform and API replaces the earlier one, whatever
        // its kind.
        platformMap[apiName] = transformer
    }

    /**
     * 获取转换器（普通转换器）
     * 
     * @param platformIdentifier 平台标识
     * @param apiName API名称
     * @return 对应的转换器实例，如果未找到会抛出异常
     * @throws IllegalArgumentException 当平台或API名称未注册时
     */
    @Suppress("UNCHECKED_CAST")
    fun <Request, Response, UiModel> get(
        platformIdentifier: PlatformIdentifier,
        apiName: String
    ): ResponseTransformer<Request, Response, UiModel> {
        val platformMap = transformers[platformIdentifier] 
            ?: throw IllegalArgumentException("平台[$platformIdentifier]未注册任何转换器")
        
        val transformer = platformMap[apiName] 
            ?: throw IllegalArgumentException("平台[$platformIdentifier]未注册API[$apiName]的转换器")
        
        // Generics are erased, so this checks only the interface. Wrong Request, Response or
        // UiModel types surface later as ClassCastException inside transform.
        return transformer as? ResponseTransformer<Request, Response, UiModel>
            ?: throw IllegalArgumentException("平台[$platformIdentifier]未注册API[$apiName]的转换器")
    }
    
    /**
     * 获取简化转换器（不需要请求参数）
     * 
     * 简化转换器适用于只需要响应数据的场景
     * 
     * @param platformIdentifier 平台标识
     * @param apiName API名称
     * @return 对应的简化转换器实例，如果未找到会抛出异常
     * @throws IllegalArgumentException 当平台或API名称未注册时
     */
    @Suppress("UNCHECKED_CAST")
    fun <Response, UiModel : BaseUiModel> getSimple(
        platformIdentifier: PlatformIdentifier,
        apiName: String
    ): SimpleResponseTransformer<Response, UiModel> {
        val platformMap = transformers[platformIdentifier] 
            ?: throw IllegalArgumentException("平台[$platformIdentifier]未注册任何转换器")
        
        // A missing API is not checked on its own here: null fails the cast, so it gets the same
        // message as a transformer of another kind.
        val transformer = platformMap[apiName]
        
        return transformer as? SimpleResponseTransformer<Response, UiModel>
            ?: throw IllegalArgumentException("平台[$platformIdentifier]未注册API[$apiName]的简化转换器")
    }
    
    /**
     * 获取异步转换器（转换方法为suspend函数）
     * 
     * @param platformIdentifier 平台标识
     * @param apiName API名称
     * @return 对应的异步转换器实例，如果未找到会抛出异常
     * @throws IllegalArgumentException 当平台或API名称未注册时
     */
    @Suppress("UNCHECKED_CAST")
    fun <Request, Response, UiModel : BaseUiModel> getSuspend(
        platformIdentifier: PlatformIdentifier,
        apiName: String
    ): SuspendResponseTransformer<Request, Response, UiModel> {
        val platformMap = transformers[platformIdentifier] 
            ?: throw IllegalArgumentException("平台[$platformIdentifier]未注册任何转换器")
        
        val transformer = platformMap[apiName]
        
        return transformer as? SuspendResponseTransformer<Request, Response, UiModel>
            ?: throw IllegalArgumentException("平台[$platformIdentifier]未注册API[$apiName]的异步转换器")
    }
    
    /**
     * 检查转换器是否已注册
     * 
     * @param platformIdentifier 平台标识
     * @param apiName API名称
     * @return true表示已注册，false表示未注册
     */
    fun isRegistered(platformIdentifier: PlatformIdentifier, apiName: String): Boolean {
        // True for any kind of transformer, so getSimple or getSuspend can still throw afterwards.
        return transformers[platformIdentifier]?.containsKey(apiName) == true
    }
    
    /**
     * 清空指定平台的所有转换器
     * 
     * @param platformIdentifier 要清理的平台标识
     */
    fun clear(platformIdentifier: PlatformIdentifier) {
        // Later gets for this platform throw until register adds a new inner map.
        transformers.remove(platformIdentifier)
    }
    
    /**
     * 清空所有转换器
     */
    fun clearAll() {
        transformers.clear()
    }
}
