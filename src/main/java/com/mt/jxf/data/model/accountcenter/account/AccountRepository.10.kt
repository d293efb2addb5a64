package com.mt.jxf.data.model.accountcenter.account

import android.annotation.SuppressLint
import com.mt.jxf.core.net.base.BaseRepository
import com.mt.jxf.core.net.entity.NullData
import com.mt.jxf.core.net.entity.ResponseInfo
import com.mt.jxf.data.model.accountcenter.account.entity.request.AlipayScanQRCodeRequest
import com.mt.jxf.data.model.accountcenter.account.entity.request.AppealVerifyBoundDataRequest
import com.mt.jxf.data.model.accountcenter.account.entity.request.UnbindWallyRequest
import com.mt.jxf.data.model.accountcenter.account.entity.request.UpdatePictureRequest
import com.mt.jxf.data.model.accountcenter.account.entity.request.UpdateUserInfoRequest
import com.mt.jxf.data.model.accountcenter.account.entity.request.UserAddressRequest
import com.mt.jxf.data.model.accountcenter.account.entity.request.ValidateRegisterRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlin.jvm.JvmStatic

class AccountRepository : BaseRepository() {
    /**
     * 马上注册
     */
    fun validateAccount(registerRequest: ValidateRegisterRequest) = flow {
        val apiService: AccountService = obtainApiService(
            AccountService::class.java
        )
        // The flow is cold, so every collection fetches the service and sends the request again.
        // flowOn moves this block onto IO, while the value is still delivered in the collector's
        // context.
        emit(apiService.validateAccount(registerRequest))
    }.flowOn(Dispatchers.IO)

    /**
     * 设置头像
     */
    fun updateProfilePicture(request: UpdatePictureRequest) = flow {
        // This flow has no flowOn, so the service call runs in whatever context collects it.
        val apiService: AccountService = obtainApiService(
            AccountService::class.java
        )
        emit(apiService.updateProfilePicture(request))
    }

    /**
     * 更新用户信息
     */
    fun updateUserInfo(request: UpdateUserInfoRequest) = flow<ResponseInfo<NullData>> {
        val apiService: AccountService = obtainApiService(
            AccountService::class.java
        )
        emit(apiService.updateUserInfo(request))
    }.flowOn(Dispatchers.IO)

    /**
     * 更新用户地址
     */
    fun updateUserAddress(request: UserAddressRequest) = flow {
        val apiService: AccountService = obtainApiService(
            AccountService::class.java
        )
        emit(apiService.updateUserAddress(request))
    }

    /**
     * 校验验证码
     */
    fun verifyPhoneCode(request: AppealVerifyBoundDataRequest) = flow {
        val apiService: AccountService = obtainApiService(
            AccountService::class.java
        )
        emit(apiService.checkValidateCode(request))
    }

    /**
     * 上传支付宝二维码
     */
    fun uploadAlipayQrCode(request: AlipayScanQRCodeRequest?) = flow {
        val apiService: AccountService = obtainApiService(
            AccountService::class.java
        )
        // A null request is passed to the service as is.
        emit(apiService.updateAlipayQRCode(request))
    }

    /**
     * 解绑用户钱包
     */
    fun unBindUserWallet(request: UnbindWallyRequest?) = flow {
        val apiService: AccountService = obtainApiService(
            AccountService::class.java
        )
        // A null request is passed through unchanged here as well.
        emit(apiService.unBindWally(request))
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: AccountRepository? = null

        /**
         * Returns the shared repository instance, creating it on first use.
         */

        @JvmStatic
        fun getInstance(): AccountRepository{
            // Double-checked locking: the unlocked read is the fast path once the instance is set,
            // and @Volatile makes that read see a fully built object. The second check inside
            // synchronized stops two threads from each creating one.
            return instance ?: synchronized(this) {
                instance ?: AccountRepository()
                    .also {
                        instance = it
                    }
            }
        }
    }
}
