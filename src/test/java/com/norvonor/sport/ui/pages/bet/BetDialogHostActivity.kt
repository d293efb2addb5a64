package com.norvonor.sport.ui.pages.bet

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager

/**
 * A plain activity that shows the bet dialogs as the match screens do. The host program's Hilt
 * component isn't built yet, so it hands the Hilt dialogs a fragment component made of their
 * committed injectors, which have no members to inject.
 */
class BetDialogHostActivity : FragmentActivity(), GeneratedComponentManager<Any> {

    private class DialogComponent : FragmentComponent, GeneratedComponent, DefaultViewModelFactories.FragmentEntryPoint,
        BetResultDialogFragment_GeneratedInjector, ComboBetDialogFragment_GeneratedInjector {
        override fun injectBetResultDialogFragment(betResultDialogFragment: BetResultDialogFragment) = Unit
        override fun injectComboBetDialogFragment(comboBetDialogFragment: ComboBetDialogFragment) = Unit

        /** No Hilt view models: the test puts the dialog's view model in its store first. */
        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
            DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(emptyMap(), object : ViewModelComponentBuilder {
                override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder = this
                override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): ViewModelComponentBuilder = this
                override fun build(): ViewModelComponent = throw UnsupportedOperationException("no Hilt view models here")
            })
    }

    private val component = object : FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
        override fun fragmentComponentBuilder(): FragmentComponentBuilder = object : FragmentComponentBuilder {
            override fun fragment(fragment: Fragment): FragmentComponentBuilder = this
            override fun build(): FragmentComponent = DialogComponent()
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
