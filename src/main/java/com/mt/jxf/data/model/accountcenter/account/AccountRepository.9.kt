package com.mt.jxf.data.model.accountcenter.account

import com.mt.jxf.core.net.base.BaseRepository
import com.mt.jxf.core.net.entity.NullData
import com.mt.jxf.core.net.entity.ResponseInfo
import com.mt.jxf.data.model.accountcenter.account.entity.request.ChangeWithdrawalPwdRequest
import com.mt.jxf.data.model.accountcenter.account.entity.request.UnbindBankCardRequest
import com.mt.jxf.data.model.accountcenter.account.entity.request.UnlockAccountRequest
import com.mt.jxf.data.model.accountcenter.account.entity.request.UserAddressRequest
import com.mt.jxf.data.model.accountcenter.account.entity.response.UnlockAccountResponse
import com.mt.jxf.data.model.capital.entity.AutoTransferRequest
import com.mt.jxf.data.model.capital.entity.OneKeyTakeBackResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 *-describe  账户中心
 */
class AccountRepository : BaseRepository() {

    /**
     * 解锁账户
     */
    fun selfUnfreeze(request: UnlockAccountRequest):  Flow<ResponseInfo<UnlockAccountResponse>> {
        // The request is sent only when this flow is collected, and again on every collection, so
        // collecting it twice unlocks twice.
        return flow {
            // Getting the service inside the flow block means the lookup also runs on the IO
            // dispatcher set by flowOn below.
            val apiService = obtainApiService(AccountService::class.java)
            // A failed call throws to the collector instead of emitting, so this flow emits at
            // most one response.
            emit(apiService.securityUnlockAccountByInfo(request))
        }.flowOn(Dispatchers.IO)
    }
    /**
     * 自动转账-切换转账状态
     */
    fun setAutoTransferSwitch(request: AutoTransferRequest):  Flow<ResponseInfo<NullData>> {
        // Like the other flows here, nothing is sent until this is collected, so building the flow
        // does not change the switch.
        return flow {
            val apiService = obtainApiService(AccountService::class.java)
            emit(apiService.setAutoTransfer(request))
        }.flowOn(Dispatchers.IO)
    }
    /**
     * 设置默认地址
     */
    fun setDefaultAddress(request: UserAddressRequest):  Flow<ResponseInfo<NullData>> {
        return flow {
            val apiService = obtainApiService(AccountService::class.java)
            emit(apiService.defaultAddress(request))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * 设置支付密码
     */
    fun setPayPassword(request: ChangeWithdrawalPwdRequest):  Flow<ResponseInfo<NullData>> {
        return flow {
            val apiService = obtainApiService(AccountService::class.java)
            emit(apiService.setPayPassword(request))
        }
    }
    /**
     * 一键转出所有平台余额到主账户
     */
    fun transferAllToMainAccount():  Flow<ResponseInfo<List<OneKeyTakeBackResponse>>> {
        return flow {
            val apiService = obtainApiService(AccountService::class.java)
            // This endpoint takes no parameters but still needs a body, so an empty NullData is
            // sent.
            emit(apiService.oneKeyTransferOutAllPlatMoney(NullData()))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * 解绑支付宝
     */
    fun unBindUserAlipay(request: UnbindBankCardRequest?):  Flow<ResponseInfo<String>> {
        return flow {
            val apiService = obtainApiService(AccountService::class.java)
            emit(apiService.unbindAlipayCard(request))
        }
    }
    /**
     * 解绑银行卡
     */
    fun unBindUserBank(request: UnbindBankCardRequest?):  Flow<ResponseInfo<String>> {
        return flow {
            val apiService = obtainApiService(AccountService::class.java)
            emit(apiService.unbindBankCard(request))
        }
    }
}
