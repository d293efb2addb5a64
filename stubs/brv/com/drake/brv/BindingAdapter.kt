// Stand-in for BRV's BindingAdapter (the drake BRV library is not served by any registry): only
// what this app calls. A RecyclerView adapter whose view types are layout ids chosen per model
// class, whose rows bind the model into their data binding (variable BRV.modelId), with click,
// group expand/collapse and model list helpers.
package com.drake.brv

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.drake.brv.animation.BRVAnimation
import com.drake.brv.animation.ItemAnimation
import com.drake.brv.animation.ScaleItemAnimation
import com.drake.brv.animation.SlideItemAnimation
import com.drake.brv.annotaion.AnimationType
import com.drake.brv.item.ItemExpand
import com.drake.brv.item.ItemPosition
import com.drake.brv.listener.OnHoverAttachListener
import com.drake.brv.utils.BRV

open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    /** The list this adapter is set on (set by setup). */
    var rv: RecyclerView? = null

    /** Model class → its layout (called with the model as receiver and the position). */
    val typePool: MutableMap<Class<*>, Any.(Int) -> Int> = mutableMapOf()

    /** Interface or super class → its layout, for models whose own class is not in typePool. */
    val interfacePool: MutableMap<Class<*>, Any.(Int) -> Int> = mutableMapOf()

    private var onCreate: (BindingViewHolder.(viewType: Int) -> Unit)? = null
    private var onBind: (BindingViewHolder.() -> Unit)? = null
    private val clickListeners = HashMap<Int, Pair<BindingViewHolder.(Int) -> Unit, Boolean>>()
    private val longClickListeners = HashMap<Int, BindingViewHolder.(Int) -> Unit>()
    private var itemAnimation: ItemAnimation? = null
    private var onAttached: (BindingViewHolder.() -> Unit)? = null
    private var onDetached: (BindingViewHolder.() -> Unit)? = null
    private var onItemCount: (BindingAdapter.() -> Unit)? = null

    /** Whether rows play the entry animation; setting an animation turns it on. */
    var animationEnabled: Boolean = false

    /** Whether expanding and collapsing groups is animated (item inserts/removals). */
    var expandAnimationEnabled: Boolean = true

    /** Told when a hover (sticky) row is pinned or released. */
    var onHoverAttachListener: OnHoverAttachListener? = null

    private var _data: MutableList<Any?>? = null

    /** An interface type (e.g. models of several classes) matches every model implementing it. */
    inline fun <reified M> addType(@LayoutRes layout: Int) {
        (if (M::class.java.isInterface) interfacePool else typePool)[M::class.java] = { layout }
    }

    @Suppress("UNCHECKED_CAST")
    inline fun <reified M> addType(noinline block: M.(Int) -> Int) {
        (if (M::class.java.isInterface) interfacePool else typePool)[M::class.java] = block as Any.(Int) -> Int
    }

    fun addInterfaceType(clazz: Class<*>, block: Any.(Int) -> Int) {
        interfacePool[clazz] = block
    }

    fun onCreate(block: BindingViewHolder.(viewType: Int) -> Unit) {
        onCreate = block
    }

    fun onBind(block: BindingViewHolder.() -> Unit) {
        onBind = block
    }

    fun onClick(@IdRes vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        for (i in id) clickListeners[i] = block to false
    }

    /** As onClick, with repeated taps within [BRV.clickThrottle] ms dropped. */
    fun onFastClick(@IdRes vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        for (i in id) clickListeners[i] = block to true
    }

    /** Runs when a row is attached to the window. */
    fun onViewAttachedToWindow(block: BindingViewHolder.() -> Unit) {
        onAttached = block
    }

    /** Runs when a row is detached from the window. */
    fun onViewDetachedFromWindow(block: BindingViewHolder.() -> Unit) {
        onDetached = block
    }

    /** Runs after every change of the rows (set, inserted, removed, moved). */
    /** Told after each change of the models, once the adapter is on its list. */
    fun onItemCount(block: BindingAdapter.() -> Unit) {
        onItemCount = block
    }

    private var itemCountObserved = false

    /**
     * The item-count observer is registered here rather than in onItemCount, so setup blocks may
     * still call setHasStableIds after onItemCount (an adapter with observers refuses it).
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (onItemCount != null && !itemCountObserved) {
            itemCountObserved = true
            registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() = notifyItemCount()
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = notifyItemCount()
                override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = notifyItemCount()
                override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = notifyItemCount()
            })
        }
    }

    private fun notifyItemCount() {
        onItemCount?.invoke(this)
    }

    fun onLongClick(@IdRes vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        for (i in id) longClickListeners[i] = block
    }

    fun setAnimation(itemAnimation: ItemAnimation) {
        this.itemAnimation = itemAnimation
        animationEnabled = true
    }

    fun setAnimation(animationType: AnimationType) {
        setAnimation(
            when (animationType) {
                AnimationType.ALPHA -> BRVAnimation()
                AnimationType.SCALE -> ScaleItemAnimation()
                AnimationType.SLIDE_BOTTOM -> SlideItemAnimation(0f, 1f)
                AnimationType.SLIDE_LEFT -> SlideItemAnimation(-1f, 0f)
                AnimationType.SLIDE_RIGHT -> SlideItemAnimation(1f, 0f)
            }
        )
    }

    /** The models shown; setting replaces them and redraws the list. Groups set expanded
     *  (ItemExpand.itemExpand) bring their sublists in after them, as BRV flattens them. */
    var models: List<Any?>?
        get() = _data
        @SuppressLint("NotifyDataSetChanged")
        @JvmName("assignModels")
        set(value) = setModels(value)

    @SuppressLint("NotifyDataSetChanged")
    fun setModels(models: List<Any?>?) {
        // As BRV: an ArrayList is kept (flattened in place), another list is copied.
        _data = when (models) {
            null -> null
            is ArrayList -> models.also { val all = flat(it); it.clear(); it.addAll(all) }
            else -> flat(models)
        }
        notifyDataSetChanged()
    }

    private fun flat(models: List<Any?>): MutableList<Any?> = models.flatMapTo(ArrayList()) {
        val sub = (it as? ItemExpand)?.takeIf { g -> g.itemExpand }?.itemSublist
        if (sub.isNullOrEmpty()) listOf(it) else listOf(it) + flat(sub)
    }

    /** The models as a mutable list (an empty one is created when there are none). */
    var mutable: MutableList<Any?>
        get() = _data ?: ArrayList<Any?>().also { _data = it }
        @JvmName("assignMutable")
        set(value) {
            _data = value
        }

    val modelCount: Int get() = _data?.size ?: 0

    /** Appends models (at [index] when not -1). */
    @SuppressLint("NotifyDataSetChanged")
    @JvmOverloads
    fun addModels(models: List<Any?>?, animation: Boolean = true, index: Int = -1) {
        if (models.isNullOrEmpty()) return
        val list = mutable
        val at = if (index < 0 || index > list.size) list.size else index
        list.addAll(at, models)
        if (animation) notifyItemRangeInserted(at, models.size) else notifyDataSetChanged()
    }

    @Suppress("UNCHECKED_CAST")
    fun <M> getModel(position: Int): M = _data!![position] as M

    @Suppress("UNCHECKED_CAST")
    fun <M> getModelOrNull(position: Int): M? = _data?.getOrNull(position) as? M

    override fun getItemCount(): Int = modelCount

    override fun getItemViewType(position: Int): Int {
        val model = _data!![position] ?: throw NoSuchElementException("Null model at $position")
        val type = typePool[model.javaClass]
            ?: interfacePool.entries.firstOrNull { it.key.isInstance(model) }?.value
            // addType<Any> gives the layout of every model (the detail's odd lists add their rows so)
            ?: typePool[Any::class.java]
            ?: throw NoSuchElementException("No layout for ${model.javaClass.name}: addType it")
        return model.type(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        val holder = BindingViewHolder(view)
        if (DataBindingUtil.getBinding<ViewDataBinding>(view) == null) {
            runCatching { DataBindingUtil.bind<ViewDataBinding>(view) }
        }
        // As BRV does (BindingViewHolder(viewBinding)), a data-binding row's holder keeps its binding.
        holder.viewBinding = DataBindingUtil.getBinding<ViewDataBinding>(view)
        for ((id, listener) in clickListeners) {
            val v = holder.findViewOrNull<View>(id) ?: continue
            var last = 0L
            v.setOnClickListener {
                if (listener.second) {
                    val now = System.currentTimeMillis()
                    if (now - last < BRV.clickThrottle) return@setOnClickListener
                    last = now
                }
                listener.first.invoke(holder, id)
            }
        }
        for ((id, listener) in longClickListeners) {
            holder.findViewOrNull<View>(id)?.setOnLongClickListener {
                listener.invoke(holder, id)
                true
            }
        }
        onCreate?.invoke(holder, viewType)
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.bind(_data!![position])
    }

    override fun onViewAttachedToWindow(holder: BindingViewHolder) {
        if (animationEnabled) itemAnimation?.onItemEnterAnimation(holder.itemView)
        onAttached?.invoke(holder)
    }

    override fun onViewDetachedFromWindow(holder: BindingViewHolder) {
        onDetached?.invoke(holder)
    }

    /** Expands the group at [position] (its sublist goes in after it); returns the rows added. */
    fun expandGroup(position: Int): Int {
        val group = _data?.getOrNull(position) as? ItemExpand ?: return 0
        if (group.itemExpand) return 0
        group.itemExpand = true
        val sub = group.itemSublist.orEmpty()
        mutable.addAll(position + 1, sub)
        notifyItemChanged(position)
        if (sub.isNotEmpty()) notifyItemRangeInserted(position + 1, sub.size)
        return sub.size
    }

    /** Collapses the group at [position] (the rows of its sublist go); returns the rows removed. */
    fun collapseGroup(position: Int): Int {
        val group = _data?.getOrNull(position) as? ItemExpand ?: return 0
        if (!group.itemExpand) return 0
        group.itemExpand = false
        val sub = group.itemSublist.orEmpty()
        var count = 0
        val list = mutable
        while (count < sub.size && position + 1 < list.size && list[position + 1] === sub[count]) {
            list.removeAt(position + 1)
            count++
        }
        notifyItemChanged(position)
        if (count > 0) notifyItemRangeRemoved(position + 1, count)
        return count
    }

    fun expandOrCollapse(position: Int): Int {
        val group = _data?.getOrNull(position) as? ItemExpand ?: return 0
        return if (group.itemExpand) collapseGroup(position) else expandGroup(position)
    }

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context get() = itemView.context
        val adapter: BindingAdapter get() = this@BindingAdapter

        /** The model this row shows. */
        var _data: Any? = null
            private set

        /** A binding the caller keeps for this row (e.g. a view binding it made itself). */
        var viewBinding: ViewBinding? = null

        val modelPosition: Int get() = layoutPosition

        internal fun bind(model: Any?) {
            _data = model
            if (model is ItemPosition) model.itemPosition = modelPosition
            val binding = DataBindingUtil.getBinding<ViewDataBinding>(itemView)
            if (binding != null && BRV.modelId != -1) {
                binding.setVariable(BRV.modelId, model)
                binding.executePendingBindings()
            }
            onBind?.invoke(this)
        }

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = _data as M

        @Suppress("UNCHECKED_CAST")
        fun <M> getModelOrNull(): M? = _data as? M

        fun <V : View> findView(@IdRes id: Int): V = itemView.findViewById<V>(id)!!

        fun <V : View> findViewOrNull(@IdRes id: Int): V? = itemView.findViewById<V>(id)

        /** This row's data binding or the view binding kept in [viewBinding]; without one, as BRV
         *  does, B's static bind(itemView) makes it and it is kept. */
        inline fun <reified B : ViewBinding> getBinding(): B =
            (viewBinding ?: DataBindingUtil.getBinding<ViewDataBinding>(itemView)) as? B
                ?: (B::class.java.getMethod("bind", View::class.java).invoke(null, itemView) as B).also { viewBinding = it }

        inline fun <reified B : ViewBinding> getBindingOrNull(): B? =
            try { getBinding<B>() } catch (e: java.lang.reflect.InvocationTargetException) { null }

        fun expandOrCollapse(): Int = this@BindingAdapter.expandOrCollapse(modelPosition)

        fun expand(): Int = expandGroup(modelPosition)

        fun collapse(): Int = collapseGroup(modelPosition)
    }
}
