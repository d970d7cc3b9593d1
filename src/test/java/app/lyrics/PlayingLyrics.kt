package app.lyrics

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.collection.AlbumCollectionItem
import app.ui.common.AppHelpers
import com.pelnotra.arcmusic.ProgramWithSongs
import com.pelnotra.arcmusic.R
import com.pelnotra.arcmusic.ui.collection.MusicCollectionDetailFragment
import com.pelnotra.arcmusic.ui.home.HomeFragment

/**
 * Test helper (no test): from the start, the album's Play all plays its song; the player's lyrics
 * More menu is opened and its row at [row] (0 edit, 1 search, 2 import) tapped. Returns the lyrics.
 */
fun ProgramWithSongs.lyricsMenuRow(row: Int): LyricsFragment {
    AppHelpers.navigateToAction(start() as HomeFragment, AlbumCollectionItem(albumId))
    await("the album detail is shown") { screen() is MusicCollectionDetailFragment }
    await("its song is listed") { screen().view?.findViewById<View>(R.id.btnPlayAll)?.isShown == true }
    screen().requireView().findViewById<View>(R.id.btnPlayAll).performClick()
    val fm = activity.supportFragmentManager
    await("the player holds the lyrics") { fm.findFragmentByTag("player_lyrics_fragment")?.view != null }
    val lyrics = fm.findFragmentByTag("player_lyrics_fragment") as LyricsFragment
    await("the song plays") { lyrics.lyricsViewModel.getSavableSong()?.title == "River" }
    return lyricsMenuRow(lyrics, row)
}

/** Opens the shown lyrics' More menu again and taps its row at [row]. */
fun ProgramWithSongs.lyricsMenuRow(lyrics: LyricsFragment, row: Int): LyricsFragment {
    await("no lyrics sheet is left") { lyrics.childFragmentManager.fragments.none { it is DialogFragment } }
    lyrics.requireView().findViewById<View>(R.id.btnLyricsMore).performClick()
    await("the lyrics menu is shown") { lyrics.childFragmentManager.findFragmentByTag("action_list_bottom_sheet")?.view != null }
    val menu = (lyrics.childFragmentManager.findFragmentByTag("action_list_bottom_sheet") as DialogFragment)
        .requireView().findViewById<ViewGroup>(R.id.actionContainer)
    await("its rows are there") { menu.childCount == 3 }
    menu.getChildAt(row).performClick()
    return lyrics
}

/** The lines the player's lyrics show. */
fun LyricsFragment.shownLines(): List<String>? = (lyricsViewModel.lyricsState.value as? LyricsLoaded)?.lines?.map { it.text }
