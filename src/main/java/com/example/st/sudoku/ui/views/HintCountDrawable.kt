/*
 * Draws a count string centered over a background drawable that shares its bounds. setBounds
 * computes the layout once, caching the text size and baseline in paint, textX and textY, so draw
 * only replays those values. setBounds must therefore run before draw for the text to land inside
 * the bounds.
 */
package com.example.st.sudoku.ui.views

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt

class HintCountDrawable(private val background: Drawable,
                        @ColorInt private val textColor: Int,
                        private val count: String) : Drawable() {

    private val paint: Paint = Paint().apply {
        isAntiAlias = true
        color = textColor
    }
    private var textX = 0f
    private var textY = 0f

    override fun draw(canvas: Canvas) {
        background.draw(canvas)
        canvas.drawText(count, textX, textY, paint)
    }

    override fun setAlpha(alpha: Int) {
        // Do nothing
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        // Do nothing
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        super.setBounds(left, top, right, bottom)
        background.bounds = copyBounds()
        // Text is half the bounds height, using integer division: a height of 41 gives a text size
        // of 20.
        paint.textSize = (bounds.height() / 2).toFloat()
        textX = left + (right - left - paint.measureText(count)) / 2
        // This centers a box of textSize height, then subtracts the negative ascent to move from
        // the box top down to the baseline.
        textY = top + (bottom - top - paint.textSize) / 2 - paint.ascent()
    }
}
