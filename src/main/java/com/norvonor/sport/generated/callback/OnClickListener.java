package com.norvonor.sport.generated.callback;

/**
 * Forwards each click to one shared listener, tagged with the fixed source id. One listener can
 * then serve several views and tell them apart.
 */
public final class OnClickListener implements android.view.View.OnClickListener {
    public final Listener mListener;
    public final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View view) {
        mListener._internalCallbackOnClick(mSourceId , view);
    }
    // Listener for callback
    public interface Listener {
        /**
         * The view will generate a click event and call this method.
         * @param sourceId The source of the callback execution.
         * @param view The view that generated the click event.
         */
        void _internalCallbackOnClick(int sourceId , android.view.View view);
    }
}
