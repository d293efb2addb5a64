// Stand-in for the AndroidX data binding runtime (androidx.databinding:databinding-runtime), which
// the package registry does not serve. Written from this app's callers, not from the library's source.
package androidx.databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Stands for a ViewStub of a binding layout. When the stub is inflated, the inflated layout gets
 * its own binding (when it is a binding layout), which the containing binding then drives: its
 * executeBindings runs the stub binding's pending bindings.
 */
public class ViewStubProxy {
    private ViewStub mViewStub;
    private View mRoot;
    private ViewDataBinding mViewDataBinding;
    private ViewDataBinding mContainingBinding;

    public ViewStubProxy(@NonNull ViewStub viewStub) {
        mViewStub = viewStub;
        viewStub.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                onStubInflated(stub, inflated);
            }
        });
    }

    /** Called by the generated binding that contains the stub. */
    public void setContainingBinding(@NonNull ViewDataBinding containingBinding) {
        mContainingBinding = containingBinding;
    }

    /** Whether the stub has been inflated. */
    public boolean isInflated() {
        return mRoot != null;
    }

    /** The stub, until it is inflated; null after. */
    @Nullable
    public ViewStub getViewStub() {
        return mViewStub;
    }

    /** The binding of the inflated layout; null before inflation or for a plain layout. */
    @Nullable
    public ViewDataBinding getBinding() {
        return mViewDataBinding;
    }

    private void onStubInflated(ViewStub stub, View inflated) {
        mRoot = inflated;
        mViewStub = null;
        ViewDataBinding existing = ViewDataBinding.getBinding(inflated);
        if (existing != null) {
            mViewDataBinding = existing;
        } else if (inflated.getTag() instanceof String) {
            mViewDataBinding = DataBindingUtil.bind(
                    mContainingBinding == null ? null : mContainingBinding.mBindingComponent,
                    inflated, stub.getLayoutResource());
        }
        if (mContainingBinding != null) {
            if (mViewDataBinding != null) {
                mViewDataBinding.setLifecycleOwner(mContainingBinding.getLifecycleOwner());
            }
            // The containing binding's next pass binds the new layout.
            mContainingBinding.invalidateAll();
        }
    }
}
