// Stand-in for the AndroidX data binding runtime (androidx.databinding:databinding-runtime), which
// the package registry does not serve. Written from this app's callers, not from the library's source.
package androidx.databinding;

/**
 * The app-wide mapper that DataBindingUtil loads by this class name. The data binding compiler
 * would generate it for the application module; the code base commits only the module mappers,
 * so this one merges them, each looked up by class name and skipped when absent. Each module
 * mapper brings in the mappers it names in collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * The application module (com.mt.jxf) first; then every module mapper that the committed
     * mappers name, so that each is present whichever of them is loaded.
     */
    private static final String[] MODULE_MAPPERS = {
        "com.mt.jxf.DataBinderMapperImpl",
        "com.norvonor.runtime.DataBinderMapperImpl",
        "com.norvonor.sport.DataBinderMapperImpl",
        "com.chad.library.DataBinderMapperImpl",
        "com.dylanc.viewbinding.base.DataBinderMapperImpl",
        "com.dylanc.viewbinding.nonreflection.DataBinderMapperImpl",
        "androidx.databinding.library.baseAdapters.DataBinderMapperImpl",
    };

    public DataBinderMapperImpl() {
        for (String name : MODULE_MAPPERS) {
            addMapper(name);
        }
    }
}
