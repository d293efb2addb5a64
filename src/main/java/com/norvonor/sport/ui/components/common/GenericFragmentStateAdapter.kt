/*
 * Feeds a ViewPager2 from a list of ready-made Fragment instances, with item ids taken from
 * fragmentIdGenerator rather than from positions. submitList replaces the list and then either
 * dispatches the DiffUtil result computed by FragmentDiffCallback or notifies a full change. The
 * overridden id methods let FragmentStateAdapter match pages to existing fragments by those ids.
 */
package com.norvonor.sport.ui.components.common

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * 通用的 FragmentStateAdapter，支持使用 DiffUtil 动态更新 Fragment 数据。
 *
 * @property fragmentManager FragmentManager 提供给父类构造函数。
 * @property lifecycle Lifecycle 提供给父类构造函数。
 * @property fragmentIdGenerator 用于从 Fragment 中生成唯一 ID 的函数，是差异计算的关键。
 */
class GenericFragmentStateAdapter(
    private val fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val fragmentIdGenerator: (Fragment) -> Long
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    private val fragments = mutableListOf<Fragment>()

    /**
     * containsItem has to agree with getItemId so that FragmentStateAdapter can tell which
     * fragments are still in the list when ids are not positions.
     */
    override fun containsItem(itemId: Long): Boolean = fragments.any { fragmentIdGenerator(it) == itemId }
    /**
     * Returns the stored instance, not a new fragment.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]
    override fun getItemCount(): Int = fragments.size
    override fun getItemId(position: Int): Long = fragmentIdGenerator(fragments[position])

    /**
     * 清空所有 Fragment 和相关状态
     */
    fun clearFragments() {
        // 移除所有 Fragment
        fragmentManager.fragments.forEach { fragment ->
            fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        }
        // Every fragment the manager holds is removed above, not only those in this list, before
        // the list itself is emptied.
        fragments.clear()
        notifyDataSetChanged()
    }
    
    /**
     * 获取当前所有 Fragment
     */
    fun getFragments(): List<Fragment> = fragments

    /**
     * 提交新的片段列表并更新 UI。
     *
     * @param newFragments 新的 Fragment 列表。
     * @param enableAnimations 是否启用动画，默认启用。
     */
    fun submitList(newFragments: List<Fragment>, enableAnimations: Boolean = true) {
        if (enableAnimations) {
            // The diff compares the current list with the new one, so it is computed before the
            // list is replaced; the dispatch comes after because the notify callbacks read
            // fragments.
            val result = DiffUtil.calculateDiff(
                FragmentDiffCallback(fragments, newFragments, fragmentIdGenerator)
            )
            fragments.clear()
            fragments.addAll(newFragments)
            result.dispatchUpdatesTo(this)
        } else {
            // 不使用动画，直接更新数据
            fragments.clear()
            fragments.addAll(newFragments)
            notifyDataSetChanged()
        }
    }

    /**
     * 嵌套类，用于 DiffUtil 比较两页 Fragment 列表的差异。
     */
    class FragmentDiffCallback(
        private val oldList: List<Fragment>,
        private val newList: List<Fragment>,
        private val fragmentIdGenerator: (Fragment) -> Long
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldId = fragmentIdGenerator(oldList[oldItemPosition])
            val newId = fragmentIdGenerator(newList[newItemPosition])
            return oldId == newId
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Contents count as the same only for the same instance, so a new fragment object that
            // carries an equal id is reported as changed.
            return oldList[oldItemPosition] === newList[newItemPosition]
        }
    }
}
