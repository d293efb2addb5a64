/*
 * Runs a search page that swaps one container between a content child (hot leagues and history)
 * and a result child (skeleton, then events and markets). Any text change shows the result child
 * at once. After 500 ms of idle input, search either brings back the content child for an empty
 * key or asks the activity-shared view model for results when the key has two or more characters.
 * Results come back through the show methods, which do nothing until this page's binding and both
 * children's bindings are ready. onStop and onDestroyView release the platform-chosen helper,
 * handlers, keyboard observer and polling.
 */
package com.norvonor.sport.ui.pages.searchfilter.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.norvonor.runtime.base.fragment.BaseFragment
import com.norvonor.runtime.components.looper.PollingHandler
import com.norvonor.runtime.components.looper.WeakHandler
import com.norvonor.runtime.utils.KeyboardUtils
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.sport.DataManager
import com.norvonor.sport.R
import com.norvonor.sport.databinding.FragmentSearchBinding
import com.norvonor.sport.ui.UiHelperFactory
import com.norvonor.sport.ui.pages.detail.subscribeIgnoreError
import com.norvonor.sport.ui.pages.searchfilter.SearchAndFilterUiHelper
import com.norvonor.sport.ui.pages.searchfilter.SearchAndFilterViewModel
import com.norvonor.sport.ui.pages.searchfilter.toggleKeyboard
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import com.welvarix.sport.sdk.core.network.utils.rx.observeOnUI
import com.jakewharton.rxbinding3.widget.afterTextChangeEvents
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import java.util.concurrent.TimeUnit

class SearchFragment : BaseFragment() {
    // The view model is shared with the host activity.
    val viewModel by viewModels<SearchAndFilterViewModel>(ownerProducer = { requireActivity() })
    val handler by lazy { WeakHandler() }
    val keyboardUtils by lazy { KeyboardUtils() }
    // A re-created page keeps the children it restored.
    val searchContentFragment by lazy { childFragmentManager.fragments.filterIsInstance<SearchContentFragment>().firstOrNull() ?: SearchContentFragment() }
    val searchResultFragment by lazy { childFragmentManager.fragments.filterIsInstance<SearchResultFragment>().firstOrNull() ?: SearchResultFragment() }
    /**
     * The cast throws ClassCastException if the factory returns a helper of another kind for the
     * current platform.
     */
    val uiHelper: SearchAndFilterUiHelper.Search by lazy {
        UiHelperFactory.createHelper(DataManager.getCurrentPlatformIdentifier(), this) as SearchAndFilterUiHelper.Search
    }
    var page = 1
    /**
     * Set in onCreateView; checkIfActivityNotFinishedYet tests it before any result is shown,
     * because results can arrive before the view exists.
     */
    lateinit var binding: FragmentSearchBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSearchBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this.viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onDestroyView() {
        // A null token removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null)
        keyboardUtils.removeKeyboardObserver(activity)
        // Stops the polling registered under this fragment and key so it does not outlive the
        // view.
        PollingHandler.getInstance().cancel(this, "polling_all_sport_tab_api")
        super.onDestroyView()
        // The helper is cleared only after the base class has torn the view down.
        uiHelper.clear()
    }

    override fun onStop() {
        // The view's handler is null while the container is detached, so the safe call skips that
        // case; otherwise all queued posts are dropped.
        binding.container.handler?.removeCallbacksAndMessages(null)
        if (keyboardUtils.isKeyboardShowing) {
            hideKeyboard()
        }
        super.onStop()
        uiHelper.onRelease()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        listeners()
    }

    private fun initViews() {
        uiHelper.bind(this)
        // Both children share one container and are switched with show and hide, so neither is
        // recreated. commitNow adds them (unless restored) before the listeners are wired.
        childFragmentManager.beginTransaction().apply {
            if (!searchContentFragment.isAdded) add(R.id.fragment_container, searchContentFragment, searchContentFragment.tag)
            if (!searchResultFragment.isAdded) add(R.id.fragment_container, searchResultFragment, searchResultFragment.tag)
        }.commitNow()
    }

    private fun listeners() {
        keyboardUtils.observerKeyboardStateChanged(activity)
        binding.inputEditText.binding.apply {
            // Search once the input has been idle for 500 ms.
            etInput.afterTextChangeEvents().debounce(500, TimeUnit.MILLISECONDS).observeOnUI()
                    .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle, Lifecycle.Event.ON_DESTROY)))
                    .subscribeIgnoreError {
                        // Reads the live text instead of the event, and trims it, so "  ab "
                        // searches for "ab".
                        val searchKey = binding.inputEditText.binding.etInput.text.toString().trim()
                        search(searchKey)
                    }
            // Takes the empty-key branch right away, without waiting for the debounce.
            actionClear.debounceClick {
                search("")
            }

            etInput.addTextChangedListener(object: TextWatcher {
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                // The text is never null from an EditText, so every change shows the result child,
                // even deleting down to empty; the debounced search("") then restores the content
                // child.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    s?.let {
                        showResultFragment()
                    }

                    if (!s.isNullOrEmpty()) {
                        etInput.requestFocus()
                    }
                    // Puts the cursor at the end of the changed range; inserting one character at
                    // offset 3 gives start 3 and count 1, so the cursor goes to 4.
                    etInput.setSelection(start + count)
                }

            })
        }
    }

     fun search(searchKey: String) {
        // The key is stored before branching, so one-character keys are recorded even though they
        // fetch nothing.
        viewModel.searchContent.set(searchKey)
        when {
            searchKey.isEmpty() -> {
                childFragmentManager.beginTransaction().apply {
                    if (searchContentFragment.isHidden) {
                        show(searchContentFragment)
                    }
                    // The keyboard is hidden only when the result child was on screen.
                    if (searchResultFragment.isAdded && searchResultFragment.isVisible) {
                        hide(searchResultFragment)
                        hideKeyboard()
                    }
                }.commitNow()
            }
            else -> {
                // "a" stops here, while "ab" goes on to fetch.
                if (searchKey.length > 1) {
                    // The OB platform always builds a fresh request; the others reuse
                    // getSearchRequest when it is non-null. A null request throws at the !! below.
                    if (DataManager.getCurrentPlatformIdentifier() == PlatformIdentifier.OB) {
                        val request = uiHelper.createSearchRequest(searchKey = searchKey)
                        viewModel.fetchSearchByKeyWordsForOB(request!!, searchKey, true)
                    } else {
                        val request = uiHelper.getSearchRequest(searchKey = searchKey) ?: uiHelper.createSearchRequest(searchKey = searchKey)
                        viewModel.fetchSearchByKeyWords(request!!, searchKey, true)

                    }

                }
            }
        }
    }

     /**
      * Returns quietly if bindings are not ready yet, so late responses do not touch views that
      * are missing.
      */
     fun showHotLeagues(items: List<LeagueUiModel>) {
        if (!checkIfActivityNotFinishedYet()) {
            return
        }
        searchContentFragment.submitHotLeagues(items)
    }

     /**
      * Null items and an empty list both lead to showLeagues(null). Any other list shows events
      * and markets. History is refreshed first in every ready case.
      */
     fun showSearchResult(result: Pair<String, EventsAndMarketsUiModel>) {
        if (!checkIfActivityNotFinishedYet()) {
            return
        }
        searchContentFragment.submitHistory(viewModel.history)
        searchResultFragment.searchKeyWords = result.first
        result.second.items?.let {
            if (it.isEmpty()) {
                searchResultFragment.showLeagues(null)
            } else {
                searchResultFragment.showEventsAndMarkets(result.second)
            }
        } ?: searchResultFragment.showLeagues(null)
    }

     /**
      * Unlike showSearchResult, this passes the model straight through without checking for empty
      * items.
      */
     fun showSearchResultItems(result: Pair<String, EventsAndMarketsUiModel>) {
        if (!checkIfActivityNotFinishedYet()) {
            return
        }
        searchContentFragment.submitHistory(viewModel.history)
        searchResultFragment.searchKeyWords = result.first
        searchResultFragment.showEventsAndMarkets(result.second)
    }

    fun refreshHotLeagues() {
        viewModel.fetchHotLeagues()
    }

     /**
      * True only when all three bindings exist: this page's lateinit binding and both children's.
      */
     fun checkIfActivityNotFinishedYet() = ::binding.isInitialized &&
            searchContentFragment.isBindingInitialized() && searchResultFragment.isBindingReady()

    fun hideKeyboard() {
        binding.inputEditText.toggleKeyboard()
    }

    fun showResultFragment() {
        // The skeleton is set before the swap, so the result child appears in its loading state.
        searchResultFragment.showSkeleton()
        childFragmentManager.beginTransaction().apply {
            if (searchContentFragment.isAdded && searchContentFragment.isVisible) {
                hide(searchContentFragment)
            }
            // The result child is added only when neither added nor hidden; otherwise it is shown.
            // commitNow applies the change before the text callback returns.
            if (!searchResultFragment.isAdded && !searchResultFragment.isHidden) {
                add(R.id.fragment_container, searchResultFragment, searchResultFragment.tag)
            } else {
                show(searchResultFragment)
            }
        }.commitNow()
    }

}
