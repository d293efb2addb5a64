/*
 * Groups app-wide string constants, holding one key under AppConstants.
 */
package com.norvonor.runtime.config

object AppConfig {


    object AppConstants {
        const val CHAT_ROOM_API_URL = "chat_room_api_url"
    }
}
