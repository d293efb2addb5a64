// Stand-in for RxPermissions' Permission (com.github.tbruyelle:rxpermissions is on JitPack, not
// served here): one permission, or a set of them combined, and whether it was granted.
package com.tbruyelle.rxpermissions2

class Permission(
    @JvmField val name: String,
    @JvmField val granted: Boolean,
    @JvmField val shouldShowRequestPermissionRationale: Boolean = false
)
