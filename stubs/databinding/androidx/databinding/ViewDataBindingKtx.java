// Stand-in for the AndroidX data binding runtime (androidx.databinding:databinding-ktx), which
// the package registry does not serve. Written from this app's callers, not from the library's source.
package androidx.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/** Flow (StateFlow) support for the generated bindings. */
public final class ViewDataBindingKtx {
    private ViewDataBindingKtx() {}

    /**
     * Observes a Flow under localFieldId in place of what was observed there before; null only
     * stops observing. The flow is collected while the binding's lifecycle owner is started (not
     * at all without an owner), and each value it emits marks the field changed. Returns whether
     * the registration changed.
     */
    public static boolean updateStateFlowRegistration(@NonNull ViewDataBinding viewDataBinding,
            int localFieldId, @Nullable Flow<?> observable) {
        return viewDataBinding.updateRegistration(localFieldId, observable, FlowListener::new);
    }

    /**
     * Collects the flow in the owner's lifecycle scope from each ON_START to the following
     * ON_STOP.
     */
    private static final class FlowListener extends ViewDataBinding.FieldListener
            implements LifecycleEventObserver {
        private LifecycleOwner mObservedOwner;
        private Job mJob;

        FlowListener(ViewDataBinding binding, int localFieldId) {
            super(binding, localFieldId);
        }

        @Override
        void startListening(Object target) {
            if (mOwner != null) {
                observe(mOwner);
            }
        }

        @Override
        void stopListening(Object target) {
            stopObserving();
        }

        @Override
        void setLifecycleOwner(LifecycleOwner owner) {
            stopObserving();
            mOwner = owner;
            if (owner != null && mTarget != null) {
                observe(owner);
            }
        }

        private void observe(LifecycleOwner owner) {
            mObservedOwner = owner;
            // Adding the observer replays the owner's events so far, so a started owner starts
            // collecting at once.
            owner.getLifecycle().addObserver(this);
        }

        private void stopObserving() {
            if (mObservedOwner != null) {
                mObservedOwner.getLifecycle().removeObserver(this);
                mObservedOwner = null;
            }
            cancelJob();
        }

        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_START) {
                startJob(source);
            } else if (event == Lifecycle.Event.ON_STOP) {
                cancelJob();
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                stopObserving();
            }
        }

        @SuppressWarnings("unchecked")
        private void startJob(LifecycleOwner owner) {
            cancelJob();
            Object target = mTarget;
            if (target == null) {
                return;
            }
            Flow<Object> flow = (Flow<Object>) target;
            FlowCollector<Object> collector = (value, continuation) -> {
                onTargetChanged(0);
                return Unit.INSTANCE;
            };
            mJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner),
                    EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> flow.collect(collector, continuation));
        }

        private void cancelJob() {
            Job job = mJob;
            mJob = null;
            if (job != null) {
                job.cancel((java.util.concurrent.CancellationException) null);
            }
        }
    }
}
