package com.norvonor.sport.ui.pages.detail.matchAnalysis.lineup

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.norvonor.runtime.components.bindables.BindingFragment
import com.norvonor.sport.BR
import com.norvonor.sport.R
import com.norvonor.sport.databinding.FragmentLineupAnalysisTeamsBinding
import com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel
import com.skydoves.bundler.Bundler
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import java.io.Serializable
import kotlin.LazyThreadSafetyMode

/**
 * Team lineup formation fragment.
 * Displays a team's starting lineup and substitutes for soccer/basketball matches.
 * */
class LineupAnalysisTeamsFragment :
    BindingFragment<FragmentLineupAnalysisTeamsBinding>(R.layout.fragment_lineup_analysis_teams) {
    /** Parent's ViewModel, or null when not hosted in a LineupAnalysisFragment. */
    private val viewModel: MatchAnalysisViewModel? by lazy { (parentFragment as? LineupAnalysisFragment)?.vm }

    /** Match data passed in the fragment arguments. */
    private val uimodel: EventUiModel by arg("uimodel")
    private val whichTeam: String by arg(WHICH_TEAM_KEY)

    /**
     * Inflates this stub and binds the team tag and the ViewModel to the inflated layout.
     * */
    fun ViewStub.inflateStub(model: MatchAnalysisViewModel?, whichTeam: String) {
        // Get the root view of the inflated layout
        val root = inflate()

        // Bind the team tag and the viewModel to the layout
        if (root != null) {
            // The stub layout gets its own binding, so the team tag and ViewModel are set on it
            // separately; a null result leaves them unset.
            DataBindingUtil.bind<ViewDataBinding>(root)?.apply {
                setVariable(BR.whichTeam, whichTeam)
                setVariable(BR.viewModel, model)
            }
        }
    }

    /**
     * Called when the fragment is being created.
     * This method inflates the layout and sets the ViewModel, the team tag and the adapters on the binding.
     * We use binding.preferredLineupAdapter and binding.substitutesLineupAdapter to set the adapter for the RecyclerView
     * */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // Set up the binding with the lifecycle owner and ViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // Null when the parent is not a LineupAnalysisFragment.
        binding.viewModel = viewModel
        binding.whichTeam = whichTeam
        binding.preferredLineupAdapter = PreferredLineupAdapter()
        binding.substitutesLineupAdapter = SubstitutesLineupAdapter()

        // The view returned by super is not used; the binding's root is returned.
        return binding.root
    }

    /**
     * This method is called immediately after the view is created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Check the sport ID and inflate the appropriate stub view for soccer or basketball
        if (uimodel.sportId == 1) {
            // A ViewStub can be inflated only once; this guard skips a second inflation on the
            // same binding.
            if (!binding.viewStubSoccer.isInflated) {
                // Soccer sport
                binding.viewStubSoccer.viewStub?.apply {
                    inflateStub(viewModel, whichTeam)
                }
            }
        }
        // Any sportId other than 1 or 2 leaves both stubs uninflated.
        if (uimodel.sportId == 2) {
            if (!binding.viewStubBasketball.isInflated) {
                // Basketball sport
                binding.viewStubBasketball.viewStub?.apply {
                    inflateStub(viewModel, whichTeam)
                }
            }
        }
    }

    companion object {
        const val WHICH_TEAM_KEY = "which_team"

        /**
         * Creates a new instance of this fragment with the match data and the team tag as arguments.
         * */
        fun newInstance(
            uimodel: EventUiModel,
            teamTag: String,
        ): LineupAnalysisTeamsFragment {
            val fragment = LineupAnalysisTeamsFragment()
            val bundler = Bundler()
            with(bundler) {
                +("uimodel" to uimodel)
                +(WHICH_TEAM_KEY to teamTag)
            }
            // The keys written here must match those read by arg(), or first access to the
            // property throws.
            fragment.arguments = bundler.intent.extras
            return fragment
        }
    }
}

/**
 * Lazily reads a non-null argument of type [T] stored under [key].
 * Throws when the value is missing or its type cannot be stored in a bundle.
 * */
private inline fun <reified T : Any> Fragment.arg(key: String): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) {
    // LazyThreadSafetyMode.NONE has no locking, so these properties must only be read from one
    // thread, as the lifecycle callbacks here do.
    val type = T::class.java
    val intent = Intent().putExtras(requireArguments())
    val value: Any? = when {
        // Bundle is also Parcelable, so this check must come before the Parcelable branch to read
        // it with getBundleExtra.
        Bundle::class.java.isAssignableFrom(type) -> intent.getBundleExtra(key)
        // String is both CharSequence and Serializable; this branch comes first, so strings are
        // read with getCharSequenceExtra.
        CharSequence::class.java.isAssignableFrom(type) -> intent.getCharSequenceExtra(key)
        Parcelable::class.java.isAssignableFrom(type) -> intent.getParcelableExtra<Parcelable>(key)
        Serializable::class.java.isAssignableFrom(type) -> intent.getSerializableExtra(key)
        BooleanArray::class.java.isAssignableFrom(type) -> intent.getBooleanArrayExtra(key)
        ByteArray::class.java.isAssignableFrom(type) -> intent.getByteArrayExtra(key)
        CharArray::class.java.isAssignableFrom(type) -> intent.getCharArrayExtra(key)
        DoubleArray::class.java.isAssignableFrom(type) -> intent.getDoubleArrayExtra(key)
        FloatArray::class.java.isAssignableFrom(type) -> intent.getFloatArrayExtra(key)
        IntArray::class.java.isAssignableFrom(type) -> intent.getIntArrayExtra(key)
        LongArray::class.java.isAssignableFrom(type) -> intent.getLongArrayExtra(key)
        ShortArray::class.java.isAssignableFrom(type) -> intent.getShortArrayExtra(key)
        else -> throw IllegalArgumentException("Illegal value type $type for key \"$key\"")
    }
    // A missing key yields null here, and casting null to the non-null T throws, so a missing
    // argument fails on first access, not when the fragment is created.
    value as T
}
