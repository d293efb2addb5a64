/*
 * Shows a four-column grid of avatar pictures, a preview of the chosen one and a next button that
 * submits it. Tapping an avatar marks only that item as selected and passes its url to the view
 * model. The view model's flows then drive the preview image, the button's enabled state and text,
 * the grid contents and toasts. The grid observer writes to the lateinit adapter, so initAdapter
 * must run before that flow emits.
 */
package com.mt.jxf.ui.mine.personal.header

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.sport.ui.ThemeManager
import com.norvonor.sport.ui.utils.ToastUtils.showCustomToast
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.welvarix.commonlibrary.utils.StatusBarUtils
import com.mt.jxf.R
import com.mt.jxf.data.model.accountcenter.account.entity.response.UserHeaderResponse
import com.mt.jxf.databinding.ActivityProfilePictureBinding
import com.mt.jxf.event.UiEvent
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
@Route(path = "/mine/profilePicture")
class ProfilePictureActivity :
    Hilt_ProfilePictureActivity<ActivityProfilePictureBinding>(R.layout.activity_profile_picture) {

    lateinit var adapter: BindingAdapter
    val profilePictureViewModel: ProfilePictureViewModel by viewModels()

    @SuppressLint("NotifyDataSetChanged")
    private fun initAdapter() {
        // Each selection rebinds every cell, so without an animator the whole grid would play
        // change animations.
        binding.list.itemAnimator = null
        adapter = binding.list.grid(4).setup {
            addType<UserHeaderResponse>(R.layout.item_profile_picture)
            onBind {
                val data = getModel<UserHeaderResponse>()
                val border = findView<FrameLayout>(R.id.border)
                // The border's selected state is set from the model on every bind, so a recycled
                // cell never keeps an old highlight.
                border.isSelected = data.selected
            }
            onFastClick(R.id.iv_avatar) {
                val data = getModel<UserHeaderResponse>()
                // All items are cleared and then the tapped one is set, so at most one is
                // selected. For example, tapping the third avatar after the first clears the first
                // and sets the third, which is why the whole list is refreshed rather than one
                // row.
                adapter.models?.forEach { item ->
                    if (item is UserHeaderResponse) {
                        item.selected = false
                    }
                }
                data.selected = true
                adapter.notifyDataSetChanged()
                profilePictureViewModel.setSelectedPictureUrl(data.url)
            }
        }
    }

    override fun initListeners() {
        super.initListeners()
        binding.title.backButton.setOnClickListener {
            finish()
        }
        binding.btnNext.debounceClick {
            // The value is null until an avatar is tapped, so the click does nothing before then.
            val url = profilePictureViewModel.selectedPictureUrl.value
            if (url != null) {
                profilePictureViewModel.updateProfitPicture(url)
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun initObservers() {
        super.initObservers()
        launchWhenStarted {
            launch {
                // Each new url reloads the preview, and any earlier load still in progress is
                // cancelled. The placeholder and error image make a failed load show the default
                // header.
                profilePictureViewModel.selectedPictureUrl.collectLatest {
                    val requestOptions = RequestOptions()
                    requestOptions.placeholder(R.mipmap.default_header)
                    requestOptions.error(R.mipmap.default_header)
                    Glide.with(this@ProfilePictureActivity).setDefaultRequestOptions(requestOptions)
                        .load(it).into(binding.ivSelectPicture)
                }
            }
            launch {
                profilePictureViewModel.isNextButtonEnabled.collectLatest {
                    binding.btnNext.isEnabled = it
                }
            }
            launch {
                profilePictureViewModel.nextButtonText.collectLatest {
                    binding.btnNext.text = it
                }
            }

            launch {
                profilePictureViewModel.headerPictureList.collectLatest {
                    // The whole list is replaced, and any highlight comes from each model's own
                    // selected flag.
                    adapter.models = it
                }
            }

            launch {
                // Only toast events are handled here, and any other event is ignored.
                profilePictureViewModel.uiEvent.collect {
                    when (it) {
                        is UiEvent.ShowToast -> {
                            showCustomToast(it.message)
                        }

                        else -> {

                        }
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        StatusBarUtils.setTranslucentForImageView(this, 0, binding.statusBar)
        ThemeManager.updateStatusBar(this)

        binding.lifecycleOwner = this
        binding.title.titleText.text = getString(R.string.profile_picture)
        initAdapter()
    }
}
