/*
 * Shows a match-status analysis page for one event passed in through the fragment arguments. The
 * event model is read back lazily and used to build the request for a MatchAnalysisViewModel,
 * which is created through a Hilt-injected assisted factory. That view model is bound to the main
 * layout, paired with a new adapter, and bound again to a sport-specific stub layout inflated for
 * sport id 1 or 2. Pause and resume report the page's visibility to the view model.
 */
package com.norvonor.sport.ui.pages.detail.matchAnalysis.status

import android.content.Intent
import com.norvonor.runtime.components.bindables.BindingFragment
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import com.norvonor.sport.BR
import com.norvonor.sport.R
import com.norvonor.sport.databinding.FragmentEventStatusAnalysisBinding
import com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel
import com.skydoves.bundler.Bundler
import com.welvarix.sport.sdk.core.data.ob.model.request.NanoDataSourcesRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint
class EventStatusAnalysisFragment :
    Hilt_EventStatusAnalysisFragment<FragmentEventStatusAnalysisBinding>(R.layout.fragment_event_status_analysis) {

    /**
     * Hilt fills this before the fragment creates its view, so the view model factory below can
     * use it when vm is first read.
     */
    @Inject
    internal lateinit var dataAnalysislViewModelFactory: MatchAnalysisViewModel.AssistedFactory

    // Reads the event model from the fragment arguments, picking the extra getter by the model's type.
    private val uimodel: EventUiModel by lazy(LazyThreadSafetyMode.NONE) {
        // Copying the arguments into an Intent lets the typed Intent extra getters read the stored
        // value.
        val intent = Intent().putExtras(requireArguments())
        val type = EventUiModel::class.java
        val key = "uimodel"
        when {
            // The first branch whose class the model type can be assigned to picks the getter, so
            // branch order matters; a type matching none of them throws.
            Bundle::class.java.isAssignableFrom(type) -> intent.getBundleExtra(key) as EventUiModel
            CharSequence::class.java.isAssignableFrom(type) -> intent.getCharSequenceExtra(key) as EventUiModel
            Parcelable::class.java.isAssignableFrom(type) -> intent.getParcelableExtra<Parcelable>(key) as EventUiModel
            Serializable::class.java.isAssignableFrom(type) -> intent.getSerializableExtra(key) as EventUiModel
            BooleanArray::class.java.isAssignableFrom(type) -> intent.getBooleanArrayExtra(key) as EventUiModel
            ByteArray::class.java.isAssignableFrom(type) -> intent.getByteArrayExtra(key) as EventUiModel
            CharArray::class.java.isAssignableFrom(type) -> intent.getCharArrayExtra(key) as EventUiModel
            DoubleArray::class.java.isAssignableFrom(type) -> intent.getDoubleArrayExtra(key) as EventUiModel
            FloatArray::class.java.isAssignableFrom(type) -> intent.getFloatArrayExtra(key) as EventUiModel
            IntArray::class.java.isAssignableFrom(type) -> intent.getIntArrayExtra(key) as EventUiModel
            LongArray::class.java.isAssignableFrom(type) -> intent.getLongArrayExtra(key) as EventUiModel
            ShortArray::class.java.isAssignableFrom(type) -> intent.getShortArrayExtra(key) as EventUiModel
            else -> throw IllegalArgumentException("Illegal value type $type for key \"$key\"")
        }
    }

    /**
     * The factory lambda runs only when no view model of this type exists yet in the fragment's
     * store. The request is built from the event's sport id (as a string), event id and the two
     * team names, and the view model also gets an initial data delay of 1000.
     */
    internal val vm: MatchAnalysisViewModel by viewModels {
        MatchAnalysisViewModel.provideFactory(
            dataAnalysislViewModelFactory,
            NanoDataSourcesRequest.createEventStatusAnalysisRequest(
                uimodel.sportId.toString(), uimodel.eventId
                , uimodel.homeTeamName, uimodel.awayTeamName
            ),
            initialDataDelay = 1000L
        )
    }

    companion object {
        fun newInstance(uiModel: EventUiModel?): EventStatusAnalysisFragment {
            return EventStatusAnalysisFragment().apply {
                // Stores the model under "uimodel", the same key the lazy reader uses, and uses
                // the built intent's extras as the arguments.
                arguments = Bundler().apply { +("uimodel" to uiModel) }.intent.extras
            }
        }
    }

    /**
     * Inflates the stub, attaches a data binding to the resulting view, and gives that binding the
     * same view model as the main layout.
     */
    private fun inflateWithBinding(viewStub: ViewStub, model: MatchAnalysisViewModel) {
        val view = viewStub.inflate()
        if (view != null) {
            val binding = DataBindingUtil.bind<ViewDataBinding>(view)
            binding?.setVariable(BR.viewModel, model)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The view's lifecycle owner lets bound observers stop when the view is destroyed, even
        // while the fragment itself lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = vm
        binding.adapter = EventStatusAnalysisAdapter()
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume, so the view model only counts the page as visible between resume
        // and pause.
        vm.setVisible(false)
    }

    override fun onResume() {
        super.onResume()
        vm.setVisible(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no item animator, list updates are drawn without change animations.
        binding.list.itemAnimator = null
        // A stub can be inflated only once, so the isInflated check skips it when it has already
        // been inflated. Sport ids other than 1 and 2 inflate neither stub.
        if (uimodel.sportId == 1 && !binding.viewStubSoccer.isInflated) {
            binding.viewStubSoccer.viewStub?.let { this.inflateWithBinding(it, vm) }
        }
        if (uimodel.sportId == 2 && !binding.viewStubBasketball.isInflated) {
            binding.viewStubBasketball.viewStub?.let { this.inflateWithBinding(it, vm) }
        }
    }
}
