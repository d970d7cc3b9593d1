package com.pelnotra.arcmusic

import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.room.util.performSuspending
import app.db.model.SongEntity
import app.library2.EditSongTagsFragment
import app.library2.SongsTabFragment
import app.sync.MediaSyncManager
import app.sync.MusicRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The program as the job tests drive it: songs written as files and put in the library through the
 * app's own repository (albums and artists linked as a sync links them), MainActivity started as
 * StartTest starts it, screens reached through the views and listeners the code installs.
 */
object LibraryScreens {
    @JvmStatic
    fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /** The song's library row now. */
    @JvmStatic
    fun song(id: Long): SongEntity? = io { app.sync.MusicRepository2.getSong(id) }

    /** The first column of each row the query gives, as text. */
    @JvmStatic
    fun column(sql: String): List<String?> = io {
        performSuspending(MusicRepository.database, true, false) { connection ->
            connection.prepare(sql).use { statement -> buildList { while (statement.step()) add(if (statement.isNull(0)) null else statement.getText(0)) } }
        }
    }

    /** One song a title, "Artist · Album", its file in dir; returns the stored rows. */
    @JvmStatic
    fun addSongs(dir: File, album: String, vararg titles: String): List<SongEntity> = addMediaStoreSongs(dir, album, null, *titles)

    /** As addSongs, the songs numbered in MediaStore from firstMediaStoreId on (null: none). */
    @JvmStatic
    fun addMediaStoreSongs(dir: File, album: String, firstMediaStoreId: Long?, vararg titles: String): List<SongEntity> {
        val songs = ArrayList<SongEntity>()
        for (title in titles) {
            val file = File(dir, "$title.mp3").apply { writeBytes(ByteArray(64)) }
            songs += SongEntity(firstMediaStoreId?.plus(songs.size), file.path, title, file.name, 60_000L, file.length(), System.currentTimeMillis(), "audio/mpeg",
                "Artist", 1L, album, 1L, "Artist", null, 2001, songs.size + 1, 1, null, dir.path, dir.name, false, false, 0)
        }
        io { MusicRepository.insertSongsBatched(songs) }
        io { performSuspending(MusicRepository.database, false, true) { MediaSyncManager.relinkAlbumsAndArtists(it) } }
        // The device's MediaStore lists them too, so the start's sync keeps them.
        return io { MusicRepository.loadSongsByPaths(songs.map { it.path }) }.sortedBy { it.track }.also { ProgramStart.LibraryAudio.add(it) }
    }

    /** A user playlist made through the app's repository, with the songs; its id. */
    @JvmStatic
    fun addPlaylist(name: String, songs: List<SongEntity>): Long = io {
        val id = ((app.sync.MusicRepository2.createPlaylist(name) as app.resource.SuccessResult<*>).value as app.db.model.PlaylistEntity).id
        if (songs.isNotEmpty()) app.sync.MusicRepository2.addSongsToPlaylist(id, songs.map { it.id })
        id
    }

    /**
     * Ends a test: the activity destroyed (AppCompat keeps live ones in a static list), and the songs,
     * albums, artists, user playlists and file rules it added taken out again, since the library
     * database outlives the test in this JVM.
     */
    @JvmStatic
    fun endTest(controller: ActivityController<*>?) {
        controller?.pause()?.stop()?.destroy()
        ProgramStart.LibraryAudio.SONGS.clear()
        io {
            performSuspending(MusicRepository.database, false, true) { connection ->
                for (sql in listOf("DELETE FROM playlist_songs", "DELETE FROM playlists WHERE type = 'USER_CREATED'", "DELETE FROM ignore_rules WHERE type = 'FILE'",
                        "DELETE FROM song_play_history", "DELETE FROM song", "DELETE FROM albums", "DELETE FROM artists")) {
                    connection.prepare(sql).use { it.step() }
                }
            }
        }
    }

    /** MainActivity with music access, idled; the home screen is the nav host's primary fragment. */
    @JvmStatic
    fun start(): ActivityController<MainActivity> {
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        ShadowLooper.idleMainLooper()
        return controller
    }

    @JvmStatic
    fun home(activity: FragmentActivity): Fragment {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    /** Idles the main looper while background work runs, until the condition holds. */
    @JvmStatic
    fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    /**
     * Home's Songs tab: what its rows' more button calls with the row's song (the song menu). The
     * rows themselves wait for the tab's paging, which is job 4's.
     */
    @JvmStatic
    fun openSongMenu(activity: FragmentActivity, song: SongEntity) {
        val home = home(activity)
        var tab: SongsTabFragment? = null
        waitFor("the Songs tab") {
            tab = home.childFragmentManager.fragments.firstOrNull { it is SongsTabFragment && it.view != null } as SongsTabFragment?
            tab != null
        }
        @Suppress("UNCHECKED_CAST")
        (tab!!.adapter.onMore as (Any?) -> Any?).invoke(song)
        ShadowLooper.idleMainLooper()
    }

    /** The song menu's Edit tags: the tag editor, once its form shows the song's title. */
    @JvmStatic
    fun openEditTags(activity: FragmentActivity, song: SongEntity): EditSongTagsFragment {
        openSongMenu(activity, song)
        click(shown(activity, "song_action_menu_bottom_sheet")!!.requireView(), activity.getString(R.string.edit_tags))
        val dialog = shown(activity, "EditSongTagsDialog") as EditSongTagsFragment
        waitFor("the song's tags") { song.title == dialog.getBinding().titleInput.text.toString() }
        return dialog
    }

    @JvmStatic
    fun idle() = ShadowLooper.idleMainLooper()

    /** Waits for the job's toast: true when the one of success showed, false when the one of failure did. */
    @JvmStatic
    fun toast(success: Int, failure: Int): Boolean {
        val context = RuntimeEnvironment.getApplication()
        waitFor("a toast") { ShadowToast.showedToast(context.getString(success)) || ShadowToast.showedToast(context.getString(failure)) }
        return ShadowToast.showedToast(context.getString(success))
    }

    /** Every text shown under root, in order. */
    @JvmStatic
    fun texts(root: View): List<String> = when (root) {
        is TextView -> listOf(root.text.toString())
        is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    /** Types the text into the text field of the dialog the fragment shows, then presses its positive button. */
    @JvmStatic
    fun enter(dialog: Fragment?, text: String) {
        val window = (dialog as androidx.fragment.app.DialogFragment).requireDialog().window!!.decorView
        fun field(view: View): android.widget.EditText? = view as? android.widget.EditText
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { field(group.getChildAt(it)) } }
        field(window)!!.setText(text)
        idle()
        confirm(dialog)
    }

    /** Home's library page at the position (0 Songs, 1 Playlists, 2 Folders, 3 Albums, 4 Artists), once its view is made. */
    @JvmStatic
    fun tab(activity: FragmentActivity, position: Int): Fragment {
        val home = home(activity)
        home.requireView().findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager).setCurrentItem(position, false)
        var page: Fragment? = null
        waitFor("library page $position") {
            page = home.childFragmentManager.findFragmentByTag("f$position")?.takeIf { it.view != null }
            page != null
        }
        return page!!
    }

    /** Home's Playlists tab: the row that shows the playlist, once it is laid out. */
    @JvmStatic
    fun playlistRow(activity: FragmentActivity, playlistId: Long): View {
        val list = tab(activity, 1).requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.list)
        var row: View? = null
        waitFor("the playlist's row") {
            row = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.firstOrNull { holder ->
                ((holder as? app.library2.PlaylistItemViewHolder)?.selectedItem as? app.library2.PlaylistSummaryEntry)?.playlist?.id == playlistId
            }?.itemView
            row != null
        }
        return row!!
    }

    /** The selection screen's bar: More, then the action of its sheet. */
    @JvmStatic
    fun selectionMore(activity: FragmentActivity, action: Int) {
        val bar = home(activity).requireView().findViewById<ViewGroup>(R.id.actionContainer)
        waitFor("the bar's More") { bar.childCount == 4 && bar.getChildAt(3).isEnabled }
        bar.getChildAt(3).performClick()
        idle()
        click(shown(activity, "action_list_bottom_sheet")!!.requireView(), activity.getString(action))
    }

    /** Presses the positive button of the alert dialog the fragment shows. */
    @JvmStatic
    fun confirm(dialog: Fragment?) {
        when (val shown = (dialog as androidx.fragment.app.DialogFragment).dialog) {
            is androidx.appcompat.app.AlertDialog -> shown.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
            is android.app.AlertDialog -> shown.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
            else -> error("not an alert dialog: $shown")
        }
        ShadowLooper.idleMainLooper()
    }

    /** Home's Albums tab: what its rows' more button calls with the album's row (the album menu). */
    @JvmStatic
    fun openAlbumMenu(activity: FragmentActivity, albumEntityId: Long) {
        val adapter = (tab(activity, 3) as app.library2.AlbumsTabFragment).albumAdapter
        var album: Any? = null
        waitFor("the album's row") {
            album = adapter.currentList.firstOrNull { (it as app.db.model.AlbumSummary).album.id == albumEntityId }
            album != null
        }
        adapter.moreMenuAction.invoke(album)
        idle()
    }

    /** The fragment shown under the tag in any fragment manager of the activity. */
    @JvmStatic
    fun shown(activity: FragmentActivity, tag: String): Fragment? {
        fun find(manager: androidx.fragment.app.FragmentManager): Fragment? =
            manager.findFragmentByTag(tag) ?: manager.fragments.firstNotNullOfOrNull { find(it.childFragmentManager) }
        return find(activity.supportFragmentManager)
    }

    /** Clicks the row (or button) that shows the text, under root. */
    @JvmStatic
    fun click(root: View, text: CharSequence) {
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == text.toString() -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        var target = find(root) ?: error("no view shows \"$text\"")
        while (!target.hasOnClickListeners() && target.parent is View) target = target.parent as View
        target.performClick()
        ShadowLooper.idleMainLooper()
    }
}
