// Stand-in for the XXPermissions library (com.hjq.permissions, not served by any registry): only what
// the chat module calls; it reports the permissions as the system holds them, without a prompt.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean allGranted);

    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
