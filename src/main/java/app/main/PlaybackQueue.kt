/*
 * Drives the player screen's controls from queue and playback state. The instance methods act
 * directly on the activity and the bound views: they toggle the artist label, show the speed sheet
 * at most once, and light the equalizer button from saved preferences. The companion's suspend
 * functions take a helper as their first argument and read the queue through QueueOps or send
 * playback commands. Each one that reads the queue catches QueueException and shows
 * failed_to_load_queue instead of letting it escape. isCollectionShown rebuilds the collection on
 * screen from the current back stack entry's arguments and compares it with the requested one to
 * decide whether to navigate.
 */
package app.main

import androidx.lifecycle.LifecycleCoroutineScope
import app.checks.Unreachable
import app.collection.AlbumCollectionItem
import app.collection.ArtistCollectionItem
import app.collection.CollectionKind
import app.collection.FolderCollection
import app.collection.MostPlayedCollection
import app.collection.MusicCollection
import app.collection.PlaylistIdCollection
import app.collection.RecentlyAddedCollection
import app.collection.RecentlyPlayedCollection
import app.db.model.PlaylistType
import app.dispatch2.PlayMode
import app.dispatch2.QueueException
import app.dispatch2.QueueOps
import app.source.hasQueue
import androidx.fragment.app.Fragment as AlbumFragmentHost
import app.host.ResultCallback
import app.library2.UiActionRunner
import app.ui.common.AppHelpers
import app.playback.Play
import app.playback2.PlaybackConnection
import app.playback3.AcceptedState
import app.playback3.ToggleShuffle as DisableCommand
import app.playback3.ToggleShuffle as EnableCommand
import app.playback3.PlaybackCommands
import app.playback3.PlaybackConnector
import app.speed.SpeedBottomSheet
import app.tasks.SuspendAction
import app.ui.binding.PlayerBinding
import app.coroutines.AppGlobals as MusicRepositoryAlias
import app.util2.ToastUtils
import androidx.navigation.fragment.NavHostFragment
import com.pelnotra.arcmusic.MainActivity
import com.pelnotra.arcmusic.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MainScreenHelper(
    @JvmField val activity: MainActivity,
    @JvmField val binding: PlayerBinding,
    @JvmField val lifecycleOwner: LifecycleCoroutineScope,
    val viewModel: UiActionRunner,
    @JvmField val queueState: PlayerFieldSupplier,
    @JvmField val playbackState: PlayerFieldSupplier,
    val collectionState: SuspendAction,
    @JvmField val equalizerState: SuspendAction,
) {
    /**
     * Enabled and clickable are set together, so a disabled artist label neither looks active nor
     * takes taps.
     */
    fun setControlsEnabled(enabled: Boolean) {
        binding.tvArtist.apply {
            isEnabled = enabled
            isClickable = enabled
        }
    }

    /**
     * Shows the playback speed sheet under one fixed tag, so repeated taps never stack copies. An
     * open SpeedBottomSheet whose arguments hold both dark theme ids is kept. One with other ids,
     * or with no arguments (which read as 0), is dismissed and replaced. A fragment under that tag
     * that is not a SpeedBottomSheet stops the sheet from opening at all.
     */
    fun showSpeedSheet() {
        val fragmentManager = activity.supportFragmentManager
        val existing = fragmentManager.findFragmentByTag("AM-MusicSpeedBottomSheet")
        if (existing is SpeedBottomSheet) {
            // An open sheet with the same themes is left as it is; any other one is replaced.
            if ((existing.arguments?.getInt("themeResId") ?: 0) == R.style.ThemeOverlay_PlayerSurface_Dark_BottomSheetDialog &&
                (existing.arguments?.getInt("contextThemeResId") ?: 0) == R.style.Theme_App_PlayerSurfaceDark
            ) {
                return
            }
            existing.dismiss()
        } else if (existing != null) {
            return
        }

        val speed = SpeedBottomSheet()
        // The theme ids go into the arguments because that is where the check above reads them
        // back from an open sheet.
        speed.setArguments(
            androidx.core.os.bundleOf(
                "themeResId" to R.style.ThemeOverlay_PlayerSurface_Dark_BottomSheetDialog,
                "contextThemeResId" to R.style.Theme_App_PlayerSurfaceDark,
            )
        )
        speed.show(fragmentManager, "AM-MusicSpeedBottomSheet")
    }

    /**
     * The button is activated only when the stored enable value is exactly 1. A missing key reads
     * as 0, so it then shows as off. Mode 0 is the private preferences mode.
     */
    fun refreshEqualizerState() {
        binding.btnEqualizer.isActivated = MusicRepositoryAlias.getAppContext().getSharedPreferences(
            "music_equalizer", 0,
        ).getInt("enable", 0) == 1
    }

    companion object {
        /**
         * Returns whether the resolved queue has anything to play. resolveQueue runs on the IO
         * dispatcher. An empty play order gives false after a toast, and a QueueException gives
         * false after failed_to_load_queue, so callers only need the boolean.
         */
        suspend fun loadQueue(queue: MainScreenHelper): Boolean {
            return try {
                val loaded = withContext(Dispatchers.IO) { QueueOps.resolveQueue().playOrder.isNotEmpty() }
                if (!loaded) {
                    val msg = MusicRepositoryAlias.getAppContext().getText(
                        R.string.no_playable_songs_in_queue,
                    )
                    ToastUtils.showToast(msg)
                }
                loaded
            } catch (e: QueueException) {
                ResultCallback.showMessage(R.string.failed_to_load_queue)
                false
            }
        }

        /**
         * Opens [collection] unless the current destination already shows it;
         * the player panel is collapsed in both cases.
         */
        @JvmStatic
        fun isCollectionShown(queue: MainScreenHelper, host: AlbumFragmentHost, collection: MusicCollection): Boolean {
            val activity = queue.activity
            val entry = NavHostFragment.findNavController(host).currentBackStackEntry
            // Stays true when the requested collection is already on screen, because then nothing
            // has to be navigated.
            var shown = true
            var matches = false
            if (entry != null) {
                val args = entry.arguments
                val destinationId = entry.destination.id
                var current: Any? = null
                if (destinationId == R.id.musicCollectionDetailFragment) {
                    val bundle = args
                    if (bundle != null) {
                        val typeName = bundle.getString("collection_type")
                        if (typeName != null) {
                            // An unknown type name becomes null through runCatching, so current
                            // stays null and the comparison below fails, which leads to
                            // navigation.
                            val kind = runCatching { CollectionKind.valueOf(typeName) }.getOrNull()
                            if (kind != null) {
                                // The branches follow each constant's position in CollectionKind,
                                // so reordering that enum changes which argument keys are read
                                // here.
                                when (kind.ordinal) {
                                    0 -> current = AlbumCollectionItem(bundle.getLong("collection_album_id"))
                                    1 -> current = ArtistCollectionItem(bundle.getLong("collection_artist_id"))
                                    2 -> {
                                        // A missing or blank folder path leaves current null, so
                                        // the folder screen then never counts as a match.
                                        val path = bundle.getString("collection_folder_path") ?: ""
                                        if (!path.isBlank()) {
                                            current = FolderCollection(path)
                                        }
                                    }
                                    3 -> {
                                        val playlistId = bundle.getLong("collection_playlist_id")
                                        val typeValue = bundle.getString("collection_playlist_type")
                                        // Only the two listed names parse. Any other string throws
                                        // inside runCatching and becomes null, like a missing
                                        // value, so no playlist collection is built.
                                        val playlistType = if (typeValue != null) {
                                            runCatching {
                                                if (typeValue == "USER_CREATED") {
                                                    PlaylistType.USER_CREATED
                                                } else if (typeValue == "FAVORITES") {
                                                    PlaylistType.FAVORITES
                                                } else {
                                                    throw IllegalArgumentException("Unknown PlaylistType value: $typeValue")
                                                }
                                            }.getOrNull()
                                        } else {
                                            null
                                        }
                                        if (playlistType != null) {
                                            current = PlaylistIdCollection(playlistId, playlistType)
                                        }
                                    }
                                    4 -> current = RecentlyAddedCollection.INSTANCE
                                    5 -> current = RecentlyPlayedCollection.INSTANCE
                                    6 -> current = MostPlayedCollection.INSTANCE
                                    else -> {
                                        // An ordinal past 6 goes to Unreachable.fail() and then
                                        // returns false, without navigating or collapsing the
                                        // panel.
                                        Unreachable.fail()
                                        return false
                                    }
                                }
                            }
                        }
                    }
                    // The comparison uses the collection types' own equals.
                    matches = current == collection
                } else if (destinationId == R.id.artistDetailFragment) {
                    // The artist detail screen carries only artistEntityId, so only an
                    // ArtistCollectionItem with that same id counts as shown. getLong gives 0 for
                    // a missing key.
                    val artistId = args?.getLong("artistEntityId")
                    if (collection is ArtistCollectionItem && artistId != null && artistId == collection.artistEntityId) {
                        matches = true
                    }
                }
            }

            if (matches) {
                activity.playerSurfaceBinder?.layoutHandler?.collapsePanel(true)
            } else {
                // The panel is collapsed only when navigation reports success. On failure it stays
                // as it is and false is returned.
                shown = AppHelpers.navigateToAction(host, collection)
                if (shown) {
                    activity.playerSurfaceBinder?.layoutHandler?.collapsePanel(true)
                }
            }
            return shown
        }

        /**
         * Returns false only when there is no queue at all. Otherwise Play is dispatched and true
         * is returned even when the result is not an AcceptedState; in that case the user sees
         * no_playable_songs_in_queue.
         */
        suspend fun checkPlaybackQueue(queue: MainScreenHelper): Boolean {
            if (!PlaybackConnection.repository.value.hasQueue()) {
                return false
            }
            val started = PlaybackCommands.dispatch(Play.INSTANCE) is AcceptedState
            if (!started) {
                ResultCallback.showMessage(R.string.no_playable_songs_in_queue)
            }
            return true
        }

        /**
         * Brings shuffle, as read through loadSnapshot, to the requested value. Both command
         * aliases name ToggleShuffle, so the same command is sent in either branch. The early
         * return on an equal value is what keeps a matching state from being sent that command. A
         * failed queue read shows the message and sends nothing.
         */
        suspend fun applyFilterPreference(queue: MainScreenHelper, enabled: Boolean) {
            val controller = PlaybackConnector.playbackController
            try {
                if (QueueOps.loadSnapshot() == enabled) {
                    return
                }
            } catch (e: QueueException) {
                ResultCallback.showMessage(R.string.failed_to_load_queue)
                return
            }
            if (enabled) {
                controller.dispatch(EnableCommand.INSTANCE)
            } else {
                controller.dispatch(DisableCommand.INSTANCE)
            }
        }

        /**
         * Reads both shuffle and repeat mode before touching any view, so a QueueException leaves
         * both buttons unchanged. The when gives each of the three PlayMode values its own icon;
         * for example, REPEAT_ONE shows ic_loop_one.
         */
        suspend fun updateRepeatIcon(queue: MainScreenHelper) {
            val binding = queue.binding
            try {
                val shuffle = QueueOps.loadSnapshot()
                val mode = QueueOps.getStatus()
                binding.btnShuffle.isActivated = shuffle
                binding.btnRepeat.setImageResource(when (mode) {
                    PlayMode.SEQUENTIAL -> R.drawable.ic_loop_off
                    PlayMode.REPEAT_ALL -> R.drawable.ic_loop_all
                    PlayMode.REPEAT_ONE -> R.drawable.ic_loop_one
                })
            } catch (e: QueueException) {
                ResultCallback.showMessage(R.string.failed_to_load_queue)
            }
        }
    }
}
