/*
 * Shows the user's saved shipping addresses in a list and lets them open the add/edit screen
 * through router navigation. Every onResume asks the view model to refetch, and its
 * shippingAddressList LiveData then drives the list contents, the empty state, the count tip and
 * the add button. initAdapter replaces the adapter field with one attached to the RecyclerView,
 * and the observer writes rows into whatever that field holds at the time.
 */
package com.mt.jxf.ui.mine.personal

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.runtime.extension.android.getColorFromRes
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.sport.ui.ThemeManager
import com.drake.brv.BindingAdapter
import com.drake.brv.annotaion.AnimationType
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.blankj.utilcode.util.SpanUtils
import com.welvarix.commonlibrary.utils.StatusBarUtils
import com.mt.jxf.R
import com.mt.jxf.data.model.accountcenter.account.entity.response.ShippingAddressModel
import com.mt.jxf.databinding.ActivityManageShippingAddressBinding
import dagger.hilt.android.AndroidEntryPoint

@Route(path = "/mine/editShippingAddress")
@AndroidEntryPoint
class ManageShippingAddressesActivity :
    Hilt_ManageShippingAddressesActivity<ActivityManageShippingAddressBinding>(R.layout.activity_manage_shipping_address) {
    /**
     * Scoped to this activity by viewModels(), so it survives configuration changes and keeps the
     * last fetched list.
     */
    private val manageShippingAddressesViewModel: AddShippingViewModel by viewModels()

    /**
     * Placeholder only; initAdapter reassigns it to the adapter returned by setup on the
     * RecyclerView.
     */
    var adapter = BindingAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        /*状态栏高度适配*/
        StatusBarUtils.setTranslucentForImageView(this, 0, binding.statusBar)
        ThemeManager.updateStatusBar(this)
        // 设置lifecycleOwner
        binding.setLifecycleOwner(this)

        // 设置标题栏文字
        binding.title.titleText.setText(getString(R.string.manage_shipping_address))
        // Shown here unconditionally; updateRightButtonState hides it again once the list holds
        // three or more addresses.
        binding.title.rightText.setVisibility(View.VISIBLE)
        binding.title.rightText.setText(getString(R.string.add_new_address))
        initAdapter()
    }

    private fun initAdapter() {
        adapter = binding.recyclerView.linear().setup {
            animationEnabled = true
            setAnimation(AnimationType.SCALE)//直接修改动画类型
            addType<ShippingAddressModel>(R.layout.item_manage_shipping_addresses)
            // Rows are recycled, so both branches of the margin are set on every bind; otherwise a
            // non-default row reused from a default row would keep the extra indent.
            onBind {
                val item = getModel<ShippingAddressModel>()
                val tvDefault = findView<TextView>(R.id.tv_default)
                val tvAddress = findView<TextView>(R.id.tv_address)
                findView<TextView>(R.id.tv_user_name).text = item.name
                findView<TextView>(R.id.tv_user_phone).text = item.phoneNumber
                tvAddress.text = item.fullAddress
                tvDefault.isVisible = item.setDefault
                //动态调整Address起始间距
                val params = tvAddress.layoutParams as ConstraintLayout.LayoutParams
                // A default address gets a dp_8 start margin so its text clears the visible
                // default tag, while other rows get 0.
                params.marginStart =
                    if (item.setDefault) context.resources.getDimensionPixelSize(R.dimen.dp_8) else 0
                tvAddress.layoutParams = params
            }
            // Opens the same route as the add button but with edit set to true and this row's
            // model passed as a Serializable.
            onClick(R.id.iv_edit) {
                val item = getModel<ShippingAddressModel>()
                ARouter.getInstance().build("/mine/addShippingAddress")
                    .withBoolean("edit", true)
                    .withSerializable("model", item)
                    .navigation()
            }
        }
    }

    private fun updateAddressTips(size: Int, isShow: Boolean) {
        binding.tvAddress.isVisible = isShow
        // With an empty list the tip is hidden and its text is left unchanged.
        if (!isShow) return
        // 使用SpanUtils高亮部分文字
        binding.tvAddress.text = SpanUtils()
            .append("最多可绑定")
            .setForegroundColor(getColorFromRes(R.color.color_text_third))
            .append("3")
            .setForegroundColor(getColorFromRes(R.color.jxf_colorAccent))
            .append("个地址,已绑定")
            .setForegroundColor(getColorFromRes(R.color.color_text_third))
            .append(size.toString())
            .setForegroundColor(getColorFromRes(R.color.jxf_colorAccent))
            .append("个")
            .setForegroundColor(getColorFromRes(R.color.color_text_third))
            .create()
    }

    /**
     * 更新右侧按钮状态
     * 当地址数量达到3个时，禁用并隐藏添加新地址按钮
     */
    private fun updateRightButtonState(size: Int) {
        // Example: size 2 keeps the button enabled and visible, while size 3 disables it and
        // removes it from layout. The limit matches the 3 shown in the tip text.
        val enableAdd = size < 3
        binding.title.rightText.isEnabled = enableAdd
        binding.title.rightText.visibility = if (enableAdd) View.VISIBLE else View.GONE
    }

    override fun initListeners() {
        super.initListeners()
        // Adding passes edit as false and no model.
        binding.title.rightText.debounceClick {
            ARouter.getInstance().build("/mine/addShippingAddress")
                .withBoolean("edit", false)
                .navigation()
        }
        binding.title.backButton.debounceClick { finish() }
    }

    override fun initObservers() {
        super.initObservers()
        manageShippingAddressesViewModel.shippingAddressList.observe(this) {
            // Null emissions are ignored, so the screen keeps its previous state.
            if (it != null) {
                val isNotEmpty = it.isNotEmpty()
                if (isNotEmpty) {
                    binding.stateLayout.showContent()
                    // An empty list does not clear the adapter models; the state layout's empty
                    // view covers them instead.
                    adapter.models = it
                } else {
                    binding.stateLayout.showEmpty()
                }
                updateAddressTips(it.size, isNotEmpty)
                updateRightButtonState(it.size)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Refetching on every resume makes changes from the add/edit screen appear on return.
        manageShippingAddressesViewModel.fetchQueryShippingAddresses()
    }

}
