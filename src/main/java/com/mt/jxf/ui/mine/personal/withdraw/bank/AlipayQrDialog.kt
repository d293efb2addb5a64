/*
 * Shows an image from a local file in a fixed-ratio dialog with a close button. newInstance puts
 * the path in the arguments, onCreate reads it, and onViewCreated loads it into the view after
 * onCreateView inflates the binding. onStart sizes the window once it exists, and onDestroyView
 * drops the binding.
 */
package com.mt.jxf.ui.mine.personal.withdraw.bank

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.norvonor.runtime.extension.dsl.getDp
import com.mt.jxf.databinding.DialogAlipayQrBinding
import java.io.File

class AlipayQrDialog : DialogFragment() {

    private var binding: DialogAlipayQrBinding? = null
    /**
     * Throws if used outside the span from onCreateView to onDestroyView.
     */
    private val safeBinding get() = binding!!

    private var qrUri: String? = null

    companion object {

        const val ARG_QR_URI = "arg_qr_uri"

        fun newInstance(qrUri: String): AlipayQrDialog {
            return AlipayQrDialog().apply {
                arguments = Bundle().apply {
                    putString(ARG_QR_URI, qrUri)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument leaves qrUri null, and no image is then loaded.
        qrUri = arguments?.getString(ARG_QR_URI)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DialogAlipayQrBinding.inflate(inflater, container, false)
        return safeBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the fragment holds no destroyed views.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // The width is the screen width minus 66dp, and the height keeps a 310:485 ratio. At
        // 1080px and density 3, width = 1080 − 198 = 882 and height = 882 × 485 / 310 ≈ 1379.9,
        // truncated to 1379.
        val screenWidth = resources.displayMetrics.widthPixels - 66.getDp()
        val screenHeight = (screenWidth * 485f / 310f).toInt()
        dialog?.window?.setLayout(screenWidth, screenHeight)
        // A transparent background stops the default window background showing around the layout.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        safeBinding.ivClose.setOnClickListener { dismiss() }
        // The string is treated as a file path and not a URI, so it is wrapped with Uri.fromFile.
        qrUri?.let { safeBinding.alipaySdv.setImageURI(Uri.fromFile(File(it))) }
    }
}
