/*
 * Hilt module supplying one app-wide SharedPreferences file, which DataModule passes into the
 * token data source.
 */
package com.welvarix.sport.sdk.core.dagger

import android.content.Context
import android.content.SharedPreferences
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object SharedPreferencesModule {

    @Provides
    @Singleton
    fun provideSharedPreferences(@ApplicationContext context: Context): SharedPreferences {
        // MODE_PRIVATE restricts the file to this app. Changing the name would open a new, empty
        // file, so previously stored values would no longer be found.
        return context.applicationContext.getSharedPreferences("Sdk_PREF", Context.MODE_PRIVATE)
    }
}
