/*
 * Draws one achievement as a row, with an icon on the left and a column holding the name, the
 * description, a status line and a closing divider. The Achievement overload of AchievementIcon
 * picks what the icon shows. It hands plain locked or unlocked images to the Boolean overload and
 * progress rings to AchievementProgress. The caller's achieved flag only decides the icon of a
 * ProgressiveAchievement that is not yet achieved. The status text and every other icon case
 * depend on the achievement's own isAchieved.
 */
package com.bravelin.feature.achievements.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.bravelin.achivements.data.models.Achievement
import com.bravelin.achivements.data.models.ProgressiveAchievement
import com.example.st.sudoku.R

@Composable
fun AchievementItem(
    modifier: Modifier = Modifier,
    achievement: Achievement,
    achieved: Boolean,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The icon is centred vertically on its own, while the text column keeps the row's top
        // alignment.
        AchievementIcon(
            modifier = Modifier
                .size(64.dp)
                .align(Alignment.CenterVertically),
            achievement = achievement,
            achieved = achieved
        )

        Spacer(modifier = Modifier.width(16.dp))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = stringResource(achievement.name),
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.body1,
            )

            Spacer(modifier = Modifier.height(4.dp))

            Text(
                text = stringResource(achievement.description),
                style = MaterialTheme.typography.body1,
            )

            Spacer(modifier = Modifier.height(4.dp))

            // The status line checks achievement.isAchieved, not the achieved parameter. Achieved
            // wins first; otherwise progressive achievements show progress against the goal, and
            // all others show the not-achieved string.
            Text(
                text = if (achievement.isAchieved) {
                    stringResource(R.string.achievements_achieved)
                } else {
                    when  {
                        achievement is ProgressiveAchievement -> {
                            // A negative progress is shown as zero, so progress -3 with goal 10 is
                            // passed to the string as 0 and 10.
                            val progress = if (achievement.progress >= 0) achievement.progress else 0
                            stringResource(
                                id = R.string.achievements_progress,
                                progress,
                                achievement.goal
                            )
                        }
                        else -> stringResource(R.string.achievements_not_achieved)
                    }
                },
                color = colorResource(id = R.color.textColorSecondary),
                style = MaterialTheme.typography.caption,
            )

            Spacer(modifier = Modifier.height(16.dp))

            Divider()
        }
    }
}

@Composable
private fun AchievementIcon(
    modifier: Modifier = Modifier,
    achievement: Achievement,
    achieved: Boolean,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        if (achievement is ProgressiveAchievement) {
            // The branches are checked in order, so a progressive achievement marked isAchieved
            // shows the unlocked image and never a ring. A not-achieved one with progress 0 or
            // less shows the locked image. Every other case shows the progress ring, including one
            // with positive progress, or one whose achieved flag is true while progress is 0 or
            // less.
            when {
                (achievement.isAchieved) -> AchievementIcon(
                    achieved = true
                )
                (achieved.not() && achievement.progress <= 0) -> {
                    AchievementIcon(achieved = false)
                }
                else -> {
                    AchievementProgress(
                        progress = achievement.progress,
                        goal = achievement.goal,
                    )
                }
            }

        } else {
            // For non-progressive achievements the achieved parameter is ignored and only
            // isAchieved is used.
            AchievementIcon(achieved = achievement.isAchieved)
        }
    }
}

@Composable
private fun AchievementIcon(
    modifier: Modifier = Modifier,
    achieved: Boolean,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        // The same modifier is applied to the Box and to both images. The unlocked image is always
        // drawn, at full opacity when achieved and at 20% otherwise.
        Image(
            painter = painterResource(R.drawable.ic_achievement_unlocked),
            contentDescription = null,
            modifier = modifier,
            alpha = if (achieved) 1f else 0.200f
        )
        // When not achieved, the locked image is layered over the faded unlocked image, because
        // both sit centred in the same Box.
        if (achieved.not()) {
            Image(
                painter = painterResource(R.drawable.ic_achievement_locked),
                contentDescription = null,
                modifier = modifier,
            )
        }
    }
}

@Composable
private fun AchievementProgress(
    modifier: Modifier = Modifier,
    progress: Int,
    goal: Int,
) {
    Box(
        modifier = modifier
            .size(100.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // One stroke width drives both the ring thickness and the inset around it, so the two stay
        // in step.
        val strokeWidth = 4.dp
        val filledColor = colorResource(R.color.icon_achievement_progress_filled)
        val backgroundColor = colorResource(R.color.icon_achievement_progress_background)
        // This is the fraction of the goal reached, and it feeds both the ring and the label. For
        // example, progress 3 with goal 4 gives 0.75.
        val progressRate = (progress.toFloat() / goal)
        CircularProgressIndicator(
            progress = progressRate,
            modifier = Modifier
                .fillMaxSize()
                .padding(strokeWidth / 2),
            color = filledColor,
            strokeWidth = strokeWidth,
            backgroundColor = backgroundColor,
        )

        // The percentage is truncated rather than rounded, so progress 2 with goal 3 gives a rate
        // of 0.666… and the label 66%.
        Text(
            text = "${(100 * progressRate).toInt()}%",
            modifier = Modifier.align(Alignment.Center),
            style = MaterialTheme.typography.subtitle2,
        )
    }
}
