/*
 * Shows the three setting lists pushed by SettingsPresenter in one RecyclerView and passes user
 * input back to it. A Groupie adapter holds one Section per list. Each set call maps the settings
 * to list items and replaces that section's contents, while item callbacks route changes and
 * clicks to the presenter. Moxy creates the presenter through providePresenter from an injected
 * Provider.
 */
package com.example.st.sudoku.ui.settings

import android.os.Bundle
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.example.st.sudoku.R
import com.example.st.sudoku.data.models.ConsentSetting
import com.example.st.sudoku.data.models.Setting
import com.example.st.sudoku.databinding.FragmentSettingsBinding
import com.example.st.sudoku.ui.lists.groups.SettingOptionsGroup
import com.example.st.sudoku.ui.lists.items.SettingsClickableItem
import com.example.st.sudoku.ui.lists.items.SettingsSwitchItem
import com.google.firebase.analytics.FirebaseAnalytics
import com.milatia.sudoku.component.ui.base.BaseViewBindingFragment
import com.milatia.sudoku.component.utils.launchCustomTabs
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import javax.inject.Inject
import javax.inject.Provider

class SettingsFragment : BaseViewBindingFragment<FragmentSettingsBinding>(), SettingsContract.View {

    override val viewBinding: FragmentSettingsBinding by viewBinding(CreateMethod.BIND)

    /**
     * Must be injected before Moxy asks providePresenter for the presenter; otherwise reading this
     * lateinit property throws.
     */
    @Inject
    lateinit var presenterProvider: Provider<SettingsPresenter>

    @InjectPresenter
    lateinit var presenter: SettingsPresenter

    @ProvidePresenter
    fun providePresenter(): SettingsPresenter = presenterProvider.get()

    override fun layout() = R.layout.fragment_settings

    override val showLightStatusBar: Boolean = false

    override val toolbarRes = R.id.toolbar

    /**
     * These are added to the adapter in this order, so general settings appear above game settings
     * and game settings above consent settings, whatever order the presenter sends them in.
     */
    private val sectionSettingsGeneral = Section()
    private val sectionSettingsGame = Section()
    private val sectionSettingsConsent = Section()

    /**
     * One lambda is shared by switch and option items. It reads presenter only when called, so the
     * presenter need not exist yet when the fragment is constructed.
     */
    private val onSettingChangeListener: (Setting) -> Unit = { presenter.onSettingChange(it) }

    private val groupAdapter = GroupAdapter<GroupieViewHolder>().apply {
        add(sectionSettingsGeneral)
        add(sectionSettingsGame)
        add(sectionSettingsConsent)
    }

    /**
     * Logs a screen-view event on every resume, not just the first display. It is skipped when the
     * fragment has no activity.
     */
    override fun onResume() {
        super.onResume()
        activity?.let {
            FirebaseAnalytics.getInstance(it).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundleOf(
                    FirebaseAnalytics.Param.SCREEN_NAME to "Settings",
                    FirebaseAnalytics.Param.SCREEN_CLASS to javaClass.name
            ))
        }
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is built once per fragment instance and attached to each new view, so
        // sections filled earlier keep their items.
        viewBinding.recyclerView.adapter = groupAdapter
    }

    override fun setGeneralSettings(settings: List<Setting>) {
        // Section.update diffs the new items against the current ones instead of rebuilding the
        // whole section.
        sectionSettingsGeneral.update(settings.map { getItem(it) })
    }

    override fun setGameSettings(settings: List<Setting>) {
        sectionSettingsGame.update(settings.map { getItem(it) })
    }

    override fun setConsentSettings(settings: List<ConsentSetting>) {
        sectionSettingsConsent.update(settings.map { getItem(it) })
    }

    override fun showPrivacyPolicy(url: String) {
        requireContext().launchCustomTabs(url)
    }

    // Builds the list item matching the kind of setting
    private fun getItem(setting: Setting): Group = when (setting) {
        is Setting.Switch -> SettingsSwitchItem(setting, onSettingChangeListener)
        is Setting.Optional<*> -> SettingOptionsGroup(setting, onSettingChangeListener)
        is Setting.Clickable -> SettingsClickableItem(setting.title) { presenter.onSettingClick(setting) }
    }
}
