/*
 * Holds the login session in one place. Login state, the latest login event and cached user info
 * are exposed as StateFlows. The account, password, role and login name are encrypted with
 * AESUtil's default cipher before they go into key-value storage, alongside per-user odds
 * preferences. onLoginSuccess saves the token and switches the flows to logged in, and
 * resetSession undoes both. logoutSilently clears the same stored data but leaves the flows as
 * they are. A BalanceManager only gets refresh and reset calls after setBalanceManager has
 * registered it.
 */
package com.mt.jxf.manager

import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.runtime.components.network.data.repo.AppConfigManager
import com.norvonor.runtime.extension.android.getString
import com.norvonor.sport.ui.pages.settings.BeginnerSettings
import com.norvonor.sport.ui.utils.ToastUtils
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.sport.sdk.core.App
import com.mt.jxf.R
import com.mt.jxf.core.net.local.GlobalCache
import com.mt.jxf.core.net.utils.AESUtil
import com.mt.jxf.data.model.accountcenter.account.entity.response.UserInfoResponse
import com.mt.jxf.event.UserEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

object LoginManager {

    // --- StateFlow ---
    private val mutableLoginState = MutableStateFlow(TokenManager.hasToken())
    val loginStateFlow: StateFlow<Boolean> = mutableLoginState

    /**
     * Keeps the most recent login until clearLoginEvent sets it back to null; as a StateFlow it
     * hands that event to every new collector, so handlers clear it to avoid acting on it twice.
     */
    private val mutableLoginEvent = MutableStateFlow<UserEvent.Login?>(null)
    val loginEventFlow: StateFlow<UserEvent.Login?> get() = mutableLoginEvent

    /**
     * Null until setBalanceManager runs; until then login and reset skip the balance calls
     * silently.
     */
    private var balanceManager: BalanceManager? = null

    /**
     * Starts from the user info GlobalCache already holds; only saveUserInfo and resetSession
     * change it afterwards.
     */
    private val mutableUserInfo = MutableStateFlow<com.mt.jxf.data.model.accountcenter.account.entity.response.UserInfoResponse?>(
        GlobalCache.getInstance().userInfo)
    val userInfoFlow: StateFlow<com.mt.jxf.data.model.accountcenter.account.entity.response.UserInfoResponse?> get() = mutableUserInfo

    fun clearLoginEvent() { mutableLoginEvent.value = null }

    fun setBalanceManager(balanceManager: BalanceManager) { this.balanceManager = balanceManager }

    // ---- Login state queries ----
    @JvmStatic
    @JvmOverloads
    fun isLoggedIn(showTipDialog: Boolean = false, navigateToLoginPage: Boolean = true): Boolean {
        if (showTipDialog && !mutableLoginState.value) ToastUtils.showCustomToast(getString(R.string.login_tips))
        if (navigateToLoginPage && !mutableLoginState.value) ARouter.getInstance().build("/loginRegister/loginRegister").navigation()
        return mutableLoginState.value
    }

    // ---- Full logout (called from ReLoginCallback) ----
    fun resetSession() {
        AppConfigManager.getEnvironment()

        // The SDK, stored name, role, token and cached user are all cleared before loginStateFlow
        // emits false, so collectors reacting to the logout already find storage empty.
        App.appDataSource.logout()   // sync SDK auth → LOGGED_OUT, notify all listeners
        clearLoginName()
        clearRole()
        TokenManager.clearToken()
        GlobalCache.getInstance().resetUserInfo()
        App.get().updateLoginState(false)
        mutableLoginState.value = false
        mutableUserInfo.value = null
        balanceManager?.reset()
    }

    // ---- Silent logout: clears stored session data without updating the login state flows ----
    fun logoutSilently() {
        App.appDataSource.logout()   // sync SDK auth → LOGGED_OUT, notify all listeners
        clearLoginName(); clearRole(); TokenManager.clearToken()
        GlobalCache.getInstance().resetUserInfo()
    }

    /**
     * The token is saved first so hasToken is already true when loginStateFlow collectors react;
     * the login name goes to BeginnerSettings but is persisted only by saveLoginName.
     */
    fun onLoginSuccess(token: String, loginName: String) {
        TokenManager.saveToken(token)
        AppSettings.restoreSettings()
        BeginnerSettings.apply {
            userId = loginName
            refreshBeginnerState()
        }
        App.get().updateLoginState(true)
        mutableLoginState.value = true
        mutableLoginEvent.value = UserEvent.Login(loginName, token)
        balanceManager?.forceRefreshBalance()
    }

    fun saveUserInfo(user: UserInfoResponse) { GlobalCache.getInstance().userInfo = user; mutableUserInfo.value = user }

    // ── Persisted preferences ────────────────────────────────────────────────

    fun saveAccount(account: String?, agent: Boolean) {
        // If encryption throws, the value is stored exactly as passed; the agent flag picks the
        // agentAccount or account key.
        var account = account
        try { account = AESUtil.getInstance().encryptDefault(account) } catch (e: Exception) { e.printStackTrace() }
        KeyValueUtils.getCurrent().putString(if (agent) "agentAccount" else "account", account)
    }

    fun getAccount(agent: Boolean): String? {
        var account = KeyValueUtils.getCurrent().getString(if (agent) "agentAccount" else "account")
        // A value that fails to decrypt is returned as stored.
        try { account = AESUtil.getInstance().decryptDefault(account) } catch (e: Exception) { e.printStackTrace() }
        return account
    }

    fun savePassword(password: String?, agent: Boolean) {
        var password = password
        try { password = AESUtil.getInstance().encryptDefault(password) } catch (e: Exception) { e.printStackTrace() }
        KeyValueUtils.getCurrent().putString(
            if (agent) "agentPassword" else "password", password)
    }

    fun getPassword(agent: Boolean): String? {
        var password = KeyValueUtils.getCurrent().getString(
            if (agent) "agentPassword" else "password")
        try { password = AESUtil.getInstance().decryptDefault(password) } catch (e: Exception) { e.printStackTrace() }
        return password
    }

    fun saveRole(role: String?) {
        var role = role
        try { role = AESUtil.getInstance().encryptDefault(role) } catch (e: Exception) { e.printStackTrace() }
        KeyValueUtils.getCurrent().putString("role", role)
    }

    /**
     * A missing or empty entry gives null; otherwise the decrypted value, or an empty string when
     * decryption returns null.
     */
    fun getRole(): String? {
        val role = KeyValueUtils.getCurrent().getString("role")
        return if (!TextUtils.isEmpty(role)) {
            var decrypted = role
            try { decrypted = AESUtil.getInstance().decryptDefault(decrypted) } catch (e: Exception) { e.printStackTrace() }
            decrypted ?: ""
        } else null
    }

    fun clearRole() { KeyValueUtils.getCurrent().remove("role") }

    fun saveLoginName(loginName: String?) {
        var loginName = loginName
        try { loginName = AESUtil.getInstance().encryptDefault(loginName) } catch (e: Exception) { e.printStackTrace() }
        KeyValueUtils.getCurrent().putString("loginName", loginName)
    }

    /**
     * Never returns null: a missing key is decrypted as an empty string, and a null result also
     * becomes an empty string.
     */
    fun getLoginName(): String {
        var loginName: String? = KeyValueUtils.getCurrent().getString("loginName") ?: ""
        try { loginName = AESUtil.getInstance().decryptDefault(loginName) } catch (e: Exception) { e.printStackTrace() }
        return loginName ?: ""
    }

    fun clearLoginName() { KeyValueUtils.getCurrent().remove("loginName") }

    fun clearPassword() { KeyValueUtils.getCurrent().remove("password") }

    fun saveRememberMe(isRemember: Boolean) {
        KeyValueUtils.getCurrent().putBoolean("rememberMeStatus", isRemember)
    }

    fun isRememberMe(): Boolean {
        // Defaults to true when nothing was saved.
        return KeyValueUtils.getCurrent().getBoolean("rememberMeStatus", true)
    }

    /**
     * Keyed per user, e.g. login name u1 writes local_odds_display_u1; with no stored login name
     * the value is dropped.
     */
    fun saveOddsDisplay(oddsDisplay: Int) {
        val loginName = getLoginName()
        if (loginName.isNotEmpty()) {
            KeyValueUtils.getCurrent().putInt("local_odds_display_" + loginName, oddsDisplay)
        }
    }

    fun getOddsDisplay(): Int {
        val loginName = getLoginName()
        // Returns 1 both when no login name is stored and when this user has no saved value.
        if (loginName.isEmpty()) return 1
        return KeyValueUtils.getCurrent().getInt("local_odds_display_" + loginName, 1)
    }

    fun saveOddsType(oddsType: Int) {
        val loginName = getLoginName()
        if (loginName.isNotEmpty()) {
            KeyValueUtils.getCurrent().putInt("local_odds_type_" + loginName, oddsType)
        }
    }

    fun getOddsType(): Int {
        val loginName = getLoginName()
        if (loginName.isEmpty()) return 1
        return KeyValueUtils.getCurrent().getInt("local_odds_type_" + loginName, 1)
    }
}
