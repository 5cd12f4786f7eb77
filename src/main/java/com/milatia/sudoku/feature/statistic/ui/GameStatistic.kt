/*
 * Shows per-difficulty game statistics, one tab and one swipeable page per Statistic entry, with a
 * delete action that asks for confirmation before clearing. The three GameStatistic overloads are
 * layered. The first collects the view model's state. The second skips drawing while the list is
 * empty. The third builds the screen. Tabs and pager share one PagerState: a tab click launches an
 * animated scroll, and the pager's currentPage picks the highlighted tab. Dialog visibility lives
 * in a remembered boolean that the toolbar button sets and both dialog buttons reset.
 */
package com.milatia.sudoku.feature.statistic.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import com.milatia.sudoku.component.ui.element.SudokuTopAppBar
import com.milatia.sudoku.component.utils.GameTimeFormatter
import com.example.st.sudoku.R
import com.milatia.sudoku.shared.gamecore.domain.entity.Difficulty
import com.milatia.sudoku.shared.gamecore.domain.entity.Statistic
import kotlinx.coroutines.launch

@Composable
fun GameStatistic(
    viewModel: GameStatisticViewModel,
    onBackClick: () -> Unit
) {
    // collectAsState subscribes for as long as this composable is composed, so each new state
    // value recomposes the screen with the latest snapshot; clearing is forwarded as a bound
    // reference to the view model.
    GameStatistic(
        state = viewModel.state.collectAsState().value,
        onBackClick = onBackClick,
        onClearClick = viewModel::onClearStatisticClick
    )
}

@Composable
fun GameStatistic(
    state: GameStatisticViewState,
    onBackClick: () -> Unit,
    onClearClick: () -> Unit
) {
    // With an empty list nothing at all is drawn, not even the top bar with its back button; the
    // tab row and pager below therefore never receive zero items.
    if (state.statistic.isNotEmpty()) {
        GameStatistic(
            statistic = state.statistic,
            onClearClick = onClearClick,
            onBackClick = onBackClick
        )
    }
}

@Composable
fun GameStatistic(
    statistic: List<Statistic>,
    onClearClick: () -> Unit,
    onBackClick: () -> Unit,
) {
    // This scope belongs to the composition, so a page animation launched from a tab click is
    // cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    val pagerState = rememberPagerState()
    // Plain remember keeps the dialog flag only for this composition instance, not across
    // saved-state restoration.
    val openDialog = remember { mutableStateOf(false) }
    Scaffold(
        topBar = {
            SudokuTopAppBar(
                title = stringResource(id = R.string.label_statistic),
                onBackClick = onBackClick,
                actions = {
                    IconButton(
                        onClick = {
                            openDialog.value = true
                        }
                    ) {
                        Icon(
                            Icons.Default.Delete,
                            contentDescription = stringResource(id = R.string.button_clear)
                        )
                    }
                }
            )
        },
        backgroundColor = colorResource(id = R.color.windowBackground),
    ) { paddings ->
        Column(modifier = Modifier.padding(paddings)) {
            // Tab index, list index and page index are the same, so tapping tab 2 scrolls to page
            // 2, and swiping also moves the highlight because the tabs read currentPage.
            StatisticTabs(statistic, pagerState.currentPage) {
                coroutineScope.launch {
                    pagerState.animateScrollToPage(it)
                }
            }
            StatisticPager(statistic, pagerState)

            if (openDialog.value) {
                // Confirm calls onClearClick before closing the dialog; if the resulting state has
                // an empty list, the empty check above stops drawing this screen.
                ClearStatisticDialog(
                    onConfirm = {
                        onClearClick()
                        openDialog.value = false
                    },
                    onDismiss = {
                        openDialog.value = false
                    },
                )
            }
        }
    }
}

@Composable
private fun ClearStatisticDialog(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    // One colour is resolved once and shared by both dialog buttons.
    val buttonColor = colorResource(R.color.colorControlActivated)
    // Tapping outside the dialog or pressing back goes through onDismissRequest, which behaves
    // exactly like Cancel.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onConfirm) {
                Text(
                    text = stringResource(R.string.button_ok),
                    color = buttonColor,
                    style = MaterialTheme.typography.button
                )
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(
                    text = stringResource(R.string.button_cancel),
                    color = buttonColor,
                    style = MaterialTheme.typography.button
                )
            }
        },
        title = {
            Text(text = stringResource(R.string.clear_statistics), style = MaterialTheme.typography.h6)
        },
        text = {
            Text(text = stringResource(R.string.clear_statistics_message), style = MaterialTheme.typography.body1)
        }
    )
}

@Composable
private fun StatisticTabs(
    statistic: List<Statistic>,
    currentPage: Int,
    onTabSelected: (Int) -> Unit
) {
    // The pager page count equals the list size, so currentPage always names an existing tab.
    TabRow(
        selectedTabIndex = currentPage
    ) {
        // The label comes from gameDifficulty, for example Difficulty.HARD shows difficulty_hard;
        // the when is used as a value, so it must cover every Difficulty and a new enum constant
        // will not compile until it is mapped here.
        statistic.forEachIndexed { index, item ->
            Tab(
                selected = currentPage == index,
                onClick = { onTabSelected(index) },
                text = {
                    val difficultyText = when (item.gameDifficulty) {
                        Difficulty.EASY -> R.string.difficulty_easy
                        Difficulty.MEDIUM -> R.string.difficulty_medium
                        Difficulty.HARD -> R.string.difficulty_hard
                        Difficulty.EXPERT -> R.string.difficulty_expert
                    }
                    Text(text = stringResource(difficultyText))
                }
            )
        }
    }
}

@Composable
private fun StatisticPager(
    statistic: List<Statistic>,
    state: PagerState
) {
    // Because count is statistic.size, every page index is a valid index into statistic.
    HorizontalPager(
        count = statistic.size,
        modifier = Modifier.fillMaxHeight(),
        state = state,
    ) { page ->
        val itemOffset = 8.dp
        // Spacing comes from itemOffset: the second row gets 8dp above and the third 8dp above and
        // below, so the three rows sit 8dp apart.
        Column(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxHeight()
        ) {
            StatisticRow(
                label = stringResource(R.string.statistic_game_count),
                value = statistic[page].gameCount.toString()
            )
            StatisticRow(
                label = stringResource(R.string.statistic_avg_time),
                value = GameTimeFormatter.format(statistic[page].averageTime),
                modifier = Modifier.padding(top = itemOffset)
            )
            StatisticRow(
                label = stringResource(R.string.statistic_time_better),
                value = GameTimeFormatter.format(statistic[page].bestTime),
                modifier = Modifier.padding(vertical = itemOffset)
            )
        }
    }
}

@Composable
private fun StatisticRow(
    label: String,
    value: String,
    modifier: Modifier = Modifier,
    style: TextStyle = MaterialTheme.typography.h6
) {
    // Top alignment keeps the value level with the first line of a label that wraps.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = label,
            style = style,
        )
        // The weighted spacer takes all leftover width, pushing the label to the left edge and the
        // value to the right edge.
        Spacer(Modifier.weight(1F))
        Text(
            text = value,
            style = style,
        )
    }
}
