package com.mt.jxf.core.net.base

import com.mt.jxf.core.net.RepositoryManager

/**
 * 数据仓库基类：按接口的报文形式取 Retrofit 服务
 */
open class BaseRepository {

    /** 加密报文的主接口 */
    fun <T> obtainApiService(service: Class<T>): T =
        RepositoryManager.getInstance().createCipherService(service)

    /** 域名检测（短超时，可读明文 JSON） */
    fun <T> obtainDomainCheckService(service: Class<T>): T =
        RepositoryManager.getInstance().createGsonService(service)

    /** 明文 JSON 地址（如 FTP 提示） */
    fun <T> obtainJsonService(service: Class<T>): T =
        RepositoryManager.getInstance().createGsonService(service)

    /** 阿里云 HTTP DNS 查询 */
    fun <T> obtainAliService(service: Class<T>): T =
        RepositoryManager.getInstance().createFallbackService(service)
}
