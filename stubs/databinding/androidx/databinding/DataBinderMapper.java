// Stand-in for the AndroidX data binding runtime (androidx.databinding:databinding-runtime), which
// the package registry does not serve. Written from this app's callers, not from the library's source.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Maps a layout resource to the binding class generated for it. Every module that uses data
 * binding has a generated subclass (com.<module>.DataBinderMapperImpl).
 */
public abstract class DataBinderMapper {
    /** The binding for a layout with one root view, or null when the layout is not this mapper's. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    /** The binding for a merge layout with several root views, or null when not this mapper's. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
            View[] views, int layoutId);

    /** The layout id for a root tag "layout/<name>_0", or 0 when the tag is not this mapper's. */
    public abstract int getLayoutId(String tag);

    /** The name of a BR id, or null when unknown. */
    public abstract String convertBrIdToString(int id);

    /** The mappers of the modules this one depends on; none unless overridden. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
