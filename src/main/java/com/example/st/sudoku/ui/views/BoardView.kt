/*
 * Draws a 9x9 Sudoku board on an Android canvas and turns touches into cell selection. onMeasure
 * makes the view square and derives the cell, note and text sizes that onDraw and the hit test in
 * getCellAtPoint share, so a layout pass must come before drawing or touch handling gives useful
 * results. onDraw paints each cell's background from a running highlight animation if there is
 * one, otherwise from the selection rules in getCellPaint, then draws the value or pencil notes,
 * then the grid lines. Highlight animators write interpolated colours into cellAnimatorColorMap
 * and request redraws, and they drop their entries when they end. Selection changes reach
 * registered listeners when a touch is released or when selectCell is called.
 */
package com.example.st.sudoku.ui.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.example.st.sudoku.R
import com.example.st.sudoku.data.models.BoardSource
import com.example.st.sudoku.data.models.Cell
import com.example.st.sudoku.data.models.CellGrid
import com.example.st.sudoku.data.models.Difficulty
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class BoardView : View {
    companion object {
        /**
         * Fully transparent; a background paint with this colour is skipped when drawing, and an
         * animation colour equal to it turns highlight animations off.
         */
        private const val NO_COLOR = 0x00000000
        /**
         * Durations and the per-step ripple delay are in milliseconds, as ValueAnimator expects.
         */
        private const val ANIMATION_DURATION_HIGHLIGHT_DEFAULT = 350L
        private const val ANIMATION_DURATION_HIGHLIGHT_AREA_COMPLETE = 220L
        private const val ANIMATION_DELAY_AREA_COMPLETE = 36L
    }

    /**
     * Receives the selected cell, which may be null if nothing has been selected yet.
     */
    interface OnSelectedCellChangeListener {
        fun onSelectedCellChange(cell: Cell?)
    }

    /**
     * These switches are read on every draw, so a change shows up at the next invalidate.
     */
    var autoCheckMistakes = true
    var highlightDuplicates = true
    var highlightAreas = true
    var highlightIdenticalNumbers = true
    var autoRemoveNotes = true

    /**
     * Board bounds come from onMeasure: the square view size minus padding. The outer border is
     * drawn inside these bounds.
     */
    var boardLeft = 0f
        private set
    var boardBottom = 0f
        private set
    var boardRight = 0f
        private set
    var boardTop = 0f
        private set
    private val boardWidth get() = boardRight - boardLeft
    private val boardHeight get() = boardBottom - boardTop

    /**
     * Set in onMeasure. Cells exclude the four thick borders: two outer and two between sectors. A
     * note cell is a third of a cell in each direction, giving a 3x3 note layout.
     */
    private var cellWidth = 0f
    private var cellHeight = 0f
    private var noteCellWidth = 0f
    private var noteCellHeight = 0f

    /**
     * In pixels. Zero disables the outer and sector borders, and then every separator is drawn as
     * a thin line.
     */
    var borderWidth = 0
    /**
     * These colour properties hold no value of their own; they read and write the matching Paint,
     * so a change takes effect on the next draw.
     */
    var borderColor
        get() = borderPaint.color
        set(value) {
            borderPaint.color = value
        }
    var lineColor
        get() = linePaint.color
        set(value) {
            linePaint.color = value
        }
    var textNormalColor
        get() = cellValueNormalPaint.color
        set(value) {
            cellValueNormalPaint.color = value
        }

    var textReadOnlyColor
        get() = cellValueReadOnlyPaint.color
        set(value) {
            cellValueReadOnlyPaint.color = value
        }
    var textWrongColor
        get() = cellValueWrongPaint.color
        set(value) {
            cellValueWrongPaint.color = value
        }
    var textNoteColor
        get() = cellNotePaint.color
        set(value) {
            cellNotePaint.color = value
        }
    var backgroundNormalColor
        get() = backgroundNormalPaint.color
        set(value) {
            backgroundNormalPaint.color = value
        }
    var backgroundSelectedColor
        get() = backgroundSelectedPaint.color
        set(value) {
            backgroundSelectedPaint.color = value
        }
    var backgroundHighlightedColor
        get() = backgroundHighlightedPaint.color
        set(value) {
            backgroundHighlightedPaint.color = value
        }
    var backgroundSameValueColor
        get() = backgroundSameValuePaint.color
        set(value) {
            backgroundSameValuePaint.color = value
        }
    var backgroundSameValueWrongColor
        get() = backgroundSameValueWrongPaint.color
        set(value) {
            backgroundSameValueWrongPaint.color = value
        }
    /**
     * Peak colour of the highlight animations. Left as NO_COLOR, every animate call does nothing.
     */
    var backgroundHighlightAnimationColor = NO_COLOR

    /**
     * Replaced by setCellGrid. The selection is compared against this grid's cells with ==.
     */
    private var cells: CellGrid = CellGrid.empty()
    private var selectedCell: Cell? = null
    /**
     * While true, values and notes are hidden and touches are ignored, but the background, borders
     * and grid lines are still drawn.
     */
    var gameHidden = false

    private val borderPaint = Paint()
    private val linePaint = Paint()
    private val cellValueNormalPaint = Paint()
    private val cellValueReadOnlyPaint = Paint()
    private val cellValueWrongPaint = Paint()
    private val cellNotePaint = Paint()

    private val backgroundNormalPaint = Paint()
    private val backgroundSelectedPaint = Paint()
    private val backgroundHighlightedPaint = Paint()
    private val backgroundSameValuePaint = Paint()
    private val backgroundSameValueWrongPaint = Paint()
    private val backgroundAnimationPaint = Paint()
    /**
     * Colours for cells that are currently animating. onDraw prefers an entry here over
     * getCellPaint.
     */
    private val cellAnimatorColorMap: MutableMap<Cell, Int> = ConcurrentHashMap()

    private val onSelectedCellChangeListeners = mutableListOf<OnSelectedCellChangeListener>()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Text size is not set here because it depends on the cell size computed in onMeasure.
        cellValueNormalPaint.isAntiAlias = true
        cellValueReadOnlyPaint.isAntiAlias = true
        cellValueWrongPaint.isAntiAlias = true
        cellNotePaint.isAntiAlias = true

        // Every colour falls back to a default when the attribute is absent. The selection and
        // highlight backgrounds default to transparent, so they stay invisible unless a colour is
        // set.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BoardView)
        borderWidth = typedArray.getDimensionPixelSize(R.styleable.BoardView_borderWidth, 0)
        borderColor = typedArray.getColor(R.styleable.BoardView_borderColor, Color.BLACK)
        lineColor = typedArray.getColor(R.styleable.BoardView_lineColor, Color.BLACK)
        textNormalColor = typedArray.getColor(R.styleable.BoardView_textNormalColor, Color.BLACK)
        textReadOnlyColor = typedArray.getColor(R.styleable.BoardView_textReadOnlyColor, Color.BLACK)
        textWrongColor = typedArray.getColor(R.styleable.BoardView_textWrongColor, Color.RED)
        textNoteColor = typedArray.getColor(R.styleable.BoardView_textNoteColor, Color.BLACK)
        backgroundNormalColor =
            typedArray.getColor(R.styleable.BoardView_backgroundNormalColor, Color.WHITE)
        backgroundSelectedColor =
            typedArray.getColor(R.styleable.BoardView_backgroundSelectedColor, NO_COLOR)
        backgroundHighlightedColor =
            typedArray.getColor(R.styleable.BoardView_backgroundHighlightedColor, NO_COLOR)
        backgroundSameValueColor =
            typedArray.getColor(R.styleable.BoardView_backgroundSameValueColor, NO_COLOR)
        backgroundSameValueWrongColor =
            typedArray.getColor(R.styleable.BoardView_backgroundSameValueWrongColor, NO_COLOR)
        backgroundHighlightAnimationColor =
            typedArray.getColor(R.styleable.BoardView_backgroundHighlightAnimationColor, NO_COLOR)
        typedArray.recycle()

        // Fills the layout editor preview with a sample grid, a selected cell, and one emptied
        // cell holding notes, so every drawing path shows.
        if (isInEditMode) {
            cells = CellGrid.fromBoardSource(
                BoardSource(
                    id = 0,
                    source = "489627351752813469316594287165982734873451692924736815691248573547369128238175946",
                    sourceGrid = "480627000052003000000094000100000730870050692004706015001240573500000020208075940",
                    finished = true,
                    difficulty = Difficulty.EASY,
                    bestTimeMillis = 0L
                )
            )
            selectedCell = cells.getCell(5, 3)
            cells.getCell(5, 2).apply {
                value = 0
                noteSet.addAll(listOf(2, 4, 7))
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val suggestedWidth = MeasureSpec.getSize(widthMeasureSpec)
        val suggestedHeight = MeasureSpec.getSize(heightMeasureSpec)
        // The view is always square, sized to the smaller side, and the board fills it; centring
        // the view along the longer side is left to the parent.
        val size = min(suggestedWidth, suggestedHeight)
        setMeasuredDimension(size, size)
        boardLeft = paddingLeft.toFloat()
        boardRight = (size - paddingRight).toFloat()
        boardTop = paddingTop.toFloat()
        boardBottom = (size - paddingBottom).toFloat()
        // Example: size 900, no padding, borderWidth 6 gives cellWidth (900 - 24) / 9 = 97.33.
        cellWidth = (boardWidth - 4 * borderWidth) / 9
        cellHeight = (boardHeight - 4 * borderWidth) / 9
        noteCellWidth = cellWidth / 3
        noteCellHeight = cellHeight / 3
        // Value digits take 75% of the cell height; note digits take 90% of a note cell's height.
        val textSize = cellHeight * 0.75f
        cellValueNormalPaint.textSize = textSize
        cellValueReadOnlyPaint.textSize = textSize
        cellValueWrongPaint.textSize = textSize
        cellNotePaint.textSize = noteCellHeight * 0.9f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        var left = boardLeft
        var top = boardTop
        var right = boardRight
        var bottom = boardBottom
        // Order matters: background, then borders, then cell contents, then grid lines, so cell
        // highlights never cover the lines.
        canvas.drawRect(left, top, right, bottom, backgroundNormalPaint)
        if (borderWidth > 0) {
            canvas.drawRect(left, top, left + borderWidth, bottom, borderPaint)
            canvas.drawRect(left, top, right, top + borderWidth, borderPaint)
            canvas.drawRect(left, bottom - borderWidth, right, bottom, borderPaint)
            // After the border is drawn, left/top/right/bottom shrink to the inner area, and all
            // cell and line positions below are measured from it.
            canvas.drawRect(right, top, right - borderWidth, bottom, borderPaint)
            left += borderWidth.toFloat()
            top += borderWidth
            right -= borderWidth.toFloat()
            bottom -= borderWidth.toFloat()
        }
        if (!gameHidden) {
            // ascent is negative, so its negation is the distance from the text top to the
            // baseline. Adding it to a vertically centred top places the digit's baseline.
            val cellTextBaseLine: Float = -cellValueNormalPaint.ascent()
            val cellNoteBaseLine: Float = -cellNotePaint.ascent()
            // "9" serves as the width of a typical digit for horizontal centring.
            val cellTextOffsetX = (cellWidth - cellValueNormalPaint.measureText("9")) / 2
            val cellTextOffsetY = (cellHeight - cellValueNormalPaint.textSize) / 2
            val cellNoteOffsetX = (noteCellWidth - cellNotePaint.measureText("9")) / 2
            val cellNoteOffsetY = (noteCellHeight - cellNotePaint.textSize) / 2
            cells.cells.forEach { rowCells: Array<Cell> ->
                rowCells.forEach { cell ->
                    val cellLeft = getCellLeft(left, cell.col)
                    val cellTop = getCellTop(top, cell.row)
                    val cellRight = cellLeft + cellWidth
                    val cellBottom = cellTop + cellHeight
                    // A non-null value means an animator is running for this cell, and that colour
                    // replaces the selection-based background.
                    val color = kotlin.runCatching { cellAnimatorColorMap[cell] }.getOrNull()
                    val paint: Paint? = if (color != null) {
                        backgroundAnimationPaint.apply { this.color = color }
                    } else {
                        getCellPaint(cell)
                    }
                    // A null paint or a transparent colour leaves the board background from the
                    // earlier full-board fill showing.
                    if (paint != null && paint.color != NO_COLOR) {
                        canvas.drawRect(cellLeft, cellTop, cellRight, cellBottom, paint)
                    }
                    if (cell.value != 0) {
                        val textPaint = when {
                            // The mistake colour takes priority over the read-only colour when
                            // auto-checking is on.
                            autoCheckMistakes && !cell.isValid() -> cellValueWrongPaint
                            cell.readOnly -> cellValueReadOnlyPaint
                            else -> cellValueNormalPaint
                        }
                        canvas.drawText(
                            cell.value.toString(),
                            cellLeft + cellTextOffsetX,
                            cellTop + cellTextOffsetY + cellTextBaseLine,
                            textPaint
                        )
                    } else if (cell.noteSet.isNotEmpty()) {
                        // Notes are drawn only for cells with value 0.
                        cell.noteSet.forEach { n: Int ->
                            val noteNumberInUseInCrossArea =
                                autoRemoveNotes && cells.findInAnyArea(cell.row, cell.col) {
                                    !it.isEmpty && it.value == n
                                } != null
                            if (!noteNumberInUseInCrossArea) {
                                // Note n goes at row (n-1)/3 and column (n-1)%3 of the mini grid.
                                // For example, 5 lands in the centre and 7 in the bottom-left
                                // corner.
                                val startNoteRow = (n - 1) / 3
                                val noteLeft = cellLeft + noteCellWidth * ((n - 1) % 3)
                                val noteTop = cellTop + noteCellHeight * startNoteRow
                                canvas.drawText(
                                    n.toString(),
                                    noteLeft + cellNoteOffsetX,
                                    noteTop + cellNoteOffsetY + cellNoteBaseLine,
                                    cellNotePaint
                                )
                            }
                        }
                    }
                }
            }
        }
        var offset: Float
        // Separator i sits at the right edge of cell i-1. For i = 3 and 6, the thick rectangle
        // fills exactly the borderWidth gap that calculateSectorShift leaves between sectors.
        for (i in 1..8) {
            offset = getCellLeft(left, i - 1) + cellWidth
            if (i % 3 == 0 && borderWidth > 0) {
                canvas.drawRect(offset, top, offset + borderWidth, bottom, borderPaint)
            } else {
                canvas.drawLine(offset, top, offset, bottom, linePaint)
            }
        }
        for (i in 1..8) {
            offset = getCellTop(top, i - 1) + cellHeight
            if (i % 3 == 0 && borderWidth > 0) {
                canvas.drawRect(left, offset, right, offset + borderWidth, borderPaint)
            } else {
                canvas.drawLine(left, offset, right, offset, linePaint)
            }
        }
    }

    /**
     * Returning false while hidden lets the touch pass to other views.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (gameHidden) {
            return false
        }
        val x = event.x
        val y = event.y
        when (event.action) {
            // Down and move events only change the highlighted cell; listeners are notified only
            // on release, through performClick.
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // Touches outside any cell keep the previous selection.
                getCellAtPoint(x, y)?.let {
                    selectedCell = it
                }
            }
            MotionEvent.ACTION_UP -> {
                getCellAtPoint(x, y)?.let {
                    selectedCell = it
                }
                performClick()
                invalidate()
            }
        }
        postInvalidate()
        return true
    }

    override fun performClick(): Boolean {
        // Listeners run before the standard click handling, so a click listener on the view
        // already sees the new selection.
        performOnSelectedCellChange()
        return super.performClick()
    }

    /**
     * Does not clear the selection.
     */
    fun setCellGrid(cellGrid: CellGrid) {
        cells = cellGrid
        invalidate()
    }

    /**
     * Notifies listeners but does not invalidate, so the caller must trigger a redraw.
     */
    fun selectCell(row: Int, col: Int) {
        selectedCell = cells.getCell(row, col)
        performOnSelectedCellChange()
    }

    /**
     * startFrom is an index into cells, where the ripple begins.
     */
    fun animateCellsAreaComplete(cells: List<Cell>, startFrom: Int) {
        startCellsAreaCompleteAnimations(cells, startFrom, ANIMATION_DURATION_HIGHLIGHT_AREA_COMPLETE)
    }

    fun animateCellHighlight(cell: Cell) {
        startCellAnimationHighlight(cell, ANIMATION_DURATION_HIGHLIGHT_DEFAULT, 0L)
    }

    private fun getCellTop(boardTop: Float, row: Int) =
        boardTop + row * cellHeight + calculateSectorShift(row)

    private fun getCellLeft(boardLeft: Float, col: Int) =
        boardLeft + col * cellWidth + calculateSectorShift(col)

    // Extra offset for the thick borders between the 3x3 sectors
    private fun calculateSectorShift(item: Int): Int {
        // Adds one borderWidth per sector boundary already passed. Example: col 4 lies in sector
        // 1, so with borderWidth 6 it shifts by 6.
        return (item / 3).toDouble().roundToInt() * borderWidth
    }

    private fun getCellAtPoint(x: Float, y: Float): Cell? {
        // Points past the right or bottom padding are rejected early. Points before the first cell
        // are rejected by the -1 defaults below.
        if (x > width - paddingRight || y > height - paddingBottom) {
            return null
        }
        var detectedRow = -1
        var detectedCol = -1
        // Tracks the last row and column whose start lies before the touch point; the loop stops
        // once the point is before both starts. Cells start inside the outer border, as drawn.
        for (i in 0..8) {
            // Example: borderWidth 6, cellWidth 97.33, x = 150. Column 0 starts at 6 and column 1
            // at 103.33, both before x. Column 2 starts at 200.67, which is past x, so detectedCol
            // stays 1.
            val yOutOfRange = y > getCellTop(boardTop + borderWidth, i)
            val xOutOfRange = x > getCellLeft(boardLeft + borderWidth, i)
            if (yOutOfRange) detectedRow = i
            if (xOutOfRange) detectedCol = i
            if (!yOutOfRange && !xOutOfRange) break
        }
        return if (detectedRow >= 0 && detectedCol >= 0) cells.getCell(detectedRow, detectedCol) else null
    }

    private fun getCellPaint(cell: Cell): Paint? {
        // Copied to a local val so the smart cast to non-null holds across the when branches.
        val currentSelectedCell = selectedCell
        // Branches are checked in order. The selected cell wins, then a same-value cell in the
        // same area as the selected cell, then any same-value cell, then any cell sharing an area.
        // The isEmpty checks keep empty cells from matching one another on value 0.
        return when {
            currentSelectedCell == null -> null
            cell == currentSelectedCell -> backgroundSelectedPaint
            highlightDuplicates && !currentSelectedCell.isEmpty && currentSelectedCell.value == cell.value && currentSelectedCell.isInSameArea(cell) -> backgroundSameValueWrongPaint
            highlightIdenticalNumbers && !currentSelectedCell.isEmpty && currentSelectedCell.value == cell.value -> backgroundSameValuePaint
            highlightAreas && currentSelectedCell.isInSameArea(cell) -> backgroundHighlightedPaint
            else -> null
        }
    }

    private fun startCellsAreaCompleteAnimations(
        cells: List<Cell>,
        fromPosition: Int,
        itemAnimationDuration: Long
    ) {
        // The number of steps needed to reach the farther end. Example: 9 cells from position 2
        // gives max(2, 6) = 6. Step 0 animates index 2 at 0 ms, step 1 animates indices 1 and 3 at
        // 36 ms, and by step 3 only the right side remains (index 5 at 108 ms), ending with index
        // 8 at 216 ms.
        val lastStep = max(fromPosition, cells.size - 1 - fromPosition)
        (0..lastStep).forEach { step ->
            val indexToLeft = fromPosition - step
            val indexToRight = fromPosition + step
            val delay = step * ANIMATION_DELAY_AREA_COMPLETE

            fun startCellAnimation(position: Int) {
                startCellAnimationHighlight(cells[position], itemAnimationDuration, delay)
            }
            // At step 0 both indices are the same, so the start cell is animated only once.
            if (indexToLeft == indexToRight) {
                startCellAnimation(fromPosition)
            } else {
                if (indexToLeft >= 0) {
                    startCellAnimation(indexToLeft)
                }
                if (indexToRight < cells.size) {
                    startCellAnimation(indexToRight)
                }
            }
        }
    }

    private fun startCellAnimationHighlight(cell: Cell, duration: Long, delay: Long) {
        if (backgroundHighlightAnimationColor == NO_COLOR) return
        // The start and end colour is taken once, when the animation starts, from the cell's
        // current selection paint or the normal background. A selection change during the
        // animation therefore shows only after it ends.
        val backgroundColor = getCellPaint(cell)?.color ?: backgroundNormalColor
        // Three keyframes fade to the highlight colour and back within a single duration.
        val animator = ValueAnimator.ofObject(
            ArgbEvaluator(),
            backgroundColor,
            backgroundHighlightAnimationColor,
            backgroundColor
        )
        animator.duration = duration
        animator.startDelay = delay
        animator.addUpdateListener {
            (it.animatedValue as Int?)?.let { newNumber ->
                cellAnimatorColorMap[cell] = newNumber
            }
            invalidate()
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            // Removing the entry on end or cancel hands the cell back to getCellPaint on the next
            // draw.
            override fun onAnimationEnd(animation: Animator) {
                cellAnimatorColorMap.remove(cell)
            }

            override fun onAnimationCancel(animation: Animator) {
                cellAnimatorColorMap.remove(cell)
            }
        })
        animator.start()
    }

    private fun performOnSelectedCellChange() {
        // Every registered listener gets the current selection, even if it has not changed.
        onSelectedCellChangeListeners.forEach {
            it.onSelectedCellChange(selectedCell)
        }
    }

    /**
     * Adds rather than replaces: several listeners can be registered, and registering the same
     * listener twice has no effect.
     */
    fun setOnSelectedCellChangeListener(listener: OnSelectedCellChangeListener) {
        val shouldAdd = !onSelectedCellChangeListeners.contains(listener)
        if (shouldAdd) {
            onSelectedCellChangeListeners.add(listener)
        }
    }

    fun removeOnSelectedCellChangeListener(listener: OnSelectedCellChangeListener) {
        onSelectedCellChangeListeners.remove(listener)
    }
}
