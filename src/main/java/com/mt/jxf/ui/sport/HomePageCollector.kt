/*
 * Renders each shared home page model onto the fragment: marquee text, game fetches through the
 * live and slot view models, and the banner. A null model changes nothing.
 */
package com.mt.jxf.ui.sport

import com.norvonor.runtime.components.network.data.uimodel.HomePageUiModel
import com.norvonor.runtime.extension.android.gone
import com.norvonor.runtime.extension.android.visible
import kotlinx.coroutines.flow.FlowCollector

internal class HomePageCollector(
    private val fragment: HomeContentFragment
) : FlowCollector<HomePageUiModel?> {

    private suspend fun renderHomePage(result: HomePageUiModel?) {
        result?.let {
            it.textMarquee?.also { marquee ->
                if (!fragment.announcementManuallyClosed) {
                    fragment.binding.llAnnouncement.visible()
                }
                fragment.binding.textSwitcher.dataList = marquee
            }
            // Runs even when the model has no marquee text.
            fragment.binding.textSwitcher.startScroll(3000)
            // Only the first platform with this tab name is searched; both game code lookups run
            // independently, so both fetches may fire.
            it.platformUiModel?.sportsPlatforms?.firstOrNull { pt -> pt.tabName == "游戏大厅" }?.objectData?.also { data ->
                data.firstOrNull { data -> data.gameCode == "NEWAG" }?.also { data->
                    fragment.liveVm.getLivePlatformGames(data.gameCode)
                }
                data.firstOrNull { data -> data.gameCode == "DBSLOT" }?.also { data->
                    fragment.slotMachineVm.getSlotPlatformGames(data.gameCode)
                }
            }
            //轮播图
            it.bannerUiModel?.also { banner ->
                if (banner.items.isNotEmpty()) {
                    if (fragment.binding.shimmerBanner.isShimmerStarted) {
                        fragment.binding.shimmerBanner.stopShimmer()
                    }
                    fragment.binding.shimmerBanner.gone()
                }
                // Stored even when empty; the shimmer placeholder is hidden only once items exist.
                fragment.model.bannerList = banner
            }

        }
    }

    override suspend fun emit(value: HomePageUiModel?) {
        renderHomePage(value)
    }
}
