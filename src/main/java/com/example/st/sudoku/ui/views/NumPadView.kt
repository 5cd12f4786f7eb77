/*
 * Builds a number pad from an inflated layout: keys 1 to 9 plus Back, Clear, Hint and a Notes
 * toggle. Every press is relayed to all registered OnKeyClickListener objects. The digit keys are
 * kept in keyNumberButtons under their own digit. Each click reads the current mode at click time,
 * so the Notes toggle switches listeners between onNoteKeyClick and onNumberKeyClick without
 * rebinding anything. Callers hide digits through setHiddenNumbers, recolor digit text through
 * textNumberColor, and update the hint badge through setHintCount, which rebuilds the Hint
 * button's top drawable.
 */
package com.example.st.sudoku.ui.views

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ToggleButton
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.util.forEach
import com.example.st.sudoku.R
import com.example.st.sudoku.extensions.dp

/**
 * The view of num pad.
 */
class NumPadView(context: Context, attrs: AttributeSet?) :
        FrameLayout(context, attrs) {

    companion object {

        // The value that indicates that no color has been set.
        private const val NO_COLOR = 0

        // The value that indicates that the action mode is "Number".
        private const val MODE_VALUE = 0

        // The value that indicates that the action mode is "Note".
        private const val MODE_NOTE  = 1

    }

    private val keyNumberButtons = SparseArray<Button>()
    private val onKeyClickListeners = mutableListOf<OnKeyClickListener>()
    private val hiddenNumbers = mutableSetOf<Int>()

    private val hintIcon = ContextCompat.getDrawable(context, R.drawable.ic_hint)!!
    private val hintCountTextColor = ContextCompat.getColor(context, R.color.num_pad_button_action_hint_ad_text)
    private val hintCountBackground = ContextCompat.getDrawable(context, R.drawable.background_hint_count)!!
    /**
     * Holds the last count passed to setHintCount; createHintDrawable reads it each time it builds
     * the badge.
     */
    private var hintCountText = ""

    @ColorInt
    var textNumberColor: Int = NO_COLOR
        set(@ColorInt value) {
            field = value
            // Applies to all nine registered digit buttons, so assignment only has an effect once
            // the buttons are in keyNumberButtons.
            keyNumberButtons.forEach { _, button -> button.setTextColor(value) }
        }

    // The current value of num pad mode.
    private var mode = MODE_VALUE

    init {
        LayoutInflater.from(context).inflate(R.layout.view_numpad, this)

        keyNumberButtons.put(1, findViewById(R.id.buttonNumber1))
        keyNumberButtons.put(2, findViewById(R.id.buttonNumber2))
        keyNumberButtons.put(3, findViewById(R.id.buttonNumber3))
        keyNumberButtons.put(4, findViewById(R.id.buttonNumber4))
        keyNumberButtons.put(5, findViewById(R.id.buttonNumber5))
        keyNumberButtons.put(6, findViewById(R.id.buttonNumber6))
        keyNumberButtons.put(7, findViewById(R.id.buttonNumber7))
        keyNumberButtons.put(8, findViewById(R.id.buttonNumber8))
        keyNumberButtons.put(9, findViewById(R.id.buttonNumber9))

        keyNumberButtons.forEach { key, button ->
            button.text = key.toString()
            button.setOnClickListener {
                onKeyClickListeners.forEach {
                    // The mode is read when the click happens, not when the listener is bound.
                    when (mode) {
                        MODE_NOTE -> it.onNoteKeyClick(key)
                        else -> it.onNumberKeyClick(key)
                    }
                }
            }
        }

        findViewById<Button>(R.id.buttonBack).setOnClickListener {
            onKeyClickListeners.forEach { it.onBackKeyClick() }
        }
        findViewById<Button>(R.id.buttonClear).setOnClickListener {
            onKeyClickListeners.forEach { it.onClearKeyClick() }
        }
        findViewById<Button>(R.id.buttonHint).setOnClickListener {
            onKeyClickListeners.forEach { it.onHintKeyClick() }
        }
        // Checked means note entry and unchecked means value entry; the mode starts as value
        // entry.
        findViewById<ToggleButton>(R.id.buttonNotes).setOnCheckedChangeListener { _, isChecked ->
            mode = when (isChecked) {
                true -> MODE_NOTE
                false -> MODE_VALUE
            }
        }

        // The layout editor preview shows "1" so the badge is visible. At runtime the text is
        // empty, but the Hint button still gets its layered drawable.
        setHintCount(if (isInEditMode) "1" else "")

        context.obtainStyledAttributes(attrs, R.styleable.NumPadView).apply {
            // Goes through the textNumberColor setter, which recolors the buttons, so it must
            // follow the button registration above. It reads the first NumPadView styleable
            // attribute and falls back to black.
            textNumberColor = getColor(0, Color.BLACK)
            recycle()
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Only isEnabled changes here, so hidden digit buttons stay unclickable after re-enabling.
        keyNumberButtons.forEach { _, button -> button.isEnabled = enabled }
        findViewById<Button>(R.id.buttonBack).isEnabled = enabled
        findViewById<Button>(R.id.buttonClear).isEnabled = enabled
        findViewById<Button>(R.id.buttonHint).isEnabled = enabled
        findViewById<ToggleButton>(R.id.buttonNotes).isEnabled = enabled
    }

    /**
     * Sets a list of hidden numbers.
     */
    fun setHiddenNumbers(numbers: Set<Int>) {
        hiddenNumbers.clear()
        hiddenNumbers.addAll(numbers)
        // The set is replaced rather than merged: passing an empty set restores every digit.
        invalidateHiddenNumbers()
    }

    /**
     * Clears the text of hidden number buttons and makes them unclickable,
     * restores the other number buttons.
     */
    private fun invalidateHiddenNumbers() {
        keyNumberButtons.forEach { key, button ->
            when {
                hiddenNumbers.contains(key) -> {
                    // Buttons are only updated when their text differs, so repeating the same
                    // hidden set leaves them untouched. For example, hiding {3} blanks button 3
                    // and makes it unclickable, and a later empty set gives it back "3" and
                    // clickability.
                    if (button.text != "") {
                        button.isClickable = false
                        button.text = ""
                    }
                }
                else -> {
                    val number = key.toString()
                    if (button.text != number) {
                        button.isClickable = true
                        button.text = number
                    }
                }
            }
        }
    }

    /**
     * Sets the hint count data.
     */
    fun setHintCount(count: String) {
        hintCountText = count
        val buttonHint = findViewById<Button>(R.id.buttonHint)
        // Each call builds a new LayerDrawable, sized from its intrinsic bounds.
        buttonHint.setCompoundDrawablesWithIntrinsicBounds(null, createHintDrawable(), null, null)
    }

    fun setOnKeyClickListener(listener: OnKeyClickListener) {
        // Duplicate registrations are ignored, so each listener is called once per press.
        if (!onKeyClickListeners.contains(listener)) {
            onKeyClickListeners.add(listener)
        }
    }

    fun removeOnKeyClickListener(listener: OnKeyClickListener) {
        onKeyClickListeners.remove(listener)
    }

    private fun createHintDrawable(): Drawable {
        val hintDrawable = HintCountDrawable(hintCountBackground, hintCountTextColor, hintCountText)
        val drawable = LayerDrawable(arrayOf(hintIcon, hintDrawable)).apply {
            // The icon layer is inset on the right by its own intrinsic width. For a 24 px icon,
            // its right 24 px are left free for the count.
            setLayerInset(0, 0, 0, hintIcon.intrinsicWidth, 0)
            // The count layer starts after the icon width plus a 2dp gap, with 1dp trimmed top and
            // bottom. Its setBounds then sizes the text to half the remaining height.
            setLayerInset(1, hintIcon.intrinsicWidth + 2.dp, 1.dp, 0, 1.dp)
        }
        return drawable
    }

    /**
     * The interface that receives info about some key click.
     */
    interface OnKeyClickListener {
        fun onNumberKeyClick(number: Int)
        fun onNoteKeyClick(number: Int)
        fun onBackKeyClick()
        fun onClearKeyClick()
        fun onHintKeyClick()
    }
}
