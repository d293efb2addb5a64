/*
 * Shows a bottom-sheet grid of labelled filter options and reports the chosen one to the caller
 * through the fragment result API. A caller builds the dialog with newInstance, which packs the
 * title, option pairs and previously chosen value into the arguments; the lazy properties read
 * them back through bundleValue. onViewCreated puts an empty-valued leading entry in front of the
 * options if it is missing, preselects the cached value, and keeps the current choice in a local
 * index that the item binder, item click, reset and confirm handlers all share.
 */
package com.mt.jxf.ui.entertainment.lhj

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import com.skydoves.bundler.fragmentBundler
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mt.jxf.R
import com.mt.jxf.databinding.DialogSlotMachineGameFilterBinding
import com.mt.jxf.databinding.ItemSlotMachineGameFilterBinding
import com.scwang.smart.refresh.layout.util.SmartUtil
import java.io.Serializable

class SlotMachineGameFilterDialog : BottomSheetDialogFragment() {

    private var binding: DialogSlotMachineGameFilterBinding? = null
    /**
     * The lazy delegates use LazyThreadSafetyMode.NONE, so they assume access from one thread
     * only, here the main thread during view setup.
     */
    private val title: String? by lazy(LazyThreadSafetyMode.NONE) {
        bundleValue(String::class.java, "title")
    }
    @Suppress("UNCHECKED_CAST")
    private val data: ArrayList<Pair<String, String>>? by lazy(LazyThreadSafetyMode.NONE) {
        bundleValue(ArrayList::class.java, "data") as ArrayList<Pair<String, String>>?
    }
    private val cacheFilter: String? by lazy(LazyThreadSafetyMode.NONE) {
        bundleValue(String::class.java, "cacheFilter")
    }

    companion object {
        const val REQUEST_KEY = "optionRequest"
        const val SELECTED_VALUE_KEY = "selectedValue"

        fun newInstance(
            title: String,
            data: List<Pair<String, String>>?,
            cacheFilter: String
        ): SlotMachineGameFilterDialog {
            return SlotMachineGameFilterDialog().apply {
                arguments = Bundle().apply {
                    putString("title", title)
                    // When data is null the key is simply absent, so the data property resolves to
                    // null and the dialog shows no options.
                    if (data != null) {
                        putSerializable("data", ArrayList(data))
                    }
                    putString("cacheFilter", cacheFilter)
                }
            }
        }
    }

    /** Reads an argument through the bundler intent, choosing the getter by the expected type. */
    private fun <T> bundleValue(type: Class<T>, key: String): T? {
        val intent: Intent = fragmentBundler().intent
        val value: Any? = when {
            Bundle::class.java.isAssignableFrom(type) -> intent.getBundleExtra(key)
            CharSequence::class.java.isAssignableFrom(type) -> intent.getCharSequenceExtra(key)
            Parcelable::class.java.isAssignableFrom(type) -> intent.getParcelableExtra<Parcelable>(key)
            Serializable::class.java.isAssignableFrom(type) -> intent.getSerializableExtra(key)
            BooleanArray::class.java.isAssignableFrom(type) -> intent.getBooleanArrayExtra(key)
            ByteArray::class.java.isAssignableFrom(type) -> intent.getByteArrayExtra(key)
            CharArray::class.java.isAssignableFrom(type) -> intent.getCharArrayExtra(key)
            DoubleArray::class.java.isAssignableFrom(type) -> intent.getDoubleArrayExtra(key)
            FloatArray::class.java.isAssignableFrom(type) -> intent.getFloatArrayExtra(key)
            IntArray::class.java.isAssignableFrom(type) -> intent.getIntArrayExtra(key)
            LongArray::class.java.isAssignableFrom(type) -> intent.getLongArrayExtra(key)
            ShortArray::class.java.isAssignableFrom(type) -> intent.getShortArrayExtra(key)
            else -> throw IllegalArgumentException("Illegal value type $type for key \"$key\"")
        }
        // A missing key or a value of another type yields null rather than an exception; only
        // unsupported requested types throw. String goes through the CharSequence branch and
        // ArrayList through the Serializable branch.
        return if (type.isInstance(value)) type.cast(value) else null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setStyle has to be called before the dialog is created, which is why it runs in
        // onCreate.
        setStyle(STYLE_NO_FRAME, R.style.TransparentBottomSheetDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogSlotMachineGameFilterBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // For example, with options [("A","a"), ("B","b")] and cacheFilter "b", the list becomes
        // [("全部",""), ("A","a"), ("B","b")] and typeSelect is 2. Without a match it falls back to
        // 0, the leading entry.
        var typeSelect = data?.let { list ->
            if (list.firstOrNull() != ("全部" to "")) list.add(0, "全部" to "")
            val index = list.indexOfFirst { it.second == cacheFilter }
            if (index == -1) {
                0
            } else {
                index
            }
        } ?: 0
        binding?.apply {
            tvCancel.setOnClickListener { dismiss() }
            tvTitle.text = title
            rvContent.dividerSpace(SmartUtil.dp2px(15f))
                .dividerSpace(SmartUtil.dp2px(15f), DividerOrientation.VERTICAL)
                .grid(3)
                .setup {
                    addType<Pair<String, String>>(R.layout.item_slot_machine_game_filter)
                    onBind {
                        val option = getModel<Pair<String, String>>()
                        val itemBinding = getBinding<ItemSlotMachineGameFilterBinding>()
                        val button = itemBinding.button

                        button.text = option.first
                        // The selection is derived from typeSelect on every bind, so items read no
                        // selection state stored in the view itself.
                        button.isSelected = typeSelect == modelPosition
                        button.setTypeface(null, if (button.isSelected) Typeface.BOLD else Typeface.NORMAL)
                    }
                    onClick(R.id.bt_option) {
                        typeSelect = modelPosition
                        // The whole list is refreshed so that the previously selected item is
                        // redrawn as unselected too, not only the clicked one.
                        bindingAdapter?.notifyDataSetChanged()
                    }
                }
                .models = data


            btnReset.setOnClickListener {
                // Index 0 is the leading empty-valued entry inserted above, so resetting selects
                // it.
                typeSelect = 0
                rvContent.bindingAdapter.notifyDataSetChanged()
            }

            btnConfirm.setOnClickListener {
                // The title picks the key paired with the selected value; an unrecognised title
                // gives an empty key. For example, picking ("B","b") under the "游戏类型" title sends
                // ("gameType", "b").
                val selectedValue = when (title) {
                    "中奖线" -> "gameLine" to data?.get(typeSelect)?.second
                    "游戏类型" -> "gameType" to data?.get(typeSelect)?.second
                    "特色" -> "gameTag" to data?.get(typeSelect)?.second
                    else -> "" to data?.get(typeSelect)?.second
                }
                // No result is sent when there is no data, but the dialog is still dismissed on
                // the next step.
                data?.run {
                    val result = Bundle().apply {
                        putSerializable(SELECTED_VALUE_KEY, selectedValue)
                    }
                    setFragmentResult(REQUEST_KEY, result)
                }
                dismiss()
            }

        }
    }
}
