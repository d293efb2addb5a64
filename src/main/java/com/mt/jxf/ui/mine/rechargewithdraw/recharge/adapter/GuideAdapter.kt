/*
 * Shows a fixed list of guide steps in a RecyclerView, one row per step, each inflated from
 * item_deposit_step. The view holder looks up the text and image views once, and binding fills
 * them from the step at that position.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.recharge.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.mt.jxf.R
import com.mt.jxf.data.model.rechargewithdraw.entity.response.GuideStep

@StabilityInferred(parameters = 0)
class GuideAdapter(private val steps: List<GuideStep>) :
    RecyclerView.Adapter<GuideAdapter.VH>() {

    inner class VH(view: View) : RecyclerView.ViewHolder(view) {
        val descView: TextView = view.findViewById<TextView>(R.id.tvDesc)!!
        val stepImage: ImageView = view.findViewById<ImageView>(R.id.imgStep)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_deposit_step, parent, false)

        return VH(view)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val step = steps[position]
        // Legacy mode parses desc as HTML and separates block-level elements with blank lines, so
        // tags in the description appear as styling rather than as raw text.
        holder.descView.text = HtmlCompat.fromHtml(step.desc, HtmlCompat.FROM_HTML_MODE_LEGACY)
        holder.stepImage.setImageResource(step.imgRes)
    }

    override fun getItemCount(): Int {
        return steps.size
    }
}
