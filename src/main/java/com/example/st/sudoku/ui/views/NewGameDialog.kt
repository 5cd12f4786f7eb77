/*
 * Bottom sheet that lets the player pick a new game difficulty or restart, and forwards the choice
 * to an OnNewGameClickListener. The init block wires each button, sets the content, pads for the
 * system bars and opens the sheet fully expanded. Every button dismisses the sheet before calling
 * its listener method. The restart button shows only after show(true); plain show() hides it.
 */
package com.example.st.sudoku.ui.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.example.st.sudoku.databinding.DialogChoseNewGameDifficultBinding
import com.example.st.sudoku.interfaces.OnNewGameClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class NewGameDialog(context: Context, private val clickListener: OnNewGameClickListener) :
    BottomSheetDialog(context) {

    private val viewBinding = DialogChoseNewGameDifficultBinding.inflate(LayoutInflater.from(context))

    init {
        viewBinding.buttonDifficultyEasy
            .setOnClickListener { clickAction(clickListener::onStartEasyGameClick) }
        viewBinding.buttonDifficultyMedium
            .setOnClickListener { clickAction(clickListener::onStartMediumGameClick) }
        viewBinding.buttonDifficultyHard
            .setOnClickListener { clickAction(clickListener::onStartHardGameClick) }
        viewBinding.buttonDifficultyExpert
            .setOnClickListener { clickAction(clickListener::onStartExpertGameClick) }
        viewBinding.buttonDifficultyRestart
            .setOnClickListener { clickAction(clickListener::onRestartClick) }

        setContentView(viewBinding.root)

        // Pads the bottom by the system bar inset so the last button sits above the navigation
        // bar; the insets are returned unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.root) { v, insets ->
            val systemBottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, systemBottom)
            insets
        }

        // The root only has a parent container after setContentView, so this must come after it;
        // expanding stops the sheet opening half-collapsed.
        val frameLayout = viewBinding.root.parent as View
        BottomSheetBehavior.from(frameLayout).state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Dismisses first, so the sheet closes before the listener's action runs.
     */
    private fun clickAction(clickAction: () -> Unit) {
        dismiss()
        clickAction()
    }

    /**
     * Overridden so any plain show() call hides the restart button.
     */
    override fun show() {
        show(false)
    }

    fun show(showRestartButton: Boolean) {
        viewBinding.buttonDifficultyRestart.visibility =
            if (showRestartButton) View.VISIBLE else View.GONE
        super.show()
    }
}
