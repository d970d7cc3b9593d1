/*
 * Builds the music search screen. The search input, the back and clear buttons and a row of filter
 * tabs are wired to listener objects, and results show in a RecyclerView through an adapter
 * created lazily once per fragment instance. A collector started in the view lifecycle scope and a
 * one-shot pre-draw action on the input run after that wiring. playQuery starts playback of one
 * song and then either shows a failure toast or expands the player panel. onDestroyView takes
 * apart the view-bound state in reverse.
 */
package com.pelnotra.arcmusic.ui.search

import app.analytics.ScreenType
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelLazy
import app.artist.viewModelLazyOf as ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.core.view.OneShotPreDrawListener
import androidx.recyclerview.widget.LinearLayoutManager
import app.coroutines.BaseTask
import com.pelnotra.arcmusic.MainActivity
import com.pelnotra.arcmusic.R
import com.pelnotra.arcmusic.databinding.FragmentMusicSearchBinding
import app.artist.BindingFactory
import app.binding.ViewBindingDelegate
import app.artist.IndexedProvider
import app.artist.PayloadRunnable
import app.artist.StateValueProvider
import app.artist.ViewModelStoreSupplier
import app.coroutines.ResultDispatcher
import app.menu.MultiActionHandler
import app.library2.ViewBindings
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import app.db.model.SongEntity
import app.sync.MusicRepository2
import app.dispatch2.PlayMode2
import app.resource.Failure
import app.util2.ToastUtils
import app.search.SearchActionClickListener
import app.search.SearchAdapter
import app.search.SearchCallback
import app.search.SearchEditorActionListener
import app.search.SearchKeyListener
import search.SearchStateCollector
import app.search.SearchFilter as SearchTab
import app.search.SearchTabListener
import app.search.SearchViewModel
import app.connection.CollectionController
import app.lyrics.EditLyricsTextWatcher as TextChangeWatcher
import kotlin.reflect.KProperty

class MusicSearchFragment :
    BaseTask(R.layout.fragment_music_search) {
        companion object {
            @JvmField
            val delegatedProperties: Array<KProperty<*>> = arrayOf(MusicSearchFragment::binding)

            /** Plays the song and shows an error message when playback does not start. */
            @JvmStatic
            suspend fun MusicSearchFragment.playQuery(song: SongEntity) {
                // started is true only when playSongs returns a value that is not a Failure; any
                // ordinary exception it throws also counts as not started.
                val started =
                    try {
                        MusicRepository2.playSongs("Search", listOf(song), song.id, PlayMode2.PRESERVE_CURRENT) !is Failure<*>
                    } catch (error: CancellationException) {
                        throw error
                    } catch (error: Exception) {
                        false
                    }
                if (!started) {
                    ToastUtils.showToastResId(ToastUtils.INSTANCE, R.string.play_failed)
                    return
                }
                // The as? cast gives null when the fragment is not hosted by MainActivity or has
                // no activity, so the panel is then left as it is.
                val main = activity as? MainActivity
                main?.playerSurfaceBinder?.layoutHandler?.expandPanel()
            }
        }
        val binding: FragmentMusicSearchBinding by ViewBindingDelegate(this, BindingFactory(1, 29))

        override fun createTask() = ScreenType.Search

        private val viewModelLazy: ViewModelLazy<SearchViewModel>

        val viewModel: SearchViewModel
            get() = viewModelLazy.value

        init {
            // LazyThreadSafetyMode.NONE skips locking, so the owner should be read from the main
            // thread. This one lazy is passed to all three providers, so they all resolve the same
            // owner.
            val ownerProducer =
                lazy(
                    LazyThreadSafetyMode.NONE,
                    IndexedProvider(23, IndexedProvider(22, this@MusicSearchFragment)),
                )
            viewModelLazy =
                ViewModelLazy(
                    SearchViewModel::class,
                    StateValueProvider(ownerProducer, 28),
                    ViewModelStoreSupplier(this, ownerProducer, 14),
                    StateValueProvider(ownerProducer, 29),
                )
        }

        /**
         * The adapter lives as long as the fragment, not the view, so it is reused when the view
         * is recreated.
         */
        val resultsAdapter: SearchAdapter by lazy { SearchAdapter(this) }
        /**
         * Non-null only between onViewCreated and onDestroyView.
         */
        var touchHelper: CollectionController? = null
        @JvmField
        var playPending = false

        override fun onDestroyView() {
            // Runs before super.onDestroyView while the binding still points at the live search
            // input.
            hideKeyboard()
            touchHelper?.detach()
            touchHelper = null
            playPending = false
            // Clearing the adapter keeps the longer-lived adapter from holding on to the destroyed
            // RecyclerView.
            binding.recyclerView.adapter = null
            super.onDestroyView()
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            binding.backButton.setOnClickListener(SearchActionClickListener(this, 0))
            binding.clearButton.setOnClickListener(SearchActionClickListener(this, 1))
            binding.searchInput.setOnEditorActionListener(SearchEditorActionListener(this, 0))
            binding.searchInput.setOnKeyListener(SearchKeyListener(this))
            binding.searchInput.addTextChangedListener(TextChangeWatcher(1, SearchCallback(this, 0)))

            val inflater = LayoutInflater.from(requireContext())
            // Adds one tab per SearchTab entry in declaration order. Passing false to addTab
            // leaves every tab unselected while the row is built.
            SearchTab.entries.forEach { tab ->
                val label =
                    inflater.inflate(R.layout.item_home_tab, binding.filterTabs, false) as AppCompatTextView
                label.setText(tab.label)
                binding.filterTabs.addTab(
                    binding.filterTabs.newTab().apply {
                        customView = label
                    },
                    false,
                )
            }
            // The listener is attached only after all tabs exist, so building the tabs fires no
            // selection callbacks.
            binding.filterTabs.addOnTabSelectedListener(SearchTabListener(0, this))

            binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
            binding.recyclerView.adapter = resultsAdapter
            // A null item animator turns off change and move animations when results are updated.
            binding.recyclerView.itemAnimator = null

            touchHelper =
                CollectionController(binding.btnScrollToTop).also {
                    it.attach(binding.recyclerView, SearchCallback(this, 1), MultiActionHandler(28))
                }
            // Launched in viewLifecycleOwner's scope, so the collector is cancelled when the view
            // is destroyed rather than when the fragment is.
            viewLifecycleOwner.lifecycleScope.launch(block = SearchStateCollector(this, null, 1))
            // OneShotPreDrawListener runs the action once, just before the search input's next
            // draw, and then removes itself.
            OneShotPreDrawListener.add(binding.searchInput, PayloadRunnable(binding.searchInput, 23, this))
        }

    fun hideKeyboard() {
        ViewBindings.hideKeyboard(binding.searchInput)
    }

}
