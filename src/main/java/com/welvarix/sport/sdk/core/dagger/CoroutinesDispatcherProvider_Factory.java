/*
 * Builds CoroutinesDispatcherProvider objects with no dependencies. The scope and qualifier
 * metadata are empty, so the binding is unscoped and unqualified.
 */
package com.welvarix.sport.sdk.core.dagger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class CoroutinesDispatcherProvider_Factory implements Factory<CoroutinesDispatcherProvider>
{
    @Override
    public CoroutinesDispatcherProvider get() {
        // Creates a new object on every call; nothing is cached.
        return newInstance();
    }

    public static CoroutinesDispatcherProvider_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static CoroutinesDispatcherProvider newInstance() {
        return new CoroutinesDispatcherProvider();
    }

    // The holder class defers creating the shared factory until create() first reads it, and JVM
    // class initialization makes that creation thread-safe.
    public static final class InstanceHolder {
        static final CoroutinesDispatcherProvider_Factory INSTANCE = new CoroutinesDispatcherProvider_Factory();

        private InstanceHolder() {}
    }
}
