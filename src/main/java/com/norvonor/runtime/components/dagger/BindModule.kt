/*
 * Tells Hilt to supply AppRouterImpl wherever an AppRouter is requested, in the application-wide
 * singleton component.
 */
package com.norvonor.runtime.components.dagger

import com.norvonor.runtime.components.router.AppRouter
import com.norvonor.runtime.components.router.AppRouterImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class BindModule {

    @Binds
    abstract fun bindAppRouter(appRouter: AppRouterImpl): AppRouter
}
