/*
 * Supplies RechargeWithdrawRepository instances through Dagger's Factory interface. create returns
 * one shared factory that lives in InstanceHolder. get delegates to newInstance, which builds a
 * new repository on every call, so the factory itself holds no repository.
 */
package com.mt.jxf.data.model.rechargewithdraw;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RechargeWithdrawRepository_Factory implements Factory<RechargeWithdrawRepository> {
    @Override
    public RechargeWithdrawRepository get() {
        return newInstance();
    }

    public static RechargeWithdrawRepository_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static RechargeWithdrawRepository newInstance() {
        return new RechargeWithdrawRepository();
    }

    /**
     * The holder's INSTANCE is built when the class is first initialized, which happens on the
     * first create call. The JVM's class initialization rules make this lazy and single, with no
     * explicit locking.
     */
    public static final class InstanceHolder {
        static final RechargeWithdrawRepository_Factory INSTANCE =
                new RechargeWithdrawRepository_Factory();

        private InstanceHolder() {
        }
    }
}
