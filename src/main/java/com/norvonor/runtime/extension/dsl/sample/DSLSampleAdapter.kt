/*
 * A sample RecyclerView adapter that builds each row in code instead of inflating XML. Each row is
 * a horizontal LinearLayout with a weighted name TextView and a wrap-content age TextView. The ids
 * come from toLayoutId, so every row's views share the same two ids.
 */
package com.norvonor.runtime.extension.dsl.sample

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norvonor.runtime.extension.dsl.getDp
import com.norvonor.runtime.extension.dsl.toLayoutId

/**
 * Lists [myBean] in rows built in code: the name in tvStart, the age in tvEnd.
 */
class DSLSampleAdapter(var myBean: List<DSLSampleUser>?) :
    RecyclerView.Adapter<DSLSampleAdapter.ViewHolder>() {

    class ViewHolder(val root: LinearLayout, val tvStart: TextView, val tvEnd: TextView) :
        RecyclerView.ViewHolder(root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context = parent.context
        val tvStart = TextView(context).apply { id = "tvStart".toLayoutId() }
        val tvEnd = TextView(context).apply { id = "tvEnd".toLayoutId() }
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT,
            )
            // 10dp padding on each side, through getDp, for example 30px at density 3.
            setPadding(10.getDp(), 10.getDp(), 10.getDp(), 10.getDp())
            // Width 0 with weight 1 lets the name fill whatever width tvEnd leaves.
            addView(tvStart, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            addView(tvEnd)
        }
        return ViewHolder(root, tvStart, tvEnd)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null list binds nothing and leaves the row's earlier text in place.
        val user = myBean?.get(position) ?: return
        holder.tvStart.text = user.name
        // Converted to text, because an Int passed as text would be read as a resource id.
        holder.tvEnd.text = user.age.toString()
    }

    /**
     * A null list counts as empty.
     */
    override fun getItemCount(): Int = myBean?.size ?: 0
}
