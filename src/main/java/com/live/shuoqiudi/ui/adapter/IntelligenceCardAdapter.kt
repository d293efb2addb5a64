/*
 * Shows intelligence items as rows, with the isSecret flag choosing one row layout for the whole
 * list. The home and away logo URLs are kept on the adapter and passed into each bind, so
 * setLogoUrls refreshes every visible logo. submitList replaces the item copy and redraws all
 * rows.
 */
package com.live.shuoqiudi.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.live.shuoqiudi.CoreApplicationLike
import com.live.shuoqiudi.R
import com.live.shuoqiudi.entity.IntelligenceItem

class IntelligenceCardAdapter(
    private val isSecret: Boolean,
    private var homeLogoUrl: String? = null,
    private var awayLogoUrl: String? = null
) : RecyclerView.Adapter<IntelligenceCardAdapter.VH>() {

    /**
     * The adapter keeps its own copy, so changes the caller makes to the submitted list later are
     * not shown until submitList is called again.
     */
    private val items = mutableListOf<IntelligenceItem>()

    fun submitList(list: List<IntelligenceItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun setLogoUrls(homeLogo: String?, awayLogo: String?) {
        homeLogoUrl = homeLogo
        awayLogoUrl = awayLogo
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        // viewType is ignored, so every row uses the same layout; both layouts need all six view
        // ids read in VH, or the !! lookups throw.
        val layoutId = if (isSecret) R.layout.item_intelligence_secret_row else R.layout.item_intelligence_row
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return VH(view)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(items[position], homeLogoUrl, awayLogoUrl)
    }

    override fun getItemCount(): Int = items.size

    class VH(view: View) : RecyclerView.ViewHolder(view) {

        private val tagView: TextView = view.findViewById(R.id.tv_intelligence_tag)!!
        private val typeView: TextView = view.findViewById(R.id.tv_intelligence_type)!!
        private val neutralView: TextView = view.findViewById(R.id.tv_intelligence_neutral)!!
        private val logoView: ImageView = view.findViewById(R.id.iv_intelligence_team_logo)!!
        private val titleView: TextView = view.findViewById(R.id.tv_intelligence_title)!!
        private val contentView: TextView = view.findViewById(R.id.tv_intelligence_content)!!

        fun bind(
            item: IntelligenceItem,
            homeLogoUrl: String?,
            awayLogoUrl: String?
        ) {
            val tag = item.tagName()
            tagView.text = tag
            // An empty tag hides the tag view entirely instead of leaving a blank chip.
            tagView.visibility = if (tag.isNotEmpty()) View.VISIBLE else View.GONE

            // Type 1 and 2 each set text, color, background and visibility, and any other type
            // hides the view; setting visibility in every branch keeps a recycled row from showing
            // a previous item's type.
            when (item.type) {
                1 -> {
                    typeView.text = CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0270)
                    typeView.setTextColor(Color.parseColor("#27C5C3"))
                    typeView.setBackgroundResource(R.drawable.bg_intelligence_good_tag)
                    typeView.visibility = View.VISIBLE
                }
                2 -> {
                    typeView.text = CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0271)
                    typeView.setTextColor(Color.parseColor("#848484"))
                    typeView.setBackgroundResource(R.drawable.bg_intelligence_bad_type_tag)
                    typeView.visibility = View.VISIBLE
                }
                else -> typeView.visibility = View.GONE
            }

            // belong 1 shows the home logo, 2 the away logo, and any other value hides the logo
            // and shows the neutral label instead.
            when (item.belong) {
                1 -> {
                    logoView.visibility = View.VISIBLE
                    neutralView.visibility = View.GONE
                    if (!homeLogoUrl.isNullOrBlank()) {
                        Glide.with(logoView.context).load(homeLogoUrl).into(logoView)
                    } else {
                        // Clearing cancels any load still pending from an earlier bind of this
                        // recycled view, so a previous team's logo cannot appear late.
                        Glide.with(logoView.context).clear(logoView)
                        logoView.setImageDrawable(null)
                    }
                }
                2 -> {
                    logoView.visibility = View.VISIBLE
                    neutralView.visibility = View.GONE
                    if (!awayLogoUrl.isNullOrBlank()) {
                        Glide.with(logoView.context).load(awayLogoUrl).into(logoView)
                    } else {
                        Glide.with(logoView.context).clear(logoView)
                        logoView.setImageDrawable(null)
                    }
                }
                else -> {
                    logoView.visibility = View.GONE
                    neutralView.visibility = View.VISIBLE
                }
            }

            // A null title or content is shown as empty text.
            titleView.text = item.title ?: ""
            contentView.text = item.content ?: ""
        }
    }
}
