/*
 * Shows a splash screen that, once the view model emits a navigate-to-home event, runs a countdown
 * and then routes to the main screen or to login. When the view is set up, it first forwards any
 * launch deep link. If storage, camera and phone-state permissions are all granted, it fills
 * device identifiers and starts the domain requests; otherwise it asks for them, and the
 * permission callback repeats that step. Events from the view model's uiEvent flow are handled
 * only while the fragment is started. Tapping the countdown skips the wait, and every exit
 * finishes the host activity.
 */
package com.mt.jxf.ui.splash

import android.Manifest
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvonor.runtime.extension.android.visible
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.sport.ui.utils.ToastUtils
import com.welvarix.commonlibrary.utils.StatusBarUtils
import com.mt.jxf.R
import com.mt.jxf.core.net.RepositoryManager
import com.mt.jxf.databinding.SplashFragmentBinding
import com.mt.jxf.event.UiEvent
import com.mt.jxf.manager.TokenManager
import com.mt.jxf.ui.login.LoginRegisterActivity
import com.mt.jxf.ui.utils.AppInternalRouter
import com.mt.jxf.ui.utils.UiUtils
import com.mt.jxf.ui.widget.CountDownView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
@Route(path = "/splash/splashFragment")
class SplashFragment :
    Hilt_SplashFragment<SplashFragmentBinding>(R.layout.splash_fragment),
    CountDownView.CountDownTimerListener {

    private val splashViewModel: SplashViewModel by viewModels()

    override fun initListeners() {
        super.initListeners()
        binding.countDownView.debounceClick {
            navigateToLogin()
        }
    }

    override fun initObservers() {
        super.initObservers()
        lifecycleScope.launch {
            // Collection is cancelled on stop and restarted on each start, so events are not
            // handled while the screen is in the background.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                splashViewModel.uiEvent.collectLatest { event ->
                    when (event) {
                        is UiEvent.ShowToast -> activity?.run {
                            ToastUtils.showCustomToast(
                                event.message,
                                context = this
                            )
                        }
                        is UiEvent.NavigateToHome -> {
                            // This event does not navigate by itself; navigation happens when the
                            // countdown finishes or is tapped.
                            startCountDown()
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    override fun initView() {
        super.initView()
        binding.viewModel = splashViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        this@SplashFragment.activity?.let { StatusBarUtils.setTranslucentForImageView(it, 0, offsetView) }
        activity?.intent?.data?.let {
            // Forward the launch deep link to the in-app router
            AppInternalRouter.handleExternalUri(it)
        }
        val needPermissions = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE
        )
        if (!UiUtils.hasAllPermissions(context, *needPermissions)) {
            // The request uses event id 0; the result returns through onCompletePermission.
            handlePermission(0, *needPermissions)
        } else {
            RepositoryManager.getInstance().fillDeviceIdentifiers()
            initDomains()
        }
    }

    override fun onCompletePermission(eventId: Int) {
        super.onCompletePermission(eventId)
        RepositoryManager.getInstance().fillDeviceIdentifiers()
        initDomains()
    }

    override fun onDestroyView() {
        // The listener is removed and the timer cancelled before the view is destroyed, so
        // onFinishCount cannot navigate afterwards.
        binding.countDownView.run {
            setCountDownTimerListener(null)
            cancel()
        }
        super.onDestroyView()
    }

    private fun initDomains() {
        splashViewModel.handleRemoteFTPConfig()
        splashViewModel.getAliDnsDomain()
    }

    private fun navigateToLogin() {
        // A stored token skips login and opens the main route directly.
        if (TokenManager.isTokenAvailable) {
            navigateToPath("/main/main")
        } else {
            // The extras open the login action and mark the request as coming from the splash
            // screen, going on to home afterwards.
            getPostcard("/loginRegister/loginRegister")
                .withInt("action", LoginRegisterActivity.LOGIN_ACTION)
                .withBoolean("toHome", true)
                .withBoolean("fromSplash", true)
                .navigation()
        }
        // Finishing the activity means back navigation cannot return to the splash screen.
        activity?.finish()
    }

    private fun startCountDown() {
        binding.countDownView.run {
            // The listener is attached before start, so the finish callback is delivered.
            setCountDownTimerListener(this@SplashFragment)
            start()
            visible()
        }
    }

    /**
     * Only completion drives navigation; start and tick callbacks are ignored.
     */
    override fun onStartCount() {}

    override fun onFinishCount() {
        navigateToLogin()
    }

    override fun onTick(millisUntilFinished: Long) {}
}
