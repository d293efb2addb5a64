package dagger.hilt.internal.aggregatedroot.codegen;

import dagger.hilt.android.HiltAndroidApp;
import dagger.hilt.internal.aggregatedroot.AggregatedRoot;

/**
 * Marks CoreApplicationLike as the Hilt root whose component tree
 * CoreApplicationLike_ComponentTreeDeps lists; the names must match that class.
 */
@AggregatedRoot(
    root = "com.live.shuoqiudi.CoreApplicationLike",
    rootPackage = "com.live.shuoqiudi",
    originatingRoot = "com.live.shuoqiudi.CoreApplicationLike",
    originatingRootPackage = "com.live.shuoqiudi",
    rootAnnotation = HiltAndroidApp.class,
    rootSimpleNames = "CoreApplicationLike",
    originatingRootSimpleNames = "CoreApplicationLike"
)
public class _com_live_shuoqiudi_CoreApplicationLike {
}
