package com.pelnotra.arcmusic

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.collection.AlbumCollectionItem
import app.collection.MusicCollectionSongListFragment
import app.ui.common.AppHelpers
import com.pelnotra.arcmusic.ui.collection.MusicCollectionDetailFragment
import com.pelnotra.arcmusic.ui.home.HomeFragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.playback2.PlaybackConnection
import app.playback3.PlaybackConnector
import app.db.model.AlbumEntity
import app.db.model.ArtistEntity
import app.db.model.SongEntity
import app.db.model.SongState
import com.pelnotra.arcmusic.data.MusicRoomDatabase
import com.pelnotra.arcmusic.playback.MusicPlayService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The program started as StartTest does, with music access and one album of songs put in the app's
 * (emptied) database through its own DAOs (the artist, the album, then the songs); the app's bind to
 * MusicPlayService gets the created service's binder, and the player starts with no queue.
 */
class ProgramWithSongs(artist: String, album: String, vararg titles: String) {
    val db: MusicRoomDatabase
    val artistId: Long
    val albumId: Long
    val songIds: List<Long>
    private var controller: ActivityController<MainActivity>? = null
    private val service: ServiceController<MusicPlayService>

    init {
        // One database and one player for the whole run, as the app's singletons (MusicRepository2's
        // flows, PlaybackConnector) hold them: emptied here instead of replaced.
        db = MusicRoomDatabase.getInstance()
        empty()
        PlaybackConnector.controller = null
        PlaybackConnector.pendingConnection = null
        PlaybackConnection.service = null
        PlaybackConnection.pendingConnection = null
        PlaybackConnection.bound = false
        artistId = io { db.playlistDao().insertArtist(ArtistEntity(0, artist, artist.lowercase(), null)) }
        albumId = io { db.songDao().insertAlbum(AlbumEntity(0, album, album.lowercase(), artist, artist.lowercase(), artistId, 2001, null)) }
        // The device's MediaStore lists the songs too, so the start's sync keeps them.
        val songs = titles.mapIndexed { i, title ->
            SongEntity(0, 100L + i, "/music/$title.mp3", title, "$title.mp3", 180_000, 4_000_000, 1_000L + i, "audio/mpeg",
                artist, 1, album, 1, artist, null, 2001, i + 1, 1, null, null, albumId, artistId, "/music", "music", 0,
                SongState.NORMAL, false, false)
        }
        songIds = io { db.artistDao().insertSongs(songs) }
        ProgramStart.LibraryAudio.SONGS.clear()
        ProgramStart.LibraryAudio.add(songs)
        val app = RuntimeEnvironment.getApplication()
        val bind = Intent(app, MusicPlayService::class.java).setAction("com.pelnotra.arcmusic.playback.BIND")
        service = Robolectric.buildService(MusicPlayService::class.java, bind).create()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MusicPlayService::class.java), service.get().onBind(bind))
    }

    fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /** Starts MainActivity and returns the screen the nav host shows. */
    fun start(): Fragment {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        ShadowLooper.idleMainLooper()
        return screen()
    }

    val activity: FragmentActivity get() = controller!!.get()

    fun screen(): Fragment {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    /**
     * Lets the main looper (its clock moving on with the wait, for delays and debounces) and the
     * background work run until the condition holds (20 s at most).
     */
    fun await(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        assertTrue(what, condition())
    }

    fun column(sql: String): List<String?> = db.openHelper.writableDatabase.query(sql).use { c ->
        buildList { while (c.moveToNext()) add(c.getString(0)) }
    }

    /** Starts the program and opens the album from the home screen; returns its laid-out song list. */
    fun openAlbum(): RecyclerView {
        AppHelpers.navigateToAction(start() as HomeFragment, AlbumCollectionItem(albumId))
        await("the album detail is shown") { screen() is MusicCollectionDetailFragment }
        val detail = screen() as MusicCollectionDetailFragment
        await("the song list is there") { detail.findContentFragment() != null }
        val list = (detail.findContentFragment() as MusicCollectionSongListFragment).recyclerView
        await("the disc header and the tracks") { list.adapter?.itemCount == songIds.size + 1 }
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        return list
    }

    /** Opens the song menu of the list's row and clicks its action. */
    fun songMenu(list: RecyclerView, row: Int, action: Int) {
        list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.more).performClick()
        await("the song menu") { LibraryScreens.shown(activity, "song_action_menu_bottom_sheet") != null }
        LibraryScreens.click(LibraryScreens.shown(activity, "song_action_menu_bottom_sheet")!!.requireView(), activity.getString(action))
    }

    /** The saved play queue's titles in play order (the queue store writes every committed queue). */
    fun queue(): List<String?> = column("SELECT p.title FROM now_playing_items n JOIN playback_items p ON p.playbackId = n.playbackId ORDER BY n.sortOrder")

    /** Empties the library and the saved queue; the default hidden-folder rules stay. */
    private fun empty() {
        for (table in listOf("playlist_songs", "playlists", "song_play_history", "song_play_setting", "song_lyrics", "now_playing_items",
                "original_queue_items", "now_playing_queue", "playback_items", "song", "albums", "artists")) {
            db.openHelper.writableDatabase.execSQL("DELETE FROM $table")
        }
    }

    fun finish() {
        controller?.pause()?.stop()?.destroy()
        service.destroy()
        ShadowLooper.idleMainLooper()
        empty()
    }
}
