/*
 * Hosts a Compose UI inside a transparent, untitled dialog fragment, and subclasses supply the UI
 * by overriding CreateComposeContent. onCreateView inflates a layout, finds its ComposeView and
 * sets content that wraps the subclass UI in the view lifecycle owner, while a DisposableEffect
 * flips isCompositionActive. The teardown paths share that flag: dismiss,
 * dismissAllowingStateLoss, onStop and onDestroyView each clear the content only while it is true,
 * and the window's accessibility delegate drops events while it is false. onStart styles the
 * window on every start, a view lifecycle observer dismisses the dialog on pause, and onDestroy
 * then fires the dismiss callback.
 */
package com.norvonor.runtime.components.factory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.norvonor.runtime.R
import com.norvonor.runtime.utils.EdgeToEdgeUtils

open class BaseAppCompatDialogFragment : AppCompatDialogFragment() {

    /**
     * These observers are removed from the fragment lifecycle and the list is cleared in
     * releaseResources when the fragment is destroyed.
     */
    private val observers = mutableListOf<DefaultLifecycleObserver>()
    /**
     * It is invoked from onDestroy and then set to null, so it fires at most once per callback
     * set, and a later setOnDismissListener call replaces the earlier callback.
     */
    private var onDismissCallback: (() -> Unit)? = null
    private var rootView: View? = null
    private var composeView: ComposeView? = null
    /**
     * It is true from the moment the DisposableEffect enters composition until its onDispose or
     * tryDisposeComposition runs, and it guards both teardown and accessibility events.
     */
    private var isCompositionActive = false

    fun setOnDismissListener(callback: () -> Unit) {
        onDismissCallback = callback
    }

    /**
     * 显式释放所有资源
     */
    private fun releaseResources() {
        observers.forEach { observer ->
            lifecycle.removeObserver(observer)
        }
        observers.clear()
    }

    /**
     * Switches to detach-based disposal and replaces the content with an empty lambda, so the old
     * tree leaves composition; if a call throws before the last step, the flag keeps its old
     * value.
     */
    private fun tryDisposeComposition(view: ComposeView) {
        try {
            view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
            view.setContent { }
            isCompositionActive = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate so the style is set before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.DialogTransparent)
    }

    /**
     * Open hook for the subclass UI, which the base class leaves empty; it runs inside the
     * provider that supplies viewLifecycleOwner.
     */
    @Composable
    open fun ComposeView.CreateComposeContent() {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView =
            inflater.inflate(R.layout.fragment_compose_view, container, false)
        composeView = rootView?.findViewById(R.id.compose_view)
        composeView?.let { view ->
            // 基于 Fragment 的生命周期销毁 Composition
            view.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            try {
                view.setContent {
                    // Keyed on Unit, so it runs once per composition: entering sets the flag and
                    // disposal clears it.
                    DisposableEffect(Unit) {
                        this@BaseAppCompatDialogFragment.isCompositionActive = true
                        onDispose {
                            this@BaseAppCompatDialogFragment.isCompositionActive = false
                        }
                    }
                    // Composables that read LocalLifecycleOwner get the view lifecycle rather than
                    // the fragment's, which matches the disposal strategy set above.
                    CompositionLocalProvider(LocalLifecycleOwner provides viewLifecycleOwner) {
                        view.CreateComposeContent()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return rootView
    }

    /**
     * Removes the tracked observers, then fires the dismiss callback once; setting it to null
     * drops the lambda and whatever it captured.
     */
    override fun onDestroy() {
        super.onDestroy()
        releaseResources()
        onDismissCallback?.invoke()
        onDismissCallback = null
    }

    override fun onDestroyView() {
        // Clears the content before the super call, while composeView still holds the view; the
        // flag check skips this when composition has already been disposed.
        if (isCompositionActive) {
            composeView?.let { view ->
                tryDisposeComposition(view)
            }
        }
        composeView = null
        super.onDestroyView()
        rootView = null
    }

    /**
     * Both dismiss variants clear the content first, so composition ends before the fragment is
     * removed.
     */
    override fun dismiss() {
        if (isCompositionActive) {
            composeView?.let { view ->
                tryDisposeComposition(view)
            }
        }
        super.dismiss()
    }

    override fun dismissAllowingStateLoss() {
        if (isCompositionActive) {
            composeView?.let { view ->
                tryDisposeComposition(view)
            }
        }
        super.dismissAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // Both the back press and a touch outside the dialog cancel it.
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            window?.apply {
                // Accessibility events from the decor view are forwarded only while composition is
                // active and the host is attached; otherwise, or if sending throws, they are
                // dropped.
                decorView.setAccessibilityDelegate(object : View.AccessibilityDelegate() {
                    override fun sendAccessibilityEvent(host: View, eventType: Int) {
                        try {
                            if (isCompositionActive && host.isAttachedToWindow) {
                                super.sendAccessibilityEvent(host, eventType)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
                EdgeToEdgeUtils.applyEdgeToEdge(this, true)
                // Dims the content behind to half opacity, and FLAG_LAYOUT_NO_LIMITS lets the
                // window extend beyond the screen bounds.
                attributes = attributes?.apply {
                    dimAmount = 0.5f
                    flags = flags or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                }
                setWindowAnimations(R.style.DialogAnimation)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer sits on the view lifecycle, so it goes away with the view and is never
        // added to observers.
        viewLifecycleOwner.lifecycle.addObserver(
            object : DefaultLifecycleObserver {
                override fun onPause(owner: LifecycleOwner) {
                    // Any pause of the view lifecycle, such as the host going to the background,
                    // dismisses the dialog.
                    dismissAllowingStateLoss()
                }

                override fun onStop(owner: LifecycleOwner) {
                    // Stop also clears the content in case composition is still active after the
                    // pause-triggered dismissal.
                    if (isCompositionActive) {
                        composeView?.let { view ->
                            tryDisposeComposition(view)
                        }
                    }
                }
            }
        )
    }

    /**
     * Only overwrites the stored reference, which onCreateView reassigns and onDestroyView clears.
     */
    fun setRootView(view: View) {
        rootView = view
    }
}
