/*
 * Sets system bar icon colours and collects flows only while the fragment's view lifecycle is
 * active, with a composable doing the same for side effects. Collection stops when the lifecycle
 * drops below the given state and restarts when it returns.
 */
package com.milatia.sudoku.component.ui.extensions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.milatia.sudoku.component.ui.base.SideEffectEmitter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Defaults choose light bars when the context is not in night mode, giving dark icons on a light
 * background.
 */
fun Fragment.setupWindowBars(
    showLightStatusBar: Boolean = !requireContext().isDarkModeOn(),
    showLightNavigationBar: Boolean = !requireContext().isDarkModeOn()
) {
    val window = this.activity?.window ?: return
    // Returns without changing anything if the fragment has no activity or no view yet.
    val controller = WindowCompat.getInsetsController(window, this.view ?: return)
    controller.isAppearanceLightStatusBars = showLightStatusBar
    controller.isAppearanceLightNavigationBars = showLightNavigationBar
}

fun <T> Fragment.collect(
    flow: Flow<T>,
    onEach: (T) -> Unit
) {
    collect(flow, Lifecycle.State.STARTED, onEach)
}

fun <T> Fragment.collect(
    flow: Flow<T>,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    onEach: (T) -> Unit
) {
    // Reads viewLifecycleOwner, so call this once the view exists; the job ends when the view is
    // destroyed.
    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(minActiveState) {
            // Failures while collecting are reported instead of crashing the app
            runCatching {
                flow.collect(onEach)
            }.onFailure {
                FirebaseCrashlytics.getInstance().recordException(it)
            }
        }
    }
}

@Composable
fun <E> CollectEffects(
    emitter: SideEffectEmitter<E>,
    lifecycle: Lifecycle,
    state: Lifecycle.State = Lifecycle.State.STARTED,
    collector: (event: E) -> Unit
) {
    // Keyed on Unit, so collection starts once per composition and does not restart if emitter or
    // lifecycle change.
    LaunchedEffect(Unit) {
        emitter.effects.flowWithLifecycle(lifecycle, state).collect(collector)
    }
}
