/*
 * Marker interface for home-page requests; all members come from IFetchLocalData.
 */
package com.norvonor.runtime.components.network.data

import com.welvarix.sport.sdk.core.network.entities.IFetchLocalData

interface IHomePageRequest: IFetchLocalData {
}
