package com.pelnotra.arcmusic

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.coroutines.AppGlobals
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
 * database through its own DAOs (the artist, the album, then the songs); the app's bind to
 * MusicPlayService gets the created service's binder.
 */
class ProgramWithSongs(artist: String, album: String, vararg titles: String) {
    val db: MusicRoomDatabase
    val artistId: Long
    val albumId: Long
    val songIds: List<Long>
    private var controller: ActivityController<MainActivity>? = null
    private val service: ServiceController<MusicPlayService>

    init {
        AppGlobals.appContext = RuntimeEnvironment.getApplication()
        MusicRoomDatabase.instance = null
        db = MusicRoomDatabase.getInstance()
        artistId = io { db.playlistDao().insertArtist(ArtistEntity(0, artist, artist.lowercase(), null)) }
        albumId = io { db.songDao().insertAlbum(AlbumEntity(0, album, album.lowercase(), artist, artist.lowercase(), artistId, 2001, null)) }
        songIds = io {
            db.artistDao().insertSongs(titles.mapIndexed { i, title ->
                SongEntity(0, 100L + i, "/music/$title.mp3", title, "$title.mp3", 180_000, 4_000_000, 1_000L + i, "audio/mpeg",
                    artist, 1, album, 1, artist, null, 2001, i + 1, 1, null, null, albumId, artistId, "/music", "music", 0,
                    SongState.NORMAL, false, false)
            })
        }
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
     * background work run until the condition holds (5 s at most).
     */
    fun await(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!condition() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        assertTrue(what, condition())
    }

    fun column(sql: String): List<String?> = db.openHelper.writableDatabase.query(sql).use { c ->
        buildList { while (c.moveToNext()) add(c.getString(0)) }
    }

    /** The saved play queue's titles in play order (the queue store writes every committed queue). */
    fun queue(): List<String?> = column("SELECT p.title FROM now_playing_items n JOIN playback_items p ON p.playbackId = n.playbackId ORDER BY n.sortOrder")

    fun finish() {
        controller?.pause()?.stop()?.destroy()
        service.destroy()
        ShadowLooper.idleMainLooper()
    }
}
