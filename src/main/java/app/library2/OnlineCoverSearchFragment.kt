/*
 * Shows a web image search for the "query" argument inside a dialog, lets the user long-press a
 * picture to gather candidate image addresses, previews them and opens the first one that
 * downloads in a crop dialog. onViewCreated sets up the WebView and loads the search. The touch
 * listener records touchX/touchY, which the long press later feeds through showCandidates and
 * collectImageUrls (hit test, focus-node href, awaitPageInfo, an injected script) into the preview
 * and then useCandidates. cacheFile and tempFile are files this fragment owns, and onDestroyView
 * deletes them unless the confirmation result has claimed tempFile first. searchPending allows one
 * collection at a time, and errorShown makes dismiss run at most once.
 */
package app.library2

import android.annotation.SuppressLint
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebViewClient
import androidx.core.graphics.ColorUtils
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.analytics.ScreenType
import extensions.viewBinding
import app.media.BaseDialogFragment
import app.media.BackgroundJob
import app.coroutines.ResultDispatcher
import app.imagecrop.ImageCropFragment
import app.sync.SongTagRepository
import com.google.android.gms.internal.measurement.h4_2
import com.pelnotra.arcmusic.R
import com.pelnotra.arcmusic.databinding.FragmentOnlineCoverSearchBinding
import java.io.File
import java.net.URL
import java.net.URLEncoder
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONArray

class OnlineCoverSearchFragment : BaseDialogFragment(R.layout.fragment_online_cover_search) {

    val binding by viewBinding(FragmentOnlineCoverSearchBinding::bind)
    private val analyticsScreen = ScreenType.ArtworkSearch

    /**
     * These three are read lazily on first use, so the arguments bundle must be set before then; a
     * missing string becomes empty.
     */
    private val titleProvider: String by lazy { requireArguments().getString("targetType").orEmpty() }
    /**
     * Bundle.getLong gives 0 when the key is absent.
     */
    private val timeoutProvider: Long by lazy { requireArguments().getLong("targetId") }
    private val queryProvider: String by lazy { requireArguments().getString("query").orEmpty() }
    @JvmField
    val resultRequestKey: Lazy<String?> = lazy { requireArguments().getString("resultRequestKey") }

    /**
     * Last touch position in view pixels, overwritten on every touch; both stay 0 until the first
     * touch, and the injected script starts its element search from them.
     */
    @JvmField
    var touchX: Float = 0f
    @JvmField
    var touchY: Float = 0f
    /**
     * True from a long press until collectImageUrls returns, so further long presses in between
     * start no second collection.
     */
    var searchPending = false
    /**
     * The download currently open in the crop; useCandidates replaces it and onDestroyView clears
     * it.
     */
    var cacheFile: File? = null
    var tempFile: File? = null
    /**
     * Set on the first dismiss request, so back navigation and the empty-query path dismiss only
     * once.
     */
    @JvmField
    var errorShown = false
    @JvmField
    var resultDelivered = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps can't close the dialog on their own.
        isCancelable = false
    }

    override fun onDestroyView() {
        // Files are released first: tempFile is deleted here only if the confirmation listener has
        // not already taken it.
        clearCacheFile()
        tempFile?.let { runCatching { it.delete() } }
        tempFile = null
        // Both clients were built with this fragment, so they are swapped out before destroy to
        // keep late page callbacks away from a fragment without a view.
        binding.webView.let {
            it.stopLoading()
            it.webChromeClient = null
            it.webViewClient = WebViewClient()
            it.removeAllViews()
            it.destroy()
        }
        super.onDestroyView()
    }

    @SuppressLint("ClickableViewAccessibility", "SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setDialogCallback(::handleBackNavigation)
        binding.toolbar.setNavigationOnClickListener { handleBackNavigation() }
        // The listener is tied to the view's lifecycle, and only a result with "confirmed" set to
        // true acts on it.
        childFragmentManager.setFragmentResultListener(
            "online_cover_album_save_confirm_result",
            viewLifecycleOwner
        ) { _, bundle ->
            if (bundle.getBoolean("confirmed", false)) {
                // The confirmed file is copied into the album's covers folder (BackgroundJob 4): the clean-up leaves it.
                tempFile?.let { file ->
                    tempFile = null
                    viewLifecycleOwner.lifecycleScope.launch { BackgroundJob(this@OnlineCoverSearchFragment, file, null, 4).invoke(this) }
                }
            }
        }
        val webView = binding.webView
        val typedValue = TypedValue()
        // The theme's status bar flag decides; without it, the luminance of the surface color does.
        val lightStatusBar =
            if (requireContext().theme.resolveAttribute(android.R.attr.windowLightStatusBar, typedValue, true)) {
                // For a boolean attribute, any nonzero data means true.
                typedValue.data != 0
            } else {
                ColorUtils.calculateLuminance(
                    h4_2.j(requireView().context, R.attr.appColorSurface, Color.WHITE)
                ) >= 0.5
            }

        // JavaScript must stay on because extractImageCandidates runs its script through
        // evaluateJavascript.
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.loadsImagesAutomatically = true
        webView.settings.cacheMode = WebSettings.LOAD_DEFAULT
        // Compatibility mode lets the page load some plain-http content even when the page itself
        // is https.
        webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // Dark rendering follows lightStatusBar: API 33 and up use algorithmic darkening, API 29
        // to 32 use forceDark, and older versions get neither.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            webView.settings.isAlgorithmicDarkeningAllowed = !lightStatusBar
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            @Suppress("DEPRECATION")
            webView.settings.forceDark =
                if (!lightStatusBar) WebSettings.FORCE_DARK_ON else WebSettings.FORCE_DARK_OFF
        }
        webView.setBackgroundColor(h4_2.j(webView.context, R.attr.appColorSurface, Color.WHITE))
        webView.webChromeClient = WebProgressClient(this, 0)
        webView.webViewClient = WebPageClient(this, 0)
        // Returning false leaves the event to the WebView, so scrolling and the long press still
        // work after the position is recorded.
        webView.setOnTouchListener { _, event ->
            touchX = event.x
            touchY = event.y
            false
        }

        // Returning true consumes the long press so the WebView's own selection or menu does not
        // appear, and a press during a pending search is absorbed without starting another.
        webView.setOnLongClickListener {
            val idle = !searchPending
            searchPending = true
            if (idle) viewLifecycleOwner.lifecycleScope.launch { showCandidates() }
            true
        }

        val query = queryProvider
        if (query.isNotBlank()) {
            // URLEncoder gives form encoding, so "abbey road" is sent as "abbey+road".
            val q = URLEncoder.encode(query, Charsets.UTF_8.name())
            binding.webView.loadUrl("https://www.google.com/search?tbm=isch&q=$q")
        } else {
            // A blank query has nothing to search, so the dialog shows a toast and closes right
            // away.
            fragment.ToastHelper.showToast(R.string.failed_to_open_online_search)
            if (!errorShown) {
                errorShown = true
                dismiss()
            }
        }
    }

    override fun getBottomInsets(): ScreenType = analyticsScreen

    /**
     * Back first walks the page history; only at the first page does it close the dialog.
     */
    fun handleBackNavigation() {
        val webView = binding.webView
        if (webView.canGoBack()) {
            webView.goBack()
            return
        }
        if (errorShown) return
        errorShown = true
        dismiss()
    }

    /**
     * awaitPageInfo puts the focus node's "url" in src and its "src" in parentUrl; either may be
     * null.
     */
    data class CoverImageInfo(
        val src: String?,
        val parentUrl: String?
    )

    /**
     * preferred marks addresses read from attributes the script ranks first; collectImageUrls
     * places these before all others.
     */
    data class ImageCandidate(
        val url: String,
        val preferred: Boolean
    )

    // Deletes the cached file only when it lies directly in the "online_cover_cache" folder.
    fun clearCacheFile() {
        val file = cacheFile
        /**
         * The check compares canonical paths, so a file at online_cover_cache/a.jpg is deleted,
         * while one in a deeper subfolder or another folder is kept.
         */
        if (file?.isFile == true) {
            val parent = file.parentFile
            val grandParent = parent?.parentFile
            if (parent != null && grandParent != null &&
                parent.canonicalPathSafe() == File(grandParent, "online_cover_cache").canonicalPathSafe()
            ) {
                runCatching { file.delete() }
            }
        }
        /**
         * The reference is dropped even when the file was left on disk.
         */
        cacheFile = null
    }

    private fun File.canonicalPathSafe(): String {
        // canonicalPath can throw an IOException; the absolute path is used then.
        return runCatching { canonicalPath }.getOrElse { absolutePath }
    }

    /** The images around the long-pressed point, offered in the preview; its Use downloads one (useCandidates). */
    suspend fun showCandidates() {
        val urls = collectImageUrls()
        // searchPending is cleared only after collection ends, so a long press during the waits is
        // ignored.
        searchPending = false
        // With no candidates, no preview appears and the long press has no visible effect.
        if (urls.isEmpty()) return
        CoverPreviewDialogFragment().apply {
            arguments = bundleOf("arg_candidates" to ArrayList(urls))
            listener = UiActionRunner(1, this@OnlineCoverSearchFragment, OnlineCoverSearchFragment::class.java, "useCandidates", "useCandidates(Ljava/util/List;)V", 0, 0, 30)
        }.show(childFragmentManager, "online_cover_preview_dialog")
    }

    /** Downloads the first candidate that gives an image and opens it in the crop, whose file goes on as ResultDispatcher kind 9. */
    fun useCandidates(urls: List<*>) {
        binding.progressBar.visibility = View.VISIBLE
        viewLifecycleOwner.lifecycleScope.launch {
            // URLs are tried in order and the first download that returns a file wins; a failed or
            // non-String entry is skipped, but cancellation is rethrown so the loop stops when the
            // view's scope ends.
            val file = urls.firstNotNullOfOrNull { url ->
                runCatching { SongTagRepository.INSTANCE.downloadCover(requireContext(), url as String) }.onFailure { if (it is CancellationException) throw it }.getOrNull()
            }
            // The progress bar is hidden on both the success and the failure path.
            dismissLoading()
            if (file == null) {
                fragment.ToastHelper.showToast(R.string.failed_to_save_cover)
                return@launch
            }
            // The previous download is removed before the new one takes its place.
            clearCacheFile()
            cacheFile = file
            ImageCropFragment().apply {
                arguments = bundleOf("arg_image_path" to file.absolutePath)
                cropListener = ResultDispatcher(9, this@OnlineCoverSearchFragment)
                cancelCallback = ArgumentReader(this@OnlineCoverSearchFragment, 0)
            }.show(childFragmentManager, "online_cover_crop_dialog")
        }
    }

    fun dismissLoading() {
        binding.progressBar.visibility = View.GONE
    }

    fun deleteImage(file: File) {
        // Deletion runs on the IO dispatcher; any failure is ignored, and the job is cancelled if
        // the view goes away first.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            runCatching { file.delete() }
        }
    }

    suspend fun awaitPageInfo(): CoverImageInfo {
        // A reply later than 500 ms counts as none, and both fields come back null.
        val info = withTimeoutOrNull(500L) {
            suspendCancellableCoroutine<CoverImageInfo?> { cont ->
                val webView = binding.webView
                val hitTest = webView.hitTestResult
                val src = hitTest.extra
                // When the hit test already names an address, the coroutine resumes at once
                // without asking the page.
                if (!src.isNullOrBlank()) {
                    if (cont.isActive) cont.resume(CoverImageInfo(src, null))
                    return@suspendCancellableCoroutine
                }
                // Otherwise the WebView posts the focused node's "url" and "src" in a Message
                // handled on the main looper.
                val message = Handler(android.os.Looper.getMainLooper()) { msg ->
                    val data = msg.data
                    val href = data.getString("url")
                    val parent = data.getString("src")
                    // The isActive check keeps a reply arriving after the timeout from resuming a
                    // cancelled continuation.
                    if (cont.isActive) {
                        cont.resume(CoverImageInfo(href, parent))
                    }
                    true
                }.obtainMessage()
                webView.requestFocusNodeHref(message)
            }
        }
        return info ?: CoverImageInfo(null, null)
    }

    // Runs a script that gathers image URLs around the last touch point.
    suspend fun extractImageCandidates(): List<ImageCandidate> {
        // The script climbs from the touched element through up to five ancestors, reading at most
        // four images under each; seen keeps the first copy of each address and its flag. It
        // checks the raw point and the point divided by devicePixelRatio, so a touch at (540, 900)
        // with a ratio of 3 also checks (180, 300).
        val script = """
            (function() {
              var result = [];
              var seen = Object.create(null);
              function push(url, preferred) {
                if (!url || typeof url !== 'string') return;
                url = url.trim();
                if (!url || seen[url]) return;
                seen[url] = true;
                result.push({ url: url, preferred: !!preferred });
              }
              function pushSrcset(srcset, preferred) {
                if (!srcset || typeof srcset !== 'string') return;
                srcset.split(',').forEach(function(part) {
                  var url = part.trim().split(/\s+/)[0];
                  push(url, preferred);
                });
              }
              function readImage(img) {
                if (!img) return;
                push(img.getAttribute('data-iurl'), true);
                push(img.getAttribute('data-ou'), true);
                push(img.currentSrc, true);
                pushSrcset(img.getAttribute('srcset'), true);
                push(img.getAttribute('data-src'), false);
                push(img.getAttribute('data-lazy-src'), false);
                push(img.getAttribute('src'), false);
              }
              function inspect(node) {
                if (!node) return;
                var current = node;
                for (var i = 0; current && i < 5; i++) {
                  if (current.tagName === 'IMG') readImage(current);
                  if (current.querySelector) {
                    readImage(current.querySelector('img'));
                    var images = current.querySelectorAll('img');
                    for (var j = 0; j < images.length && j < 4; j++) readImage(images[j]);
                  }
                  if (current.tagName === 'A') {
                    push(current.getAttribute('data-iurl'), true);
                    push(current.getAttribute('data-ou'), true);
                    push(current.href, false);
                  }
                  current = current.parentElement;
                }
              }
              var rawX = $touchX;
              var rawY = $touchY;
              var dpr = window.devicePixelRatio || 1;
              var points = [
                [rawX, rawY],
                [rawX / dpr, rawY / dpr]
              ];
              points.forEach(function(point) {
                inspect(document.elementFromPoint(point[0], point[1]));
              });
              return result;
            })();
        """.trimIndent()
        // evaluateJavascript returns the script's value as a JSON string, capped here at 500 ms.
        val json = withTimeoutOrNull(500L) {
            suspendCancellableCoroutine<String?> { continuation ->
                binding.webView.evaluateJavascript(script) { value ->
                    if (continuation.isActive) {
                        continuation.resume(value)
                    }
                }
            }
        }
        // A timeout, an empty result or the script yielding null ends with an empty list.
        if (json.isNullOrBlank() || json == "null") return emptyList()
        return runCatching {
            val array = JSONArray(json)
            buildList {
                for (index in 0 until array.length()) {
                    // Entries that are not objects or that lack a non-blank url are skipped; a
                    // parse failure gives an empty list.
                    val item = array.optJSONObject(index) ?: continue
                    val url = item.optString("url").takeIf { it.isNotBlank() } ?: continue
                    add(ImageCandidate(url, item.optBoolean("preferred", false)))
                }
            }
        }.getOrElse { emptyList() }
    }

    suspend fun collectImageUrls(): List<String> {
        // Preferred script hits come first; the fallback list keeps the hit-test address, the
        // focus href, awaitPageInfo's two values and then the other script hits, in that order.
        val preferred = mutableListOf<String>()
        val fallback = mutableListOf<String>()
        val hitTest = binding.webView.hitTestResult
        fallback += hitTest.extra.orEmpty()
        val hrefValue = withTimeoutOrNull(500L) {
            suspendCancellableCoroutine<String?> { continuation ->
                val handler = Handler(android.os.Looper.getMainLooper()) { msg ->
                    val url = msg.data?.getString("url") ?: msg.data?.getString("src")
                    if (continuation.isActive) {
                        continuation.resume(url)
                    }
                    true
                }
                binding.webView.requestFocusNodeHref(handler.obtainMessage())
            }
        }
        fallback += hrefValue.orEmpty()
        val fromEvent = awaitPageInfo()
        fallback += fromEvent.parentUrl.orEmpty()
        fallback += fromEvent.src.orEmpty()
        extractImageCandidates().forEach { candidate ->
            if (candidate.preferred) {
                preferred += candidate.url
            } else {
                fallback += candidate.url
            }
        }
        // Every raw value is trimmed, has "&amp;" unescaped, and is dropped if empty or a blob,
        // javascript or about address.
        return (preferred + fallback)
            .mapNotNull { raw ->
                val value = raw.trim().replace("&amp;", "&")
                if (value.isEmpty()) return@mapNotNull null
                if (value.startsWith("blob:", true) || value.startsWith("javascript:", true) || value.startsWith("about:", true)) return@mapNotNull null
                val absolute = when {
                    value.startsWith("data:image/", true) -> value
                    value.startsWith("//") -> "https:$value"
                    else -> runCatching {
                        val current = binding.webView.url
                        if (value.startsWith("http://", true) || value.startsWith("https://", true)) {
                            value
                        } else if (current.isNullOrBlank()) {
                            null
                        } else {
                            URL(URL(current), value).toString()
                        }
                    }.getOrNull()
                }
                if (absolute == null) return@mapNotNull null
                if (absolute.startsWith("data:image/", true)) return@mapNotNull absolute
                (extractQueryImage(absolute) ?: absolute).takeIf {
                    it.startsWith("data:image/", true) || it.startsWith("https://", true) || it.startsWith("http://", true)
                }
            }
            .distinct()
    }

    // Returns the image address carried in a known query parameter, if any.
    private fun extractQueryImage(url: String): String? = runCatching {
        val uri = Uri.parse(url)
        // The parameters are checked in this order and the first with a usable value wins;
        // getQueryParameter returns it already percent-decoded.
        listOf("imgurl", "image_url", "mediaurl")
            .firstNotNullOfOrNull { uri.getQueryParameter(it)?.takeIf { value ->
                value.startsWith("http://", true) || value.startsWith("https://", true) || value.startsWith("data:image/", true)
            } }
    }.getOrNull()

    val title: String
        get() = titleProvider
    /**
     * Returns the argument as read, 0 when it was absent.
     */
    val timeoutMillis: Long
        get() = timeoutProvider

    companion object
}
