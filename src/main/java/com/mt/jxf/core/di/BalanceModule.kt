/*
 * Provides one app-wide BalanceManager built from the AccountRepository and registers that same
 * instance with LoginManager, so code that reaches the manager through LoginManager or through
 * injection sees one object.
 */
package com.mt.jxf.core.di

import com.mt.jxf.data.model.accountcenter.account.AccountRepository
import com.mt.jxf.manager.BalanceManager
import com.mt.jxf.manager.LoginManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
object BalanceModule {
    @Singleton
    @Provides
    fun provideBalanceManager(accountRepository: AccountRepository): BalanceManager {
        val balanceManager: BalanceManager = BalanceManager(accountRepository)
        // LoginManager learns of the balance manager only when Hilt first builds this singleton.
        LoginManager.setBalanceManager(balanceManager)
        return balanceManager
    }
}
