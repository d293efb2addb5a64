/*
 * Carries two non-null domain strings, named domain and ipdomain.
 */
package com.live.qiusubasdk.remote.resp

data class GetDomainResponse(val domain: String, val ipdomain: String)
