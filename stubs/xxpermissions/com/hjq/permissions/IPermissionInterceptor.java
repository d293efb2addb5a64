// Stand-in for the XXPermissions library (com.hjq.permissions, not served by any registry): only what
// the chat module calls; it reports the permissions as the system holds them, without a prompt.
package com.hjq.permissions;

/** Hook around a permission request; the stand-in calls none of it. */
public interface IPermissionInterceptor {
}
