package com.norvonor.runtime.components.network.data.repo.aes

import com.norvonor.runtime.components.network.converter.QYRequestParamsBuilder

/**
 * 构建不包含 data 的加密请求参数
 */
internal val EncryptRequestInfoWithoutData: () -> String = QYRequestParamsBuilder::generateEncryptRequestInfoWithoutData
