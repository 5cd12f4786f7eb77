/*
 * Test of AchievementsService's tagged unlocks over a storage that needs an application Context.
 * It walks one tagged achievement through three distinct tags, a repeated tag and a final tag, and
 * checks the change and achieved flags of each result as well as the stored state.
 */
package com.bravelin.achivements

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bravelin.achivements.data.AchievementStorage
import com.bravelin.achivements.data.models.TaggedAchievement
import com.bravelin.achivements.data.storage.AchievementStorageCache
import com.example.st.sudoku.data.achievements.LocalAchievements
import com.example.st.sudoku.data.achievements.LocalAchievementsDataProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

// The service as AchievementsModule builds it, over the app's own achievement list.
@RunWith(AndroidJUnit4::class)
class AchievementsServiceTest {

    private val service = AchievementsService(
        AchievementStorage(ApplicationProvider.getApplicationContext(), AchievementStorageCache(LocalAchievementsDataProvider(LocalAchievements())))
    )

    @Test
    fun aTaggedAchievementUnlocksOnlyWhenAllItsTagsAreIn() {
        val id = "complete_all_difficulties"
        val tags = listOf("easy_completed", "medium_completed", "hard_completed")
        tags.forEach {
            // unlockTag returns a nullable result; the !! makes a null fail the test with a
            // NullPointerException.
            val result = service.unlockTag(id, it)!!
            assertTrue(result.wasChanged)
            assertFalse(result.wasAchieved)
        }
        // A tag that is already recorded leaves the achievement unchanged, and its set still holds
        // exactly the three tags.
        val again = service.unlockTag(id, "easy_completed")!!
        assertFalse(again.wasChanged)
        assertEquals(tags.toSet(), (again.achievement as TaggedAchievement).tags)
        assertFalse(service.getAchievement(id)!!.isAchieved)

        // The achievement is reached only at this fourth tag, so the three earlier tags alone do
        // not complete it.
        val last = service.unlockTag(id, "expert_completed")!!
        assertTrue(last.wasAchieved)
        assertTrue(service.getAchievement(id)!!.isAchieved)
        assertEquals(17, service.getAchievements().size)
    }
}
