/*
 * Drives a ViewPager2 of fragments added one at a time on the match-detail page. attach must run
 * first: it registers for lifecycle callbacks, installs the adapter and a page transformer that
 * pins page 0, and hides the pager. showFragment then appends a page and shows the pager.
 * resetContent(true) and onDestroy clear the pages, while landscape orientation returns to page 0
 * and locks swiping.
 */
package com.norvonor.sport.ui.pages.detail.behavior

import android.content.res.Configuration
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.norvonor.runtime.base.fragment.BaseFragment
import com.norvonor.runtime.extension.android.invisible
import com.norvonor.runtime.extension.android.visible

class MatchDetailBehaviorHelper : DefaultLifecycleObserver {
    private  var savedLayoutManager: RecyclerView.LayoutManager? = null
    private lateinit var vpStateAdapter: VpStateAdapter
    private lateinit var viewPager: ViewPager2

    /**
     * handleOrientationChange and setViewPagerVisible read viewPager unchecked, so calling them
     * before this throws UninitializedPropertyAccessException.
     */
    fun attach(activity: FragmentActivity, viewPager: ViewPager2, lifecycle: Lifecycle) {
        lifecycle.addObserver(this)
        // Keeps one page on each side of the current one laid out.
        viewPager.offscreenPageLimit = 1
        val adapterState = VpStateAdapter(activity)
        viewPager.adapter = adapterState
        vpStateAdapter = adapterState
        viewPager.isUserInputEnabled = true

        // ViewPager2 keeps its RecyclerView in a private field
        val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
        // The field is private, so access has to be opened by reflection; getDeclaredField throws
        // NoSuchFieldException if the name is absent.
        recyclerViewField.isAccessible = true
        val recyclerView = recyclerViewField.get(viewPager) as RecyclerView
        val layoutManager = recyclerView.layoutManager

        viewPager.setPageTransformer { page, position ->
             translateFirstPage(viewPager, viewPager, page, position)
        }
        savedLayoutManager = layoutManager
        this.viewPager = viewPager
        setViewPagerVisible(false)
    }

    /**
     * True empties every page and hides the pager; false keeps the pages and only returns to page
     * 0.
     */
    fun resetContent(clearAllFragments: Boolean) {
        if (clearAllFragments) {
            releaseViewPager()
        } else {
            resetToFirstPage()
        }
    }

    fun showFragment(fragment: BaseFragment) {
        if (::viewPager.isInitialized) {
            setViewPagerVisible(true)
            vpStateAdapter.addFragment(fragment)
            viewPager.isUserInputEnabled = true
        }
    }

    fun handleOrientationChange(newConfig: Configuration) {
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                resetToFirstPage()
                // Swiping stays off until a portrait change, showFragment or releaseViewPager
                // turns it back on.
                viewPager.isUserInputEnabled = false
            }
            Configuration.ORIENTATION_PORTRAIT -> viewPager.isUserInputEnabled = true
        }
    }

     // Keeps the first page pinned in place while the pager scrolls
     private fun translateFirstPage(
        pager: ViewPager2,
        widthPager: ViewPager2,
        page: View,
        position: Float
    ) {
        // position counts page widths from the current page, so translationX = -position * width
        // cancels the scroll: at -0.5 the page moves right by half a width and stays where it was.
        if ((page.parent as? RecyclerView)?.getChildAdapterPosition(page) == 0) {
            page.translationX = -position * widthPager.width
        }
    }

     fun setViewPagerVisible(show: Boolean) {
        if (show) {
            viewPager.visible()
        } else {
            viewPager.invisible()
        }
    }

    private fun resetToFirstPage() {
        // With fewer than two pages there is no other page to move back from.
        if (vpStateAdapter.itemCount >= 2) viewPager.setCurrentItem(
            0
        )
    }

     fun releaseViewPager() {
        if (::viewPager.isInitialized) {
            viewPager.isUserInputEnabled = true
            savedLayoutManager = null
            vpStateAdapter.clear()
            setViewPagerVisible(false)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        releaseViewPager()
        super.onDestroy(owner)
    }

    /**
     * Serves the stored fragment instances by position; each change calls notifyDataSetChanged so
     * the pager re-reads the count.
     */
    private class VpStateAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

         private val fragments = arrayListOf<Fragment>()

        fun addFragment(fragment: Fragment) {
            fragments.add(fragment)
            notifyDataSetChanged()
        }

        fun clear() {
            fragments.clear()
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = fragments.size
        override fun createFragment(position: Int): Fragment = fragments[position]
    }
}
