/*
 * Drives a search screen from three LiveData streams of SlotMachineSearchViewModel. The history
 * list and the found games fill two BRV lists, and the URL stream opens a page. The search button,
 * the keyboard's search key and history taps all pass through search, which trims the term before
 * asking the view model. Opening a game takes two steps: openGame records how to open and raises
 * openUrlPending, then the URL observer uses that flag once.
 */
package com.mt.jxf.ui.entertainment.lhj

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import com.bumptech.glide.Glide
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.mt.jxf.R
import com.mt.jxf.data.model.entertainment.entity.GameBean
import com.mt.jxf.databinding.ActivitySlotMachineSearchBinding
import com.mt.jxf.databinding.ItemSearchHistoryBinding
import com.mt.jxf.databinding.ItemSearchSlotMachineBinding
import com.mt.jxf.manager.LoginManager
import com.mt.jxf.ui.utils.UiUtils
import com.mt.jxf.ui.utils.WebNavigator
import dagger.hilt.android.AndroidEntryPoint

/**
 * Searches the slot games by name: the past searches (tap one to search again, delete one or all)
 * and the games found; tapping a game asks the server for its URL and opens it.
 */
@AndroidEntryPoint
class SlotMachineSearchActivity :
    Hilt_SlotMachineSearchActivity<ActivitySlotMachineSearchBinding>(R.layout.activity_slot_machine_search) {

    private val vm: SlotMachineSearchViewModel by viewModels()

    /** How the game asked for last opens: "browser" or "webview" (its openMode "1" means browser). */
    private var openType = "webview"
    /**
     * Raised by openGame and dropped on the next URL. If the LiveData hands a stored URL to a
     * fresh observer, as after the activity is recreated, the flag is false and no page opens.
     */
    private var openUrlPending = false

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.rvHistory.linear().setup {
            addType<String>(R.layout.item_search_history)
            onBind {
                getBinding<ItemSearchHistoryBinding>().historyText.text = getModel<String>()
            }
            // Re-runs the search, which also puts the tapped term back into the field.
            onClick(R.id.tv_history) { search(getModel()) }
            onClick(R.id.ib_delete) { vm.deleteHistoryItem(getModel()) }
        }
        binding.rvGames.linear().setup {
            addType<GameBean>(R.layout.item_search_slot_machine)
            onBind {
                val game = getModel<GameBean>()
                val item = getBinding<ItemSearchSlotMachineBinding>()
                item.gameName.text = game.gameCName
                item.platformName.text = game.gameCategory
                item.rtpText.text = game.rtp.toString()
                Glide.with(item.gameIcon).load(game.imageUrl).into(item.gameIcon)
            }
            onClick(R.id.cl_game) { openGame(getModel()) }
        }
    }

    override fun initListeners() {
        super.initListeners()
        binding.ibBack.setOnClickListener { finish() }
        binding.ibDelete.setOnClickListener { vm.clearAllHistory() }
        binding.btSearch.setOnClickListener { search(binding.etSearch.text.toString()) }
        // Only the keyboard's search action is consumed; other actions return false and keep their
        // default handling.
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(binding.etSearch.text.toString())
                true
            } else false
        }
    }

    override fun initObservers() {
        super.initObservers()
        // The whole history block is hidden when the list is null or empty.
        vm.historyList.observe(this) { history ->
            binding.rvHistory.models = history
            binding.clSearchHistory.visibility = if (history.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        // A null dataList empties the game list instead of failing.
        vm.slotMachineGameList.observe(this) { response ->
            binding.rvGames.models = response.dataList.orEmpty()
        }
        vm.slotMachineGameOpenUrl.observe(this) { url ->
            if (!openUrlPending) return@observe
            openUrlPending = false
            WebNavigator.openUrl(this, openType, url, "", true)
        }
    }

    private fun search(keyword: String) {
        val name = keyword.trim()
        // For example, "  slot " searches "slot", and an all-blank term returns without a request.
        if (name.isEmpty()) return
        // Writes the trimmed term into the field, so the field shows what was searched even after
        // a history tap.
        binding.etSearch.setText(name)
        UiUtils.hideSoftInput(this, binding.etSearch)
        vm.searchGames(name)
    }

    private fun openGame(game: GameBean) {
        // Any openMode other than "1", null included, opens in the web view.
        openType = if (game.openMode == "1") "browser" else "webview"
        // Raised before the request so the observer accepts its reply.
        openUrlPending = true
        vm.getGameOpenUrl(
            id = game.id,
            gameId = game.gameId,
            code = game.gameCode,
            trdFlag = game.trdFlag,
            playMode = if (LoginManager.isLoggedIn(false)) "0" else "1",
            language = game.gameLanguage,
            platform = game.gameCategory.orEmpty()
        )
    }
}
