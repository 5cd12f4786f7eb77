/*
 * Overlay layout that fills its slot with a themed background and one ProgressBar centered at its
 * natural size.
 */
package com.example.st.sudoku.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.example.st.sudoku.R

class ProgressBarView(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    init {
        setBackgroundColor(ContextCompat.getColor(context, R.color.progress_bar_background))
        // Made focusable so the overlay can take focus while shown.
        isFocusable = true

        addView(
            ProgressBar(context)
                .apply {
                    // Wrap-content size with center gravity keeps the spinner small and in the
                    // middle.
                    layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        .apply { gravity = Gravity.CENTER }
                }
        )
    }
}
