/*
 * Hosts the login and register screens in one container and swaps between a login fragment and a
 * register fragment built from ARouter paths. Flags injected from the intent pick the first screen
 * and are forwarded to whichever fragment is created. On a fresh start, onCreate shows the
 * requested fragment and passes the action to the view model. After that, uiState emissions drive
 * the swaps and uiEvent emissions show toasts. After recreation, the fragment restored by the
 * fragment manager is kept until the state changes.
 */
package com.mt.jxf.ui.login

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvonor.runtime.extension.compat.immersiveDark
import com.norvonor.sport.ui.ThemeManager
import com.norvonor.sport.ui.utils.ToastUtils.showCustomToast
import com.welvarix.sport.sdk.core.App
import com.mt.jxf.R
import com.mt.jxf.databinding.LoginRegisterActivityBinding
import com.mt.jxf.event.UiEvent
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

@Route(path = "/loginRegister/loginRegister")
@AndroidEntryPoint
class LoginRegisterActivity : Hilt_LoginRegisterActivity<LoginRegisterActivityBinding>(R.layout.login_register_activity) {

    private val viewModel: LoginRegisterViewModel by viewModels()

    /**
     * Holds the last state acted on, so a re-emitted identical state does not replace the fragment
     * again. This happens, for example, when collection restarts on the next STARTED.
     */
    private var shownState: LoginRegisterUiState? = null

    /**
     * True when the activity was recreated from saved state, meaning the fragment manager has
     * already put a fragment back in the container.
     */
    private var restoredFragment = false

    @Autowired(name = "action")
    @JvmField
    var action: Int = LOGIN_ACTION

    @Autowired(name = "toHome")
    @JvmField
    var toHome: Boolean = false

    @Autowired(name = "fromSplash")
    @JvmField
    var fromSplash: Boolean = false

    @Autowired(name = "isAgentKickOffline")
    @JvmField
    var isAgentKickOffline: Boolean = false

    @Autowired(name = "fromGame")
    @JvmField
    var fromGame: Boolean = false

    /**
     * This overload always passes verifyFlag false, so a register screen opened through it gets
     * flag=false.
     */
    internal fun replaceFragment(action: Int) = replaceFragment(action, verifyFlag = false)

    override fun initObservers() {
        super.initObservers()
        lifecycleScope.launch {
            // Collection is cancelled when the activity stops and restarts from the current state
            // when it starts again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.uiState.collectLatest { state ->
                        if (state == shownState) return@collectLatest
                        // This holds only for the first emission after recreation. For example, if
                        // the activity is rotated while Register is shown, that Register state is
                        // recorded without a replace. A later Login state does replace the
                        // fragment.
                        val keepRestored = restoredFragment && shownState == null
                        shownState = state
                        // shownState is updated before this early return, so the skipped state
                        // still counts as shown.
                        if (keepRestored) return@collectLatest
                        when (state) {
                            is LoginRegisterUiState.Login -> {
                                replaceFragment(LOGIN_ACTION)
                            }
                            is LoginRegisterUiState.Register -> {
                                replaceFragment(REGISTER_ACTION, state.verifyFlag)
                            }
                            else -> {}
                        }
                    }
                }
                launch {
                    viewModel.uiEvent.collectLatest { event ->
                        when (event) {
                            is UiEvent.ShowToast -> {
                                this@LoginRegisterActivity.showCustomToast(event.message)
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        restoredFragment = savedInstanceState != null
        // Runs on every creation, including recreation after a configuration change.
        App.appDataSource.logout()
        // This is skipped after recreation so the restored fragment is not replaced.
        if (savedInstanceState == null) {
            replaceFragment(action)
            viewModel.setAction(action)
        }
        // Both fetches run on every creation, whether fresh or restored.
        viewModel.fetchRegisterSwitch()
        viewModel.fetchWhiteList()
    }

    override fun onResume() {
        super.onResume()
        setupStatusBar()
    }

    @SuppressLint("CommitTransaction")
    fun replaceFragment(action: Int, verifyFlag: Boolean) {
        val fragment = when (action) {
            LOGIN_ACTION -> {
                getPostcard("/login/loginFragment")
                    .withBoolean("toHome", toHome)
                    .withBoolean("fromSplash", fromSplash)
                    .withBoolean("isAgentKickOffline", isAgentKickOffline)
                    .withBoolean("fromGame", fromGame)
                    .navigation()
            }
            REGISTER_ACTION -> {
                getPostcard("/register/registerFragment")
                    .withBoolean("flag", verifyFlag)
                    .withBoolean("fromGame", fromGame)
                    .navigation()
            }
            else -> {
                // Any action other than 0 or 1 falls back to a fragment from the login path,
                // without the forwarded flags.
                getBaseFragment("/login/loginFragment")
            }
        }
        // commitAllowingStateLoss lets a state-driven swap go through even after the activity's
        // state has been saved. Such a transaction may be lost if the activity is later restored.
        supportFragmentManager.apply {
            beginTransaction()
                .replace(R.id.login_register_container_fl, fragment as Fragment)
                .commitAllowingStateLoss()
        }
    }

    /**
     * Called from onResume, so the status bar is reapplied from the current theme each time the
     * screen returns.
     */
    override fun setupStatusBar() {
        if(ThemeManager.isDarkMode()) {
            immersiveDark(darkMode = false)
        }else{
            immersiveDark()
        }
    }

    companion object {
        /**
         * These values match the "action" intent extra and the action argument of replaceFragment.
         */
        const val LOGIN_ACTION = 0
        const val REGISTER_ACTION = 1
    }
}
