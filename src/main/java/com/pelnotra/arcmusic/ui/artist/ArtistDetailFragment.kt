/*
 * Builds the artist detail screen. onViewCreated clears the toolbar titles, wires the toolbar, the
 * buttons and two RecyclerViews, registers an app bar offset listener, attaches a
 * CollectionController to the songs list and starts a coroutine tied to the view lifecycle. Both
 * adapters come from lazy properties on the fragment, so one instance is reused each time the view
 * is recreated. onDestroyView undoes the listener, controller and adapter wiring before the base
 * class tears the view down. setTitleEndMargin keeps the visibility of the menuMore item and the
 * title's end margin in step.
 */
package com.pelnotra.arcmusic.ui.artist

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.analytics.ScreenType
import app.artist.ArtistAlbumAdapter
import app.artist.ArtistDetailActions
import app.artist.ArtistDetailClickListener
import app.artist.ArtistDetailFactory
import app.artist.ArtistDetailLambda
import app.artist.ArtistDetailMenuClickListener
import app.artist.ArtistOffsetChangedListener
import app.artist.ArtistPreDrawRunnable
import app.artist.ArtistViewModel
import app.artist.BindingFactory
import app.binding.ViewBindingDelegate
import app.connection.CollectionController
import app.coroutines.BaseTask
import app.library2.AlbumSongsAdapter
import com.pelnotra.arcmusic.R
import com.pelnotra.arcmusic.databinding.FragmentArtistDetailBinding
import kotlin.reflect.KProperty
import kotlinx.coroutines.launch

class ArtistDetailFragment : BaseTask(R.layout.fragment_artist_detail) {

    companion object {
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(ArtistDetailFragment::binding)
    }

    val binding: FragmentArtistDetailBinding by ViewBindingDelegate(this, BindingFactory(1, 0))
    val viewModel: ArtistViewModel by viewModels()
    val screen = ScreenType.ArtistsDetail
    @JvmField
    var recyclerHelper: CollectionController? = null
    @JvmField
    var isLoading: Boolean = false
    @JvmField
    var appBarOffset: Float = 0f

    /**
     * The Lazy is held as a field and headerAdapter delegates to it, so the factory runs only on
     * first access in onViewCreated. The value is typed Any?, so a wrong type only fails at the
     * cast when the adapter is assigned.
     */
    @JvmField
    val albumAdapterLazy: Lazy<Any?> = lazy(ArtistDetailFactory(this, 0))
    val headerAdapter by albumAdapterLazy

    @JvmField
    val songAdapterLazy: Lazy<Any?> = lazy(ArtistDetailFactory(this, 1))
    val songAdapter by songAdapterLazy

    /**
     * A single instance is kept so that onDestroyView removes the same object it added, and the
     * app bar holds no stale listener.
     */
    val scrollListener = ArtistOffsetChangedListener(this, 0)

    override fun createTask(): ScreenType = screen

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both titles start empty, and toolbarTitle also starts fully transparent.
        binding.topToolbar.title = ""
        binding.toolbarTitle.text = ""
        binding.toolbarTitle.alpha = 0f
        binding.topToolbar.setNavigationOnClickListener(ArtistDetailClickListener(this, 1))
        binding.topToolbar.inflateMenu(R.menu.menu_music_collection_detail)
        // The safe call skips this step if the inflated menu has no menuMore item;
        // setTitleEndMargin(true) shows the item again.
        binding.topToolbar.menu.findItem(R.id.menuMore)?.let { it.isVisible = false }
        binding.topToolbar.setOnMenuItemClickListener(ArtistDetailMenuClickListener(0, this))
        binding.albumsRecyclerView.adapter = headerAdapter as ArtistAlbumAdapter
        // A null itemAnimator turns off the RecyclerView's item change animations.
        binding.albumsRecyclerView.itemAnimator = null

        binding.songsRecyclerView.adapter = songAdapter as AlbumSongsAdapter
        binding.songsRecyclerView.itemAnimator = null

        binding.btnShuffle.setOnClickListener(ArtistDetailClickListener(this, 3))
        binding.btnPlay.setOnClickListener(ArtistDetailClickListener(this, 2))
        binding.sortRow.setOnClickListener(ArtistDetailClickListener(this, 4))
        binding.btnSelect.setOnClickListener(ArtistDetailClickListener(this, 0))

        binding.appBarLayout.addOnOffsetChangedListener(scrollListener)

        // The controller is stored so that onDestroyView can detach it from the songs list.
        recyclerHelper = CollectionController(binding.btnScrollToTop).apply {
            attach(
                binding.songsRecyclerView,
                ArtistDetailActions(this@ArtistDetailFragment, 0),
                ArtistDetailActions(this@ArtistDetailFragment, 4)
            )
        }

        // Launching in the viewLifecycleOwner scope cancels this work when the view is destroyed,
        // not when the fragment is.
        viewLifecycleOwner.lifecycleScope.launch(block = ArtistDetailLambda(this, 1))
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        val root = binding.root
        // The runnable runs once, before the root's next draw, and the listener then removes
        // itself.
        OneShotPreDrawListener.add(root, ArtistPreDrawRunnable(root, 0, this))
    }

    /**
     * The dp value is converted to pixels. For example, expand true at density 2.0 gives 72 × 2 =
     * 144 px, and false gives 16 × 2 = 32 px, so the title leaves more room while the menu item is
     * shown.
     */
    fun setTitleEndMargin(expand: Boolean) {
        binding.topToolbar.menu.findItem(R.id.menuMore)?.isVisible = expand
        binding.toolbarTitle.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            marginEnd = ((if (expand) 72 else 16) * resources.displayMetrics.density).toInt()
        }
    }


    override fun onDestroyView() {
        // This cleanup runs before super.onDestroyView, while the binding can still reach the
        // views.
        recyclerHelper?.detach()
        recyclerHelper = null
        binding.appBarLayout.removeOnOffsetChangedListener(scrollListener)
        // The adapters outlive the view, so clearing them drops the RecyclerViews' references to
        // them.
        binding.songsRecyclerView.adapter = null
        binding.albumsRecyclerView.adapter = null
        // 重置状态
        isLoading = false
        appBarOffset = 0f
        super.onDestroyView()
    }
}
