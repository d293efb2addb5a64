package com.norvonor.sport.ui.pages.bet

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager

/**
 * A plain activity that shows the bet dialogs as the match screens do. The host program's Hilt
 * component isn't built yet, so it hands the result dialog a fragment component made of the
 * result dialog's committed injector, which has no members to inject.
 */
class BetDialogHostActivity : FragmentActivity(), GeneratedComponentManager<Any> {

    private class ResultDialogComponent : FragmentComponent, BetResultDialogFragment_GeneratedInjector {
        override fun injectBetResultDialogFragment(betResultDialogFragment: BetResultDialogFragment) = Unit
    }

    private val component = object : FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
        override fun fragmentComponentBuilder(): FragmentComponentBuilder = object : FragmentComponentBuilder {
            override fun fragment(fragment: Fragment): FragmentComponentBuilder = this
            override fun build(): FragmentComponent = ResultDialogComponent()
        }
    }

    override fun generatedComponent(): Any = component
}

/**
 * The application for tests that open the result dialog: Hilt fragment bases ask the application's
 * component whether the fragment context fix is turned off (it isn't).
 */
class BetDialogTestApplication : Application(), GeneratedComponentManager<Any> {
    private val component = object : FragmentGetContextFix.FragmentGetContextFixEntryPoint, GeneratedComponent {
        override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
    }

    override fun generatedComponent(): Any = component
}
