/*
 * Shows a fixed-size, title-less dialog with a message and one button; tapping the button runs an
 * optional callback and then closes the dialog. The text and cancel flags travel in the arguments
 * bundle and are read back through getters. The callback, which a bundle cannot hold, goes from
 * newInstance to the fragment field and then into a RightClickHolder view model in onCreate.
 * onCreateView inflates the layout, onViewCreated fills it and wires the button, and onStart sizes
 * the window and applies the cancel flags.
 */
package com.norvonor.sport.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.norvonor.sport.R
import com.norvonor.sport.databinding.DialogReloginBinding

class CommonReloginDialogFragment : DialogFragment() {

    companion object {
        fun newInstance(
            message: CharSequence,
            rightButton: String = "确定",
            onRightClick: (() -> Unit)? = null,
            cancelable: Boolean = false,
            canceledOnTouchOutside: Boolean = false
        ) = CommonReloginDialogFragment().apply {
            // The values go into the arguments bundle, which a fragment the system recreates gets
            // back. onCreate keeps the click callback in the fragment's view model, which outlives
            // a rotation; a dialog restored after the process itself ended has no callback, and its
            // button only closes it.
            arguments = bundleOf(
                "message" to message, "rightButton" to rightButton,
                "cancelable" to cancelable, "canceledOnTouchOutside" to canceledOnTouchOutside
            )
            this.onRightClick = onRightClick

        }
    }

    /** Keeps the click callback for the fragment that replaces this one on a rotation. */
    class RightClickHolder : ViewModel() {
        var onRightClick: (() -> Unit)? = null
    }

    /**
     * These getters read the arguments on each access and fall back to the same defaults as
     * newInstance when the bundle or key is absent.
     */
    private val message: CharSequence get() = arguments?.getCharSequence("message") ?: ""
    private val rightButton: String get() = arguments?.getString("rightButton") ?: "确定"
    /**
     * Set only by newInstance before the fragment is added; after a recreation it starts null and
     * onCreate fills it from the view model.
     */
    private  var onRightClick: (() -> Unit)? = null
    private val cancelable get() = arguments?.getBoolean("cancelable") ?: false
    private val canceledOnTouchOutside get() = arguments?.getBoolean("canceledOnTouchOutside") ?: false
    private var _binding: DialogReloginBinding? = null
    /**
     * Throws if read before onCreateView assigns the binding.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, before the dialog is built, so the style takes effect.
        setStyle(STYLE_NO_TITLE, R.style.reloginDiaolog)
        val holder = ViewModelProvider(this)[RightClickHolder::class.java]
        // The field wins when newInstance set it; otherwise the holder's copy from an earlier
        // instance is used, and writing it back keeps the holder current for the next rotation.
        onRightClick = onRightClick ?: holder.onRightClick
        holder.onRightClick = onRightClick
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogReloginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            val params = window.attributes
            params.width = resources.getDimensionPixelSize(R.dimen.dp_320)
            params.height = resources.getDimensionPixelSize(R.dimen.dp_170)
            window.attributes = params
            window.setBackgroundDrawableResource(android.R.color.transparent)
            // With both flags at their false defaults, neither a back press nor an outside touch
            // closes the dialog.
            dialog?.setCanceledOnTouchOutside(canceledOnTouchOutside)
            dialog?.setCancelable(cancelable)
        }
    }

    private fun handleRightClick(target: CommonReloginDialogFragment, view: View) {
        // The callback runs first; dismiss follows even when no callback is set.
        target.onRightClick?.invoke()
        target.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            tvContent.text = message
            btnRight.text = rightButton
            // Inside apply, this is the binding, so the fragment is captured explicitly.
            val target = this@CommonReloginDialogFragment
            btnRight.setOnClickListener { target.handleRightClick(target, it) }
        }
    }
}
