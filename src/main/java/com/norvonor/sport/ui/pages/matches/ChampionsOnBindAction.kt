/*
 * Binds the two row kinds of the nested champions list. Odds rows use a
 * ViewTypeChampionsLeagueBinding and receive the fragment as host and the row model as m. The
 * binding comes from the holder's cached viewBinding or from the generated static bind method.
 * See-more rows only swap the background of iv_more.
 */
package com.norvonor.sport.ui.pages.matches

import android.view.View
import android.widget.ImageView
import com.norvonor.sport.BR
import com.norvonor.sport.R
import com.norvonor.sport.databinding.ViewTypeChampionsLeagueBinding
import com.drake.brv.BindingAdapter
import java.lang.reflect.InvocationTargetException

/**
 * 冠军盘口项 onBind 回调
 * 处理冠军盘口和展开/收起按钮的绑定
 */
internal class ChampionsOnBindAction(
    private val fragment: MatchListFragment
) : (BindingAdapter.BindingViewHolder) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        when (holder.itemViewType) {
            R.layout.view_type_champions_league -> {
                // Reflection runs only while the holder has no cached binding, and its result is
                // stored so later binds reuse it. An exception thrown inside bind gives null, and
                // the variables are then skipped.
                val vb = (holder.viewBinding ?: try {
                    ViewTypeChampionsLeagueBinding::class.java
                        .getMethod("bind", View::class.java)
                        .invoke(null, holder.itemView)
                        .let {
                            (it as? ViewTypeChampionsLeagueBinding)
                                .also { binding -> holder.viewBinding = binding }
                        }
                } catch (e: InvocationTargetException) {
                    null
                }) as? ViewTypeChampionsLeagueBinding
                if (vb != null) {
                    vb.setVariable(BR.host, fragment)
                    vb.setVariable(BR.m, holder.getModel<Any?>())
                }
            }
            R.layout.item_champions_see_more -> {
                val image = holder.findView<ImageView>(R.id.iv_more)
                // Only an exact match of this literal shows the more icon, and any other String
                // model shows the close icon.
                if (holder.getModel<String>() == "更多") {
                    image.setBackgroundResource(R.drawable.icon_sport_more)
                } else {
                    image.setBackgroundResource(R.drawable.icon_sport_close)
                }
            }
        }
    }
}
