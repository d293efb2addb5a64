/*
 * Wires the platform repositories into one process-wide ServiceLocator. getInstance builds a
 * shared app repository, wraps each platform's API repository in an in-memory repository, and
 * stores them in a DefaultApiFactory held by the companion. The instance is created once under
 * double-checked locking, but the factory is replaced on every call. storageManager and
 * appDataSource read the factory on each access, so they follow the newest factory. combinedApi is
 * read during construction, so it keeps the factory that was current when the instance was first
 * built.
 */
package com.welvarix.sport.sdk.core.data

import android.content.Context
import com.welvarix.sport.sdk.core.AppApiService
import com.welvarix.sport.sdk.core.common.Apis
import com.welvarix.sport.sdk.core.common.CombinedApi
import com.welvarix.sport.sdk.core.common.InternalApis
import com.welvarix.sport.sdk.core.dagger.CoroutinesDispatcherProvider
import com.welvarix.sport.sdk.core.data.app.AppApiRepository
import com.welvarix.sport.sdk.core.data.app.AppDataSource
import com.welvarix.sport.sdk.core.data.bti.BTIApiRepository
import com.welvarix.sport.sdk.core.data.bti.BTIApiService
import com.welvarix.sport.sdk.core.data.fb.FBApiRepository
import com.welvarix.sport.sdk.core.data.fb.FBApiService
import com.welvarix.sport.sdk.core.data.im.IMCrawlerApiRepository
import com.welvarix.sport.sdk.core.data.im.IMCrawlerApiService
import com.welvarix.sport.sdk.core.data.im.inMemory.InMemoryRepository
import com.welvarix.sport.sdk.core.data.imservice.IMApiRepository
import com.welvarix.sport.sdk.core.data.imservice.IMApiService
import com.welvarix.sport.sdk.core.data.ob.OBApiRepository
import com.welvarix.sport.sdk.core.data.ob.OBApiService
import com.welvarix.sport.sdk.core.network.repo.IStorageManager
import com.welvarix.sport.sdk.core.network.repo.LocalAuthorizationCodeDataSource
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import javax.inject.Named
import com.welvarix.sport.sdk.core.data.bti.inMemory.InMemoryRepository as BTIInMemoryRepository
import com.welvarix.sport.sdk.core.data.fb.inMemory.InMemoryRepository as FBInMemoryRepository
import com.welvarix.sport.sdk.core.data.imservice.inMemory.InMemoryRepository as IMCInMemoryRepository
import com.welvarix.sport.sdk.core.data.ob.inMemory.InMemoryRepository as OBInMemoryRepository

class ServiceLocator {

    companion object {
        /**
         * Guards only the creation of INSTANCE; the apiFactory assignment above it happens outside
         * this lock.
         */
        private val LOCK = Any()
        /**
         * lateinit, so any getter that reads it before the first getInstance call throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var apiFactory: DefaultApiFactory

        /**
         * Volatile makes the write to INSTANCE visible to threads doing the unlocked first check.
         */
        @Volatile
        private var INSTANCE: ServiceLocator? = null

        /**
         * The Named qualifiers tell apart services of the same type, for example the two
         * AppApiService and the two OBApiService arguments.
         */
        internal fun getInstance(
            context: Context,
            useInMemoryDb: Boolean,
            @Named("AppApiAESConverter")
            appAESConverter: AppApiService,
            @Named("AppApiGsonConverter")
            appGsonConverter: AppApiService,
            @Named("IMCrawlerApiGsonConverter")
            imCrawlerGsonConverter: IMCrawlerApiService,
            @Named("IMApiGsonConverter")
            imGsonConverter: IMApiService,
            @Named("FBApiGsonConverter")
            fbGsonConverter: FBApiService,
            @Named("OBApiGsonConverter")
            obGsonConverter: OBApiService,
            @Named("OBApiBase64Converter")
            obBase64Converter: OBApiService,
            @Named("BTIApiGsonConverter")
            btiGsonConverter: BTIApiService,
            dispatcherProvider: CoroutinesDispatcherProvider,
            tokenLocalDataSource: LocalAuthorizationCodeDataSource
        ): ServiceLocator {
            // Only the application context reaches this repository. This one repository is later
            // shared by the FB in-memory, OB and BTI repositories.
            val appRepo = AppApiRepository(
                context.applicationContext,
                appAESConverter,
                appGsonConverter,
                btiGsonConverter,
                tokenLocalDataSource
            )
            val imCrawlerRepo = IMCrawlerApiRepository(
                imCrawlerGsonConverter,
                dispatcherProvider
            )
            // Only the in-memory wrapper reaches the factory, not the crawler repository itself.
            val imMemRepo = InMemoryRepository(
                imCrawlerRepo,
                dispatcherProvider
            )
            val imApiRepo = IMApiRepository(
                imGsonConverter,
                dispatcherProvider
            )
            val imApiMemRepo = IMCInMemoryRepository(
                imApiRepo,
                dispatcherProvider
            )
            val fbLiveRepo = FBApiRepository(
                fbGsonConverter,
                dispatcherProvider
            )
            val fbMemRepo = FBInMemoryRepository(
                fbLiveRepo,
                appRepo,
                dispatcherProvider
            )
            val obApiRepo = OBApiRepository(obGsonConverter, obBase64Converter, appRepo, dispatcherProvider)
            val obMemLiveRepo = OBInMemoryRepository(obApiRepo, dispatcherProvider)

            val btiApiRepo = BTIApiRepository(btiGsonConverter, appRepo, dispatcherProvider)
            val btiMemLiveRepo = BTIInMemoryRepository(btiApiRepo, dispatcherProvider)

            // This runs on every call, even when INSTANCE already exists, so each call rebuilds
            // all repositories and replaces the factory.
            apiFactory = DefaultApiFactory(
                appRepo,
                imMemRepo,
                imApiMemRepo,
                obMemLiveRepo,
                btiMemLiveRepo,
                fbMemRepo
            )

            //双重检测用于保证遇到多线程的情况也只有一个实例
            return INSTANCE ?: synchronized(LOCK) {
                //锁后再次检测，因为如果线程A与线程B都到了第一个检测点，
                //这时线程A获得了锁，进行完实例化后线程B才会再次被调度，然后则会获得锁，
                //如果B不再次检测而进行实例化就会创建第二个实例
                //所以，锁前与锁后各检测一次
                INSTANCE ?: ServiceLocator().also {
                    // The assignment happens inside the synchronized block, so a second thread
                    // waiting on LOCK sees it on its re-check.
                    INSTANCE = it
                }
            }
        }

    }

    /**
     * Kotlin's default lazy is synchronized. Its first read happens in the constructor through
     * apis and internalApis, so the factory is captured then.
     */
    private val combinedApi: CombinedApi by lazy {
        (apiFactory.createApi())
    }

    internal val storageManager: IStorageManager
        get() = apiFactory.appRepository.storage()

    /**
     * Five worker threads are created per instance; since only one instance is created, there is
     * one pool per process.
     */
    private val NETWORK_IO = Executors.newFixedThreadPool(5)
    val networkExecutor: Executor
        get() = NETWORK_IO

    /**
     * A single thread runs disk tasks one at a time, in the order they are submitted.
     */
    private val DISK_IO = Executors.newSingleThreadExecutor()
    val diskIOExecutor: Executor
        get() = DISK_IO

    internal val appDataSource: AppDataSource
        get() = apiFactory.appRepository

    /**
     * Building the delegate reads combinedApi at once, which forces the lazy value during
     * construction.
     */
    val apis: Apis by AdminRestrictedApi(combinedApi)

    /**
     * Evaluated once at construction, so a later change in admin status is not reflected here.
     * Callers must handle null for non-admin users.
     */
    val internalApis: InternalApis? =
        if (combinedApi.isAdmin()) {
            combinedApi
        } else {
            null
        }
}
