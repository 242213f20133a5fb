/*
 * Robolectric tests of the app's local stores. They check plural and templated string resources
 * and that StudyRepo reads back, from a fresh store, what it saved. They also check that Settings
 * returns a boolean that was written.
 */
package se.misavex.repository

import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.misavex.TestBackend
import se.misavex.app.util.storageDir
import se.misavex.app.util.studyStore
import se.misavex.appResources.Res

@RunWith(RobolectricTestRunner::class)
class StoresTest {
    @Test
    fun pluralAndTemplatedStrings() {
        // The count picks the plural form: 1 gives the singular.
        assertEquals("Deck", Res.string.deck.format(1))
        assertEquals("Decks", Res.string.deck.format(3))
        assertEquals("Progress: 42%", Res.string.progress.format("42"))
    }

    @Test
    fun studyRepoReadsBackWhatItSaved() = runBlocking {
        // storageDir must be set before studyStore() is called, so that the store files land in
        // this fresh temporary folder.
        storageDir = Files.createTempDirectory("study").toString()
        StudyRepo(studyStore())
        StudyRepo.update { it.copy(deckIds = setOf("deck-1"), cardAmount = 7) }

        // Opening StudyRepo again on a new store from the same folder reads the saved values back.
        StudyRepo(studyStore())
        assertEquals(setOf("deck-1"), StudyRepo.deckIds)
        assertEquals(7, StudyRepo.cardAmount)
    }

    @Test
    fun settingsReadBackWhatWasWritten() {
        TestBackend.connect()
        // Run after TestBackend.connect().
        Settings.putBoolean(Settings.Key.DARK_MODE, true)
        assertEquals(true, Settings.getBoolean(Settings.Key.DARK_MODE))
    }
}
