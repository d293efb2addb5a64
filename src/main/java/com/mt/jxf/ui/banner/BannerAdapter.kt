/*
 * Shows home banner items in a RecyclerView list adapter, loading each image through Fresco and
 * sending taps either to an in-app route or to a web view. The adapter diffs items by image URL
 * and creates every holder from one layout. It hands binding to ViewHolder.bind, which sets the
 * image controller and a debounced click handler each time a holder is bound.
 */
package com.mt.jxf.ui.banner

import android.net.Uri
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.norvonor.runtime.QYApp
import com.norvonor.runtime.components.bindables.BindingListAdapter
import com.norvonor.runtime.components.bindables.binding
import com.norvonor.runtime.components.network.data.uimodel.HomePageUiModel
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.sport.ui.ThemeManager
import com.facebook.drawee.backends.pipeline.Fresco
import com.mt.jxf.R
import com.mt.jxf.databinding.ItemHomeBannerBinding
import com.mt.jxf.manager.LoginManager
import com.mt.jxf.ui.utils.AppInternalRouter

class BannerAdapter :
    BindingListAdapter<HomePageUiModel.BannerUiModel.Item, BannerAdapter.ViewHolder>(diffUtil) {

    override fun getItemViewType(position: Int): Int {
        // Every position returns the same layout id, which onCreateViewHolder then passes to
        // parent.binding as viewType.
        return R.layout.item_home_banner
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        return ViewHolder(parent.binding(viewType))
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
    ) {
        holder.bind(getItem(position))
    }

    companion object {
        private val diffUtil =
            object : DiffUtil.ItemCallback<HomePageUiModel.BannerUiModel.Item>() {
                override fun areItemsTheSame(
                    oldItem: HomePageUiModel.BannerUiModel.Item,
                    newItem: HomePageUiModel.BannerUiModel.Item,
                ): Boolean {
                    // Identity is the image URL, so two items with the same URL count as the same
                    // item, and they are only rebound when areContentsTheSame finds that other
                    // fields changed.
                    return oldItem.imageUrl == newItem.imageUrl
                }

                override fun areContentsTheSame(
                    oldItem: HomePageUiModel.BannerUiModel.Item,
                    newItem: HomePageUiModel.BannerUiModel.Item,
                ): Boolean {
                    return oldItem == newItem
                }
            }
    }

    class ViewHolder(private val binding: ItemHomeBannerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: HomePageUiModel.BannerUiModel.Item) {
            val rawController =
                Fresco.newDraweeControllerBuilder()
                    .setUri(if (ThemeManager.isDarkMode()) Uri.parse(item.imageUrl) else item.pictureUrlDay?.let { Uri.parse(it) })
                    .setAutoPlayAnimations(true)
                    .build()

            binding.myDraweeView.controller = rawController

            binding.container.debounceClick {
                // An app router path takes priority over actionUrl. When neither applies, the tap
                // does nothing.
                if (item.hasAppRouterPath()) {
                    navigateRouter(item.routerPath)
                } else if (URLUtil.isValidUrl(item.actionUrl)) {
                    QYApp.appRouter
                        .build("/compose/webview")
                        .withString("url", item.actionUrl)
                        .withString("title", item.imageUrl)
                        .navigation()
                }
            }
        }

        private fun navigateRouter(path: String?) {
            // Routing needs a logged-in user and a non-empty path; otherwise the tap is silently
            // ignored.
            if (LoginManager.isLoggedIn() && !path.isNullOrEmpty()) {
                AppInternalRouter.route(path)
            }
        }
    }
}
