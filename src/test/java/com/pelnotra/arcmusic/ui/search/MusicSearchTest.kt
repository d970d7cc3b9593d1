/*
 * Drives the home toolbar's search end to end. It opens the search screen from the menu, submits a
 * query through the editor's search action, taps the found song row and checks the player queue.
 * It then clears the field and reads the view model's state for the saved query. Each step waits
 * through program.await, which keeps polling until its condition holds.
 */
package com.pelnotra.arcmusic.ui.search

import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.Toolbar
import app.search.History
import app.search.MusicSearchUiState
import com.pelnotra.arcmusic.ProgramWithSongs
import com.pelnotra.arcmusic.R
import com.pelnotra.arcmusic.ui.home.HomeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 11: the home toolbar's search finds a song by words of its title under a Songs header; tapping
 * it plays it; the submitted query is kept as history, shown once the field is cleared.
 */
@RunWith(RobolectricTestRunner::class)
class MusicSearchTest {
    /**
     * Of these titles, only "My Old Man" holds both words of the query "old man", so exactly one
     * song row is expected.
     */
    private val program = ProgramWithSongs("Joni", "Blue", "All I Want", "My Old Man", "Carey")

    @After
    fun finish() = program.finish()

    @Test
    fun aTypedQueryFindsTheSongItsRowPlaysItAndTheQueryIsKept() {
        val home = program.start() as HomeFragment
        home.requireView().findViewById<Toolbar>(R.id.topToolbar).menu.performIdentifierAction(R.id.menuSearch, 0)
        program.await("the search screen is shown") { program.screen() is MusicSearchFragment }
        val search = program.screen() as MusicSearchFragment
        search.binding.searchInput.setText("old man")
        search.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val list = search.binding.recyclerView
        // Two items: the Songs header at position 0 and the single matching song at position 1.
        program.await("the song is found under its header") { search.resultsAdapter.itemCount == 2 }

        // The list is not laid out on its own here. Measuring and laying it out creates the view
        // holders that findViewHolderForAdapterPosition needs; without this it returns null.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        program.await("the song is played") { program.queue() == listOf("My Old Man") }

        search.binding.clearButton.performClick()
        // Until clearing takes effect, contentState is not a History, so the as? cast gives null
        // and the wait keeps polling.
        program.await("the query is in the history") {
            ((search.viewModel.uiState.value as MusicSearchUiState).contentState as? History)?.history?.size == 1
        }
        assertEquals("old man", ((search.viewModel.uiState.value as MusicSearchUiState).contentState as History).history[0].toString())
    }
}
