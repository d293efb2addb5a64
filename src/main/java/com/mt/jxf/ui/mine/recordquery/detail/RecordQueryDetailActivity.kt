/*
 * Shows the detail screen for one account record. It takes the routed model and picks a title and
 * a detail fragment route from model.type, then adds that fragment into the container. Control
 * runs from initView into createDetailFragment, which sets the title text as a side effect before
 * the fragment is built. The fragment receives the same model as a parcelable extra named "model",
 * so both screens read one record.
 */
package com.mt.jxf.ui.mine.recordquery.detail

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvonor.sport.ui.ThemeManager
import com.welvarix.commonlibrary.utils.ActivityUtils
import com.welvarix.commonlibrary.utils.StatusBarUtils
import com.mt.jxf.R
import com.mt.jxf.data.model.accountcenter.account.entity.response.BaseRecordModel
import com.mt.jxf.databinding.ActivityCustomerServiceBinding
import com.mt.jxf.ui.base.BaseBindingActivity
import com.mt.jxf.ui.base.BaseBindingFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.JvmField

@Route(path = "/recordQuery/recordQueryDetail")
@AndroidEntryPoint
class RecordQueryDetailActivity : Hilt_RecordQueryDetailActivity<ActivityCustomerServiceBinding>(R.layout.activity_customer_service) {

    @Autowired(name = "model", required = true)
    @JvmField
    var model: BaseRecordModel? = null

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        StatusBarUtils.setTranslucentForImageView(this, 0, binding.statusBar)
        ThemeManager.updateStatusBar(this)
        val fragment = createDetailFragment()
        // createDetailFragment still runs after recreation, so the title is set again, but the
        // fragment is added only on first creation because the fragment manager restores the
        // earlier one and adding it again would stack a duplicate.
        if (fragment != null && savedInstanceState == null) ActivityUtils.addFragment(
            supportFragmentManager,
            fragment,
            R.id.fragment_container
        )
    }

    private fun createDetailFragment(): BaseBindingFragment<*>? {
        // A null model or a type outside 1 to 7 gives a null path, so no title is set and no
        // fragment is added, leaving the container empty.
        val path: String? = when (model?.type) {
            1 -> {
                binding.title.titleText.text = getString(R.string.deposit_detail)
                "/recordQuery/depositRecordDetail"
            }

            2 -> {
                binding.title.titleText.text = getString(R.string.withdrawal_detail)
                "/recordQuery/withdrawalRecordDetail"
            }

            3 -> {
                binding.title.titleText.text = getString(R.string.indoor_transfer_detail)
                "/recordQuery/indoorTransferRecordDetail"
            }

            4 -> {
                binding.title.titleText.text = getString(R.string.water_detail)
                "/recordQuery/waterRecordDetail"
            }

            5 -> {
                binding.title.titleText.text = getString(R.string.promo_details_title)
                "/recordQuery/concessionaryRecordDetail"
            }

            6 -> {
                binding.title.titleText.text = getString(R.string.points_detail)
                "/recordQuery/pointsRecordDetail"
            }

            7 -> {
                binding.title.titleText.text = getString(R.string.other_detail)
                "/recordQuery/otherRecordDetail"
            }

            else -> null
        }
        // Detail fragments are routed at the detail path plus a "Fragment" suffix.
        return path?.let {
            // For example, type 4 gives "/recordQuery/waterRecordDetail", which becomes
            // "/recordQuery/waterRecordDetailFragment", the route declared on
            // WaterRecordDetailFragment.
            getPostcard("${it}Fragment")
                .withParcelable("model", model)
                .navigation() as BaseBindingFragment<*>
        }
    }

    override fun initListeners() {
        super.initListeners()
        // The back button only closes this activity, and the hosted fragment goes with it.
        binding.title.backButton.setOnClickListener { finish() }
    }
}
