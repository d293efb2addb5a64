/*
 * Keeps one shared locator that hands out the API objects, a network thread pool, a single disk
 * thread, the storage manager and the user-info data source. getInstance builds the AES, Gson,
 * user-info and in-memory repositories from the injected converters, stores them in the
 * companion's shared factory, and then returns the existing locator or creates one under a lock.
 * The factory must be set before the first locator is built, because its API properties read the
 * factory during construction.
 */
package com.norvonor.runtime.components.network

import android.content.Context
import com.norvonor.runtime.components.network.api.QYAdminRestrictedApi
import com.norvonor.runtime.components.network.api.QYApis
import com.norvonor.runtime.components.network.api.QYCombinedApi
import com.norvonor.runtime.components.network.api.QYDefaultApiFactory
import com.norvonor.runtime.components.network.api.QYUnencryptedApis
import com.norvonor.runtime.components.network.data.repo.InMemoryRepository
import com.norvonor.runtime.components.network.data.repo.UserInfoDataSource
import com.norvonor.runtime.components.network.data.repo.UserInfoRepository
import com.norvonor.runtime.components.network.data.repo.aes.AESApiRepository
import com.norvonor.runtime.components.network.data.repo.aes.AESApiService
import com.norvonor.runtime.components.network.data.repo.gson.GsonApiRepository
import com.norvonor.runtime.components.network.data.repo.gson.GsonApiService
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.dagger.CoroutinesDispatcherProvider
import com.welvarix.sport.sdk.core.network.repo.IStorageManager
import com.welvarix.sport.sdk.core.network.repo.LocalAuthorizationCodeDataSource
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.inject.Named

/**
 * Provide services here
 */
class QYServiceLocator {

    /**
     * Although lazy, it is created during construction, because the next two properties read it
     * when they are initialized.
     */
    private val combinedApi: QYCombinedApi by lazy {
        apiFactory.createApi()
    }

    /**
     * Reads go through a QYAdminRestrictedApi wrapping the combined API.
     */
    val apis: QYApis by QYAdminRestrictedApi(combinedApi)

    /**
     * Decided once at construction: the combined API when it reports admin, otherwise null.
     */
    val unencryptedApis: QYUnencryptedApis? = if (combinedApi.isAdmin()) combinedApi else null

    private val NETWORK_IO: ExecutorService = Executors.newFixedThreadPool(5)

    /**
     * One thread runs disk tasks one at a time, in the order they are submitted.
     */
    private val DISK_IO: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * The getter reads the factory on each access, so it follows the most recent factory set by
     * getInstance.
     */
    val appDataSource: UserInfoDataSource get() = apiFactory.userInfoRepository

    fun getDiskIOExecutor(): Executor {
        return DISK_IO
    }

    fun getNetworkExecutor(): Executor {
        return NETWORK_IO
    }

    fun getStorageManager(): IStorageManager {
        return App.storageManager
    }

    companion object {
        /**
         * Reading it before the first getInstance call throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var apiFactory: QYDefaultApiFactory

        @Volatile
        private var instance: QYServiceLocator? = null

        private val lock = Any()

        fun getInstance(
            context: Context,
            @Named("QYApiAESConverter") aesConverter: AESApiService,
            @Named("QYApiGsonConverter") gsonConverter: GsonApiService,
            dispatcherProvider: CoroutinesDispatcherProvider,
            tokenLocalDataSource: LocalAuthorizationCodeDataSource,
        ): QYServiceLocator {

            // These repositories and the factory are rebuilt on every call, even when the locator
            // already exists.
            val aesApiRepository = AESApiRepository(aesConverter, dispatcherProvider)

            val gsonApiRepository = GsonApiRepository(gsonConverter, dispatcherProvider)

            val userInfoRepository = UserInfoRepository(context.applicationContext, tokenLocalDataSource)

            val inMemoryRepository = InMemoryRepository(aesApiRepository, gsonApiRepository, dispatcherProvider)

            apiFactory = QYDefaultApiFactory(userInfoRepository, inMemoryRepository)

            // Double-checked locking with the volatile field lets only one locator be created when
            // callers race.
            return instance ?: synchronized(lock) {
                instance ?: QYServiceLocator().also { instance = it }
            }
        }
    }

}
