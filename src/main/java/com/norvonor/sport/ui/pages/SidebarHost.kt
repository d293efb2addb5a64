/*
 * Lets sidebar content close its host's sidebar and report a my-collection click.
 */
package com.norvonor.sport.ui.pages

interface SidebarHost {
    fun closeSidebar()
    fun onMyCollectionClick()
}
