/*
 * Switches the match list state view from its normal content to the maintenance layout. It hides
 * the filter bar and menu, clears the model's loading flag, fills the maintenance message and time
 * from the fragment, and wires the contact button to customer service. Every view inside
 * binding.state is looked up by id and skipped if that layout does not contain it.
 */
package com.norvonor.sport.ui.pages.matches

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.norvonor.runtime.extension.android.gone
import com.norvonor.runtime.extension.android.visible
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.sport.R
import com.norvonor.sport.databinding.FragmentMatchListBinding

/**
 * Error state handler that shows the platform maintenance view.
 */
internal class MatchListMaintenanceListener(
    private val binding: FragmentMatchListBinding,
    private val fragment: MatchListFragment
) : (View, Any?) -> Unit {
    override fun invoke(sourceView: View, unused: Any?) {
        val filterLayout: View = binding.viewFilterFunction.filterLayout
        filterLayout.gone()
        val llMenue: View = binding.llMenue
        llMenue.gone()
        fragment.model.isLoading = false
        val llNormal = binding.state.findViewById<LinearLayout>(R.id.ll_normal)
        if (llNormal != null) {
            llNormal.gone()
        }
        val llMaintenance = binding.state.findViewById<LinearLayout>(R.id.ll_sport_maintenance)
        if (llMaintenance != null) {
            llMaintenance.visible()
        }
        val messageView = binding.state.findViewById<TextView>(R.id.maintenance_msg)
        val timeView = binding.state.findViewById<TextView>(R.id.tv_maintain_time)
        if (messageView != null) {
            val text = fragment.maintainMessage
            // A null or blank message falls back to the default maintenance string resource.
            messageView.text = if (text == null || text.isBlank()) {
                fragment.getString(R.string.default_maintenance_message)
            } else {
                text
            }
        }
        if (timeView != null) {
            val maintenanceTime = fragment.maintenanceTime
            // The time text follows the same fallback rule, using the platform maintenance string.
            timeView.text = if (maintenanceTime == null || maintenanceTime.isBlank()) {
                fragment.getString(R.string.text_platform_maintance)
            } else {
                maintenanceTime
            }
        }
        val button = binding.state.findViewById<Button>(R.id.tv_contact_customer_service)
        if (button != null) {
            // The click is passed to the customer service navigator, which ignores the view.
            button.debounceClick { MatchListCustomerServiceNavigator(it) }
        }
    }
}
