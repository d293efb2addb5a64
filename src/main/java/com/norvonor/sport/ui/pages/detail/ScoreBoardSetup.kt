/*
 * Registers item_score_board as the layout for ScoreBoard items in a BRV BindingAdapter, and
 * chooses how to register it by whether ScoreBoard is an interface.
 */
package com.norvonor.sport.ui.pages.detail

import androidx.recyclerview.widget.RecyclerView

import com.norvonor.sport.R
import com.norvonor.sport.data.ScoreBoard
import com.drake.brv.BindingAdapter

import java.lang.reflect.Modifier

/**
 * Configures the ScoreBoard RecyclerView adapter with item layout type.
 * Accepts either interface or concrete ScoreBoard implementation.
 */
internal object ScoreBoardSetup : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(binding: BindingAdapter, recyclerView: RecyclerView) {
        val layout = R.layout.item_score_board
        // The class modifiers are read at run time: an interface goes through addInterfaceType so
        // that its implementations resolve, and a concrete class is keyed directly in the type
        // pool.
        val isInterface = Modifier.isInterface(ScoreBoard::class.java.modifiers)
        if (isInterface) {
            binding.addInterfaceType(ScoreBoard::class.java, ScoreBoardInterfaceLayout(layout))
        } else {
            binding.typePool[ScoreBoard::class.java] = ScoreBoardTypeLayout(layout)
        }
    }
}
