/*
 * Stores and reads network endpoint settings in the current KeyValueUtils store: the main API URL,
 * the main FTP URL, a list of FTP addresses and a list of domains for Alibaba DNS resolution.
 * Lists are saved as Gson JSON arrays. The main API URL is saved AES-encrypted through AESUtil's
 * default cipher. Each getter falls back to a built-in value, decrypted with the same AESUtil
 * instance, when nothing usable is stored. Setting the domain list also preloads those domains
 * into DNSResolver, so a setter must run before the getters can return stored values.
 */
package com.mt.jxf.core.net

import com.alibaba.pdns.DNSResolver
import com.blankj.utilcode.util.GsonUtils
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.mt.jxf.core.net.utils.AESUtil
import com.mt.jxf.utils.GLogger

object ApiUtils {

    /**
     * 描述：存储MainUri
     */
    @JvmStatic
    fun setRemoteMainApiUrl(api: String) {
        try {
            val aesUtil = AESUtil.getInstance()
            // Only the ciphertext is persisted. If encryption or the write throws, the error is
            // printed and the previous stored value stays.
            KeyValueUtils.getCurrent().putString("remoteMainApiUrl", aesUtil.encryptDefault(api))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 描述：ftp地址
     */
    fun setMainFtpUrl(api: String) {
        // An empty address is ignored, so an empty string is never written under this key here.
        if (api.isEmpty()) return
        KeyValueUtils.getCurrent().putString("mainFTPUrl", api)
    }

    /**
     * 描述：本地存储的ftp地址
     */
    fun setLocalFtps(api: List<String>) {
        KeyValueUtils.getCurrent().putString("localFtpList", GsonUtils.toJson(api))
    }


    /**
     * 描述：存储AliDnsServerUrl
     */
    fun setAliDomains(api: List<String>) {
        // The domains are handed to the resolver before they are persisted, so preloading starts
        // even if the stored copy is only read later.
        DNSResolver.getInstance().preLoadDomains("1", api.toTypedArray())
        KeyValueUtils.getCurrent().putString("aliDnsDomainList", GsonUtils.toJson(api))
    }

    /**
     * 描述：获取RemoteMainApiUrl
     */
    @JvmStatic
    val remoteMainApiUrl: String
        get() {
            try {
                val currentMainUri =
                    KeyValueUtils.getCurrent().getString("remoteMainApiUrl")
                val value: String
                // An empty stored value falls back to the built-in ciphertext, and either way the
                // result goes through the same decryption.
                value = if (currentMainUri.isNotEmpty()) {
                    AESUtil.getInstance().decryptDefault(currentMainUri)
                } else {
                    AESUtil.getInstance().decryptDefault(defaultApiUrl)
                }
                return value
            } catch (e: Exception) {
                // Any failure, for example a stored value that does not decrypt, also returns the
                // decrypted default.
                return AESUtil.getInstance().decryptDefault(defaultApiUrl)
            }
        }

    /**
     * 描述：获取AliyunServerUrl
     */
    fun getAliDomains(): MutableList<String> {
        val currentAliYunServerUrl: String? =
            KeyValueUtils.getCurrent().getString("aliDnsDomainList")
        var aliyunServerUrlList: MutableList<String>? =
            GsonUtils.fromJson(
                currentAliYunServerUrl,
                GsonUtils.getListType(String::class.java)
            )
        // A missing entry, unparsable JSON that yields null, or an empty array all lead to the
        // decrypted default list.
        if (aliyunServerUrlList == null || aliyunServerUrlList.isEmpty()) {
            aliyunServerUrlList = getDefaultAliDomains()
        }
        GLogger.d(
            "ApiUtils",
            "ALIDNSLIST: $aliyunServerUrlList"
        )
        return aliyunServerUrlList
    }

    /**
     * 描述：获取主要的FTP地址
     */
    fun getMainFtpUrl(): String {
        // The fallback applies only when getString returns null. Any stored string, even an empty
        // one, is returned as is.
        return KeyValueUtils.getCurrent().getString("mainFTPUrl") ?: AESUtil.getInstance()
            .decryptDefault("VkVkAVs+GqxCr/9zLng/8K8vW1cwycX73+QGWkUsmstfTWXQnQrI3CEKSTfa9EaO")
    }

    /**
     * 描述：获取本地存储的FTP地址列表
     */
    fun getLocalFtps(): List<String>{
        val localFtpList = KeyValueUtils.getCurrent().getString("localFtpList")
        // The stored JSON and the decrypted default take the same parse below, so the default must
        // also be a JSON array of strings.
        val ftpList = if (localFtpList == null || localFtpList.isEmpty()) {
            AESUtil.getInstance()
                .decryptDefault("VDLB7CanoADYMfjKql7+C2OHgwcXyEzighubJHjpLvMff/PfGLNSskqfCU6YhIVVR3L4hIIQIN12/DOmb4aZXlzh4U6p3Rk56RglggTmN7Q=")
        } else {
            localFtpList
        }
        GLogger.d("ApiUtils", "localFtps: $ftpList");
        return GsonUtils.fromJson(ftpList, GsonUtils.getListType(String::class.java))
    }

    /**
     * 描述：默认阿里云地址
     */
    fun getDefaultAliDomains(): MutableList<String> = GsonUtils.fromJson(
            AESUtil.getInstance()
                .decryptDefault("COt6ORz5hF//8fiRDmShSS37yygOUSuS3FGDt8sIHyQtlshTqOwb2+BdpauVwzZVCWvuc4FN8qoRfEku4p//XlgPIGf3oE1/qia0j7iIuGq+TGTaQX7jJ7ZgXWmQ+tBS"),
            GsonUtils.getListType(String::class.java)
        ) as MutableList<String>
    /**
     * Holds ciphertext, not a usable URL. Only the remoteMainApiUrl getter decrypts it.
     */
    val defaultApiUrl: String
        get() = "8X3sXTwx1r377ep6FTKrcIA3c2+5ZEPecGBDMtOeTFc="
}
