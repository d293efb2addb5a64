/*
 * Lets the user add a new shipping address, or edit or delete an existing one. The route's edit
 * flag and optional model choose the mode. initView pre-fills the form and seeds
 * AddShippingViewModel from the model. initListeners forwards each text change, checkbox toggle,
 * save and delete to that ViewModel, and initObservers reacts to its toast, success and area-data
 * streams. The province/city/district picker is built lazily once area data exists, either from a
 * click when the data is already loaded or from the flow collector after a fetch, and is then
 * reused for every later click.
 */
package com.mt.jxf.ui.mine.personal

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvonor.runtime.extension.android.getColorFromRes
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.sport.ui.ThemeManager
import com.norvonor.sport.ui.utils.ToastUtils.showCustomToast
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.contrarywind.view.WheelView
import com.blankj.utilcode.util.KeyboardUtils
import com.welvarix.commonlibrary.utils.StatusBarUtils
import com.mt.jxf.R
import com.mt.jxf.data.model.accountcenter.account.entity.response.AreaBean
import com.mt.jxf.data.model.accountcenter.account.entity.response.ShippingAddressModel
import com.mt.jxf.databinding.ActivityAddShippingAddressBinding
import com.mt.jxf.ui.common.dialog.CommonAlertDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.JvmField

/**
 * Hilt supplies the ViewModel factory, and the class is reached through the router path below,
 * which carries the edit and model values.
 */
@AndroidEntryPoint
@Route(path = "/mine/addShippingAddress")
class AddShippingAddressActivity :
    Hilt_AddShippingAddressActivity<ActivityAddShippingAddressBinding>(R.layout.activity_add_shipping_address) {


    /**
     * Required route value: true means edit mode, which turns on pre-filling and the delete button
     * and makes save send the model id.
     */
    @JvmField
    @Autowired(name = "edit", required = true)
    var edit: Boolean = false


    /**
     * Address being edited; null in add mode. Its id is used by save and delete.
     */
    @JvmField
    @Autowired(name = "model")
    var model: ShippingAddressModel? = null

    private val addShippingViewModel: AddShippingViewModel by viewModels()
    /**
     * Created once by showCityPicker and kept for the activity's life, so later clicks only show
     * it again.
     */
    private var pvOptions: OptionsPickerView<String>? = null
    /**
     * Lets the area-data collector open the picker by itself only once, for the first data that
     * reaches it.
     */
    private var firstShowAddressPicker = true
    private var mInitFinished: Boolean = false
    override fun initListeners() {
        super.initListeners()
        binding.run {
            // All three text fields report through onRecipientChanged, and the view id passed with
            // the text tells the ViewModel which field changed.
            recipient.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Reports the whole current text after every edit, not just the changed range.
                override fun afterTextChanged(s: Editable?) {
                    val id = binding.recipient.id
                    val recipientName = s.toString()
                    addShippingViewModel.onRecipientChanged(recipientName, id)
                }
            })
            phone.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    val id = binding.phone.id
                    val phone = s.toString()
                    addShippingViewModel.onRecipientChanged(phone, id)
                }
            })
            detailsAddress.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    val id = binding.detailsAddress.id
                    val details = s.toString()
                    addShippingViewModel.onRecipientChanged(details, id)
                }
            })
            title.backButton.debounceClick {
                finish() // 返回按钮点击事件
            }
            // Save passes the mode and the model id; with no model the id is an empty string.
            title.rightText.debounceClick {
                // 保存地址
                addShippingViewModel.onSaveClicked(edit, model?.id ?: "")

            }
            setAddressModel.setOnCheckedChangeListener { buttonView, isChecked ->
                addShippingViewModel.setDefaultAddress(isChecked)

            }
            // There are three cases. An existing picker is shown again. With no picker and no area
            // data, a fetch starts and the collector in initObservers opens the picker when data
            // arrives. With data loaded but no picker, the picker is built from the flow's current
            // value.
            tvAddAdress.debounceClick {
                // The keyboard is hidden first so it does not cover the picker.
                KeyboardUtils.hideSoftInput(it)
                // show() returns Unit, so the elvis branch runs only when pvOptions is still null.
                pvOptions?.show() ?: run {
                    if (!addShippingViewModel.hasLoaded()) {
                        // 地区数据未加载，发起请求
                        addShippingViewModel.fetchAddressData()
                    } else {
                        // 地区数据已加载，直接显示地区选择器
                        addShippingViewModel.areaDataFlow.value?.let {
                            showCityPicker(
                                it.options1Items,
                                it.options2Items,
                                it.options3Items
                            )// 显示省市区
                        }
                    }
                }
            }

            // The right button of the confirmation dialog deletes only in edit mode and only when
            // the model has an id; otherwise the tap does nothing.
            btnDeleteAddress.debounceClick {

                CommonAlertDialogFragment.newInstance(
                    title = getString(R.string.kind_tips),
                    message = getString(R.string.confirm_delete_address),
                    leftButton = getString(R.string.cancel),
                    rightButton = getString(R.string.delete),
                    onRightClick = {
                        // 确认删除地址
                        if (edit) {
                            model?.id?.let {
                                addShippingViewModel.fetchDeleteUserAddress(it)
                            }
                        }
                    }
                ).show(supportFragmentManager, "CommonAlertDialog")
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showCityPicker(
        optionsItemList: List<AreaBean>,
        options2ItemList: List<List<String>>,
        options3ItemList: List<List<List<String>>>
    ) {
        // If any level is empty, nothing is built and pvOptions stays null, so the next click
        // takes the load path again.
        if (optionsItemList.isEmpty() || options2ItemList.isEmpty() || options3ItemList.isEmpty()) {
            return  // 数据为空时不创建选择器
        }

        // The province names are captured here once, when the picker is built; data passed in on
        // later calls is ignored because the picker already exists.
        val optionsItems = optionsItemList.map { it.name } // 仅提取省市区名称
        if (pvOptions == null) {
            // 创建选择器
            pvOptions =
                OptionsPickerBuilder(this) { options1, options2, options3, v ->
                    // 选中结果处理
                    val areaName = optionsItems[options1]
                    // Example: wheel positions 0, 1, 2 pick optionsItems[0],
                    // options2ItemList[0][1] and options3ItemList[0][1][2], joined with single
                    // spaces into the text shown and stored.
                    val cityName = options2ItemList[options1][options2]
                    val villageName = options3ItemList[options1][options2][options3]

                    val address = "$areaName $cityName $villageName"

                    // 更新界面
                    binding.tvAddAdress.text = address

                    // 保存解析的数据到ViewModel
                    addShippingViewModel.updateSelectedAddress(
                        areaName,
                        cityName,
                        villageName,
                        address
                    )

                }.setOutSideCancelable(false)// 点击外部是否消失
                    .setTextColorOut(getColorFromRes(R.color.color_text_third))// 未选中项字体颜色
                    .setTextColorCenter(getColorFromRes(R.color.color_text_primary)) // 选中项字体颜色
                    .setBgColor(getColorFromRes(R.color.jxf_colorPrimary)) // 设置背景颜色
                    .setContentTextSize(23)
                    .setDividerColor(getColorFromRes(R.color.color_common_divider))// 分割线颜色
                    .setDividerType(WheelView.DividerType.FILL)//矩形填充
                    .setLineSpacingMultiplier(2f)//选中项上下间距
                    .setLayoutRes(R.layout.choose_area_dialog) { v: View ->
                        // 自定义布局中的控件初始化和事件处理
                        val choose_area_close_ib = v.findViewById<TextView>(R.id.choose_area_close_ib)
                        val choose_area_finish_tv = v.findViewById<TextView>(R.id.choose_area_finish_tv)

                        // Outside taps do not close the picker, so these two buttons are its only
                        // way out; close dismisses without running the selection callback, leaving
                        // the field and ViewModel unchanged.
                        choose_area_close_ib!!.setOnClickListener { pvOptions?.dismiss() }
                        choose_area_finish_tv!!.setOnClickListener {
                            // returnData hands the current wheel positions to the selection
                            // callback above, which updates the field and ViewModel before the
                            // picker is dismissed.
                            pvOptions?.returnData()
                            pvOptions?.dismiss()
                        }
                    }.build()

            // 设置选择器的数据源
            pvOptions?.setPicker(optionsItems, options2ItemList, options3ItemList)
        }

        // Runs both right after the first build and on every later call.
        pvOptions?.show()
    }

    override fun initObservers() {
        super.initObservers()
        // Null messages are skipped.
        addShippingViewModel.toastMessage.observe(this) { toastMessage ->
            toastMessage?.let {
                showCustomToast(it) // 显示Toast
            }

        }
        // Whenever the ViewModel reports success, the screen closes.
        addShippingViewModel.requestSuccess.observe(this) { success ->
            if (success) {
                finish()
            }
        }
        addShippingViewModel.apply {
            // 在 STARTED 状态下收集地区数据流
            launchWhenStarted {
                // Each non-null emission builds the picker if none exists yet; the flag then
                // limits the automatic show to the first such emission, so later emissions do not
                // pop the picker up.
                areaDataFlow.collect { areaResponse ->
                    areaResponse?.let {
                        // 显示地区选择器
                        if (pvOptions == null) {
                            showCityPicker(it.options1Items, it.options2Items, it.options3Items)
                        }

                        // 如果是第一次显示选择器，则显示它
                        if (firstShowAddressPicker) {
                            pvOptions?.show()
                            firstShowAddressPicker = false
                        }
                    }
                }
            }
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The status bar is made translucent over the statusBar view, then themed.
        StatusBarUtils.setTranslucentForImageView(this, 0, binding.statusBar)
        ThemeManager.updateStatusBar(this)


        // Lets data-bound expressions in the layout observe LiveData with this activity's
        // lifecycle.
        binding.setLifecycleOwner(this)
        // The title's right text doubles as the save button for both modes.
        binding.title.rightText.visibility = View.VISIBLE
        binding.title.rightText.text = getString(R.string.save)
        //加载原有的数据
        if (edit && model != null) {
            binding.title.titleText.text = getString(R.string.edit_shipping_address)
            binding.btnDeleteAddress.visibility = View.VISIBLE
            binding.recipient.setText(model!!.name)
            binding.phone.setText(model!!.phoneNumber)
            binding.tvAddAdress.setText(model!!.area)
            binding.detailsAddress.setText(model!!.fullAddress)
            binding.setAddressModel.isChecked = model?.setDefault ?: false
            mInitFinished = true
            // The ViewModel is seeded directly with the model values, using the same view ids as
            // the text watchers, so its state matches the filled form before any edit.
            addShippingViewModel.onRecipientChanged(model?.name ?: "", binding.recipient.id)
            addShippingViewModel.onRecipientChanged(model?.phoneNumber ?: "", binding.phone.id)
            addShippingViewModel.onRecipientChanged(model?.fullAddress ?: "", binding.detailsAddress.id)

            // The selected area is seeded only when the model has area text; a missing province,
            // city or district becomes an empty string.
            model?.area?.let {
                addShippingViewModel.updateSelectedAddress(
                    model?.province?:"",
                    model?.city?:"",
                    model?.district?:"",
                    it)
            }
            // A null setDefault counts as not default.
            addShippingViewModel.setDefaultAddress(model?.setDefault == true)
        } else {
          // 添加模式
            binding.title.titleText.text = getString(R.string.add_shipping_address)

        }

    }
}
