// Stand-in for the drake StateLayout library (not served by Maven Central); only what the
// runtime's callers use.
package com.drake.statelayout

/** The state a StateLayout shows. */
enum class Status { LOADING, EMPTY, ERROR, CONTENT }
