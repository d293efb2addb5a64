package com.norvonor.runtime.talker

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.norvonor.runtime.components.adapter.ActivityLifecycleCallbacksAdapter

/**
 * Puts a TalkerFloatingView on every activity but the log viewer itself; clicking it opens
 * TalkerActivity.
 */
class TalkerLifecycleCallbacks : ActivityLifecycleCallbacksAdapter {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is TalkerActivity) return
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        val floatingView = TalkerFloatingView(activity).apply {
            onClickListener = {
                activity.startActivity(Intent(activity, TalkerActivity::class.java))
            }
        }
        content.post {
            content.addView(
                floatingView,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.END or Gravity.CENTER_VERTICAL,
                ),
            )
        }
    }
}
