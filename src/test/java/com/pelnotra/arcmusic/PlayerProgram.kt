package com.pelnotra.arcmusic

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.coroutines.AppGlobals
import app.dispatch2.PlayMode2
import app.library2.SongsTabFragment
import app.main.PlayerSurfaceBinder
import app.db.model.AlbumEntity
import app.db.model.ArtistEntity
import app.db.model.SongEntity
import app.db.model.SongState
import com.pelnotra.arcmusic.data.MusicRoomDatabase
import com.pelnotra.arcmusic.playback.MusicPlayService
import app.playback3.PlaybackConnector
import app.playback2.PlaybackConnection
import app.widget2.MusicWidgetUpdater
import kotlinx.coroutines.cancel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import java.util.concurrent.TimeUnit

/**
 * Test helper (no test): the program started as StartTest does, with music access, songs put in the app's
 * database through its DAOs, audio files ShadowMediaPlayer knows (3 min each) and MusicPlayService created
 * for the app's bind.
 */
class PlayerProgram(vararg titles: String) {
    val app = RuntimeEnvironment.getApplication()
    val db: MusicRoomDatabase
    val songIds: List<Long>
    var controller: ActivityController<MainActivity>? = null
    val service: ServiceController<MusicPlayService>

    init {
        AppGlobals.appContext = app
        // The player's singletons outlive a test in Robolectric's sandbox: each program starts without them, as a new process does.
        PlaybackConnector.controller?.scope?.cancel()
        PlaybackConnector.controller = null
        PlaybackConnector.pendingConnection = null
        PlaybackConnection.disconnect()
        MusicWidgetUpdater::class.java.getDeclaredField("updateJob").apply { isAccessible = true }.run {
            (get(MusicWidgetUpdater) as kotlinx.coroutines.Job?)?.cancel(); set(MusicWidgetUpdater, null)
        }
        MusicWidgetUpdater::class.java.getDeclaredField("initialized").apply { isAccessible = true }.set(MusicWidgetUpdater, false)
        MusicRoomDatabase.instance = null
        db = MusicRoomDatabase.getInstance()
        val artistId = io { db.playlistDao().insertArtist(ArtistEntity(0, "Ann", "ann", null)) }
        val albumId = io { db.songDao().insertAlbum(AlbumEntity(0, "Days", "days", "Ann", "ann", artistId, 2001, null)) }
        val dir = java.io.File(app.filesDir, "music").apply { mkdirs() }
        titles.forEach { java.io.File(dir, "$it.mp3").writeBytes(ByteArray(1024)) }
        // The device's MediaStore lists the songs too, so the start's sync keeps them.
        val songs = titles.mapIndexed { i, title ->
            SongEntity(0, 100L + i, "$dir/$title.mp3", title, "$title.mp3", 180_000, 4_000_000, 1_000L + i, "audio/mpeg",
                "Ann", 1, "Days", 1, "Ann", null, 2001, i + 1, 1, null, null, albumId, artistId, dir.path, "music", 0,
                SongState.NORMAL, false, false)
        }
        songIds = io { db.artistDao().insertSongs(songs) }
        ProgramStart.LibraryAudio.SONGS.clear()
        ProgramStart.LibraryAudio.add(songs)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(180_000, 0) }
        val bind = Intent(app, MusicPlayService::class.java).setAction("com.pelnotra.arcmusic.playback.BIND")
        service = Robolectric.buildService(MusicPlayService::class.java, bind).create()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MusicPlayService::class.java), service.get().onBind(bind))
    }

    fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    fun start(): Fragment {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        ShadowLooper.idleMainLooper()
        return screen()
    }

    val activity: MainActivity get() = controller!!.get()

    /** Starts the program and taps song [index] in the songs tab (the tab's player); waits until the player shows it. */
    fun play(index: Int): PlayerSurfaceBinder {
        val home = start()
        await("songs tab") { home.childFragmentManager.fragments.any { it is SongsTabFragment } }
        val tab = home.childFragmentManager.fragments.first { it is SongsTabFragment } as SongsTabFragment
        tab.playbackHandler.play(songIds[index], PlayMode2.PRESERVE_CURRENT)
        val player = activity.playerSurfaceBinder
        await("player shows the song") { player.binding.btnPlayPause.isActivated }
        return player
    }

    fun screen(): Fragment {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    /** Lets the main looper and the background work run until the condition holds (20 s at most). */
    fun await(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        assertTrue("$what; player: " + PlaybackConnector.playbackController.stateHolder.state.value, condition())
    }

    /** Ends the activity and the service, as a process end would (a second call does nothing). */
    fun finish() {
        controller?.pause()?.stop()?.destroy()
        controller = null
        if (!serviceDestroyed) service.destroy()
        serviceDestroyed = true
        ShadowLooper.idleMainLooper()
    }

    private var serviceDestroyed = false
}
