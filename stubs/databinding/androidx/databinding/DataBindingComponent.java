// Stand-in for the AndroidX data binding runtime (androidx.databinding:databinding-runtime), which
// the package registry does not serve. Written from this app's callers, not from the library's source.
package androidx.databinding;

/**
 * The component handed to bindings for instance binding adapters. This app's adapters are all
 * static, and no code calls a getter on the component, so it declares no methods.
 */
public interface DataBindingComponent {
}
