/*
 * Shows the announcement detail page: it inflates the layout, logs an analytics event, then
 * observes the view model and copies each announcement result into the binding's m variable. The
 * view model is created lazily, so its fetch starts only when onCreate reaches the observers call.
 */
package com.norvonor.sport.ui.pages.matches.announcement

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvonor.runtime.Umeng
import com.norvonor.runtime.base.activity.contentView
import com.norvonor.sport.R
import com.norvonor.sport.databinding.ActivityAnnouncementDetailBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/matches_page/announcementDetail")
class AnnouncementDetailActivity : Hilt_AnnouncementDetailActivity() {

    private val model: AnnouncementDetailViewModel by viewModels()

    private val binding: ActivityAnnouncementDetailBinding by contentView(R.layout.activity_announcement_detail)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Ties the binding's LiveData observation to this activity's lifecycle, so it is set
        // before any data reaches the binding.
        binding.lifecycleOwner = this
        Umeng.onEventObject("announcement_detail", "公告详情")
        observers()
        listeners()
        initViews()
    }

    private fun initViews() {
    }

    private fun listeners() {
    }

    private fun observers() {
        // This is the first access to model, which creates the ViewModel and starts its fetch; the
        // fetched announcements are handed to the page's binding.
        model.refresh.observe(this) { binding.m = it }
    }
}
