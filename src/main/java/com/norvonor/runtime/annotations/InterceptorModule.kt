/*
 * Hilt module that provides a single MethodInterceptorHandler for the singleton component, so all
 * injection points share the same registered interceptors.
 */
package com.norvonor.runtime.annotations

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object InterceptorModule {
    
    @Provides
    @Singleton
    fun provideMethodInterceptor(): MethodInterceptorHandler {
        return MethodInterceptorHandler()
    }
}
