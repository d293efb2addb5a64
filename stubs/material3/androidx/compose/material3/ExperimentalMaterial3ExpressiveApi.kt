// Stand-in for material3's ExperimentalMaterial3ExpressiveApi: the served material3 1.3.1 (the
// version that goes with Compose 1.7.6) does not have it yet. Only the opt-in marker that
// WideNavigationRailArrangement carries.
package androidx.compose.material3

@RequiresOptIn("This material API is experimental and is likely to change or to be removed in the future.")
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalMaterial3ExpressiveApi
