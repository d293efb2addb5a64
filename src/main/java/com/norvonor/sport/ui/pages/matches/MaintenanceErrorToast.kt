/*
 * Shows a throwable's message as a toast on the match list view model.
 */
package com.norvonor.sport.ui.pages.matches

fun MatchListViewModel.handleMaintenanceError(throwable: Throwable) {
    toast(throwable.message)
}
