/*
 * Registers the l1c2 only-odds layout for Market.Odd items on a BindingAdapter with stable IDs
 * enabled, picking the callback class by how Market.Odd is declared.
 */
package com.norvonor.sport.ui.pages.detail

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market
import java.lang.reflect.Modifier
import kotlin.Unit

/**
 * RecyclerView.Adapter 配置辅助类
 */
internal object OddItemL1c2OnlyOddsSetup : Function2<BindingAdapter, RecyclerView, Unit> {
    override fun invoke(setup: BindingAdapter, it: RecyclerView) {
        //开启稳定ID
        setup.setHasStableIds(true)

        val viewTypeOddItemL1c2OnlyOdds = com.norvonor.sport.R.layout.view_type_odd_item_l1c2_only_odds
        // When Market.Odd is an interface it goes through addInterfaceType; any other class is
        // keyed directly in typePool, and both paths yield this one layout.
        if (Modifier.isInterface(Market.Odd::class.java.modifiers)) {
            setup.addInterfaceType(Market.Odd::class.java, OddItemL1c2OnlyOddsInterfaceType(viewTypeOddItemL1c2OnlyOdds))
        } else {
            setup.typePool[Market.Odd::class.java] = OddItemL1c2OnlyOddsPoolType(viewTypeOddItemL1c2OnlyOdds)
        }
    }
}
