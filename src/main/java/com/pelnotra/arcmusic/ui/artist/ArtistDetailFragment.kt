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
import app.artist.ArtistDetailClickListener
import app.artist.ArtistDetailFactory
import app.artist.ArtistDetailLambda
import app.artist.ArtistDetailLoader
import app.artist.ArtistDetailMenuClickListener
import app.artist.ArtistOffsetChangedListener
import app.artist.ArtistPreDrawRunnable
import app.artist.ArtistViewModel
import app.connection.CollectionController
import app.coroutines.BaseTask
import app.library2.AlbumSongsAdapter
import app.ui.binding.viewBinding
import com.pelnotra.arcmusic.R
import com.pelnotra.arcmusic.databinding.FragmentArtistDetailBinding
import kotlinx.coroutines.launch

class ArtistDetailFragment : BaseTask(R.layout.fragment_artist_detail) {

    val binding: FragmentArtistDetailBinding by viewBinding(FragmentArtistDetailBinding::bind)
    val viewModel: ArtistViewModel by viewModels()
    val screen = ScreenType.ArtistsDetail
    var recyclerHelper: CollectionController? = null
    var isLoading: Boolean = false
    var appBarOffset: Float = 0f

    /**
     * Built lazily once per fragment and reused when the view is recreated, so onDestroyView must
     * detach it from the RecyclerView.
     */
    val headerAdapter by lazy(ArtistDetailFactory(this, 0))

    val songAdapter by lazy(ArtistDetailFactory(this, 1))

    val scrollListener = ArtistOffsetChangedListener(this, 0)

    override fun getScreenType(): ScreenType = screen

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Title and subtitle start blank, and the subtitle fully transparent; nothing in this
        // method fills them in.
        binding.toolbar.title = ""
        binding.subtitle.text = ""
        binding.subtitle.alpha = 0f
        binding.toolbar.setNavigationOnClickListener(ArtistDetailClickListener(this, 1))
        binding.toolbar.inflateMenu(R.menu.menu_music_collection_detail)
        // Hidden until setTitleEndMargin(true) shows it again.
        binding.toolbar.menu.findItem(R.id.menuMore)?.let { it.isVisible = false }
        binding.toolbar.setOnMenuItemClickListener(ArtistDetailMenuClickListener(0, this))
        binding.recyclerView.adapter = headerAdapter as ArtistAlbumAdapter
        binding.recyclerView.itemAnimator = null

        binding.queueList.adapter = songAdapter as AlbumSongsAdapter
        binding.queueList.itemAnimator = null

        binding.actionButton.setOnClickListener(ArtistDetailClickListener(this, 2))
        binding.playButton.setOnClickListener(ArtistDetailClickListener(this, 3))
        binding.controls.setOnClickListener(ArtistDetailClickListener(this, 4))
        binding.moreButton.setOnClickListener(ArtistDetailClickListener(this, 0))

        // Removed in onDestroyView; the listener lives as long as the fragment, so it is added
        // again to each new app bar.
        binding.appBar.addOnOffsetChangedListener(scrollListener)

        recyclerHelper = CollectionController(binding.backButton).apply {
            attach(
                binding.queueList,
                ArtistDetailLambda(this@ArtistDetailFragment, 0),
                ArtistDetailLambda(this@ArtistDetailFragment, 4)
            )
        }

        // Runs in the view's lifecycle scope, so it is cancelled when the view is destroyed and
        // cannot reach a stale binding.
        viewLifecycleOwner.lifecycleScope.launch(block = ArtistDetailLoader(this, null, 1))
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        val root = binding.root
        // Runs once, just before the first draw after state restore, then removes itself.
        OneShotPreDrawListener.add(root, ArtistPreDrawRunnable(root, 0, this))
    }

    fun setTitleEndMargin(expand: Boolean) {
        binding.toolbar.menu.findItem(R.id.menuMore)?.isVisible = expand
        binding.subtitle.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // Margin is given in dp, scaled to px and truncated: at density 2.0, 72 gives 144 px
            // and 16 gives 32 px.
            marginEnd = ((if (expand) 72 else 16) * resources.displayMetrics.density).toInt()
        }
    }


    override fun onDestroyView() {
        // Runs before super.onDestroyView while the binding is still usable; the adapters are
        // detached because they outlive the view.
        recyclerHelper?.onDestroyView()
        recyclerHelper = null
        binding.appBar.removeOnOffsetChangedListener(scrollListener)
        binding.queueList.adapter = null
        binding.recyclerView.adapter = null
        // 重置状态
        isLoading = false
        appBarOffset = 0f
        super.onDestroyView()
    }
}
