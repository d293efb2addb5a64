/*
 * Renders the user's avatar, login name and last login time from LoginManager.userInfoFlow. A null
 * user info value leaves all three views unchanged.
 */
package com.mt.jxf.ui.mine

import com.bumptech.glide.Glide
import com.mt.jxf.R
import com.mt.jxf.manager.LoginManager
import kotlinx.coroutines.flow.collectLatest

internal suspend fun MineFragment.observeUserInfo() {
    LoginManager.userInfoFlow.collectLatest { userInfo ->
        userInfo?.let { userInfo ->
            userInfo.headPicture?.let {
                Glide.with(this).load(it)
                    .placeholder(R.mipmap.default_header)
                    .into(binding.ivAvatar)
            }
            binding.tvUserName.text = userInfo.loginname
            // A missing last login time is passed to the string template as an empty string.
            binding.tvLoginTime.text =
                getString(R.string.last_login_time, userInfo.lastLoginTime ?: "")
        }
    }
}
