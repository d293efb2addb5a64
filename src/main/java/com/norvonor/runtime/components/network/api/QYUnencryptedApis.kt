/*
 * A marker interface with no members whose only addition to QYCombinedApi is the IKeepInProguard
 * supertype.
 */
package com.norvonor.runtime.components.network.api

import com.welvarix.sport.sdk.core.common.IKeepInProguard

interface QYUnencryptedApis: IKeepInProguard
