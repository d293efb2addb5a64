/*
 * Adapts View.OnClickListener to a shared Listener: each click is passed on with the view id fixed
 * at construction, so one Listener can tell many views apart.
 */
package com.mt.jxf.generated.callback;

import android.view.View;

public final class OnClickListener implements View.OnClickListener {
    public final Listener mListener;
    public final int mViewId;

    public OnClickListener(Listener listener, int viewId) {
        mListener = listener;
        mViewId = viewId;
    }

    @Override
    public void onClick(View view) {
        mListener._internalCallbackOnClick(mViewId, view);
    }

    public interface Listener {
        void _internalCallbackOnClick(int viewId, View callbackArg_0);
    }
}
