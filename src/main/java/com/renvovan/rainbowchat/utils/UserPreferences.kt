/*
 * Stores one User as a Gson JSON string in a private shared-preferences file and reads it back;
 * each save overwrites the previous user, and the id and nickname getters re-read and re-parse the
 * whole record on every call.
 */
package com.renvovan.rainbowchat.utils

import android.content.Context
import com.google.gson.Gson
import com.renvovan.rainbowchat.bean.User

class UserPreferences private constructor() {

    companion object {
        private const val PREFS_NAME = "user_prefs"
        private const val KEY_USER_DATA = "user_data"

        @JvmStatic
        fun saveUser(context: Context, user: User) {
            val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            val editor = prefs.edit()
            val json = Gson().toJson(user)
            editor.putString(KEY_USER_DATA, json)
            // apply writes to disk in the background, so this returns before the write finishes.
            editor.apply()
        }

        @JvmStatic
        fun getUser(context: Context): User? {
            val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            val json = prefs.getString(KEY_USER_DATA, null)
            // A missing or empty stored string gives null without any parse attempt.
            return if (!json.isNullOrEmpty()) {
                Gson().fromJson(json, User::class.java)
            } else {
                null
            }
        }

        @JvmStatic
        fun getUserId(context: Context): String? {
            return getUser(context)?.uId
        }

        @JvmStatic
        fun getNickname(context: Context): String? {
            return getUser(context)?.nickname
        }
    }
}
