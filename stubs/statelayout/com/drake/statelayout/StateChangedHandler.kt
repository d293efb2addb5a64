// Stand-in for the drake StateLayout library (not served by Maven Central); only what the
// runtime's callers use.
package com.drake.statelayout

import android.view.View

/** Adds the view of a new state to the layout and removes the view of the state it replaces. */
interface StateChangedHandler {
    fun onAdd(container: StateLayout, state: View, status: Status, tag: Any?)
    fun onRemove(container: StateLayout, state: View, status: Status, tag: Any?)
}
