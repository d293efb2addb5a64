package com.norvonor.sport.ui.components.common

/**
 * 请求状态密封类，用于管理整个请求的生命周期
 * 
 * 该类定义了所有可能的请求态，作为各层之间状态传递和处理的统一接口
 */
sealed class RequestState {
    /**
     * 请求进行中状态，用于显示加载指示器
     */
    object Loading : RequestState()
    
    /**
     * 请求错误状态
     * 
     * @param message 错误信息描述
     */
    data class Error(val message: String) : RequestState()
    
    /**
     * 请求成功完成状态
     */
    object Completed : RequestState()


}
