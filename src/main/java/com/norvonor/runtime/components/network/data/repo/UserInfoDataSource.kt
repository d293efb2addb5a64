/*
 * Members-free interface that UserInfoRepository implements as a type marker.
 */
package com.norvonor.runtime.components.network.data.repo

interface UserInfoDataSource {
}
