/*
 * Event data carrying a refresh flag and a platform identifier name.
 */
package com.norvonor.runtime.event

data class AddOrRemoveCollectMatchEvent(val refreshApi: Boolean, val platformIdentifierName: String)
