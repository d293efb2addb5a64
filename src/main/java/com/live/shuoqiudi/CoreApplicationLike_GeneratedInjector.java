/*
 * Hilt entry point installed in the singleton component. Its one method injects the members of the
 * CoreApplicationLike instance passed in.
 */
package com.live.shuoqiudi;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CoreApplicationLike.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface CoreApplicationLike_GeneratedInjector {
  void injectCoreApplicationLike(CoreApplicationLike coreApplicationLike);
}
