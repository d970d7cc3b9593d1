/*
 * Opens a web search for a song's lyrics inside a dialog's WebView, using a song id, title and
 * artist that are read lazily. onViewCreated first checks those values. It then chooses dark or
 * light page rendering and wires the web clients, a child result listener and the lifecycle
 * callbacks. Finally it records a fingerprint of the current clipboard text and loads the search
 * URL. A clipboard listener is attached only between onStart and onStop. onDestroyView undoes the
 * WebView wiring and destroys the WebView.
 */
package app.lyrics;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.analytics.ScreenType;
import app.artist.BindingFactory;
import app.artist.ResultListener;
import app.collection.ClickHandler;
import app.coroutines.FragmentCallbacks;
import app.library2.WebPageClient;
import app.library2.WebProgressClient;
import app.media.BaseDialogFragment;
import app.tasks.SuspendAction;
import app.ui.binding.LyricsSearchBinding;
import app.ui.common.AppHelpers;

import kotlin.Result.Failure;
import app.core.LazyArgument;

import collections.CollectionUtils;
import kotlin.collections.CollectionsKt;
import collections.JoinUtils;

import com.google.android.gms.internal.measurement.ColorResolver;
import com.pelnotra.arcmusic.R;

import fragments.FragmentTag;

import androidx.core.graphics.ColorUtils;

import messages.HashBuilder;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.text.Charsets;
import text.StringUtils;

import app.binding.ViewBindingDelegate;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * The dialog cannot be cancelled from outside, so the code closes it by calling dismiss itself, or
 * through the back callback and the toolbar navigation.
 */
public final class LyricsSearchFragment extends BaseDialogFragment {

   /**
    * The binding delegate receives this property reference so it can resolve the view binding on
    * first access.
    */
   public static final KProperty[] PROPERTIES = new KProperty[]{
      Reflection.property1(new PropertyReference1Impl(LyricsSearchFragment.class, "binding", "getBinding()Lcom/pelnotra/arcmusic/databinding/FragmentLyricsSearchBinding;", 0))
   };

   public final ViewBindingDelegate bindingDelegate;
   /**
    * Holds the buildContentKey fingerprint of the clipboard text read when the view was created,
    * or null if there was no text or reading it failed.
    */
   public String lastClipboardKey;
   public boolean hasPendingLoad;
   /**
    * Guards dismiss, so the failure paths close the dialog at most once.
    */
   public boolean retryAttempted;
   public final ScreenType searchType;
   public final LazyArgument songIdArg;
   public final LazyArgument songTitleArg;
   public final LazyArgument artistNameArg;
   public final LazyArgument clipboardManagerLazy;
   public final ClipboardPasteListener clipboardListener;
   public final FragmentCallbacks fragmentCallbacks;

   public static final FragmentTag FACTORY = new FragmentTag(21);

   public LyricsSearchFragment() {
      super(R.layout.fragment_lyrics_search);
      this.bindingDelegate = new ViewBindingDelegate(this,
              new BindingFactory(1, 24));
      this.searchType = ScreenType.LyricsSearch;
      // Each LazyArgument resolves its value on the first getValue call. The index selects what
      // SongArgument yields: id, title, artist or clipboard manager, as the casts where they are
      // used show.
      this.songIdArg = new LazyArgument(new SongArgument(this, 0));
      this.songTitleArg = new LazyArgument(new SongArgument(this, 1));
      this.artistNameArg = new LazyArgument(new SongArgument(this, 2));
      this.clipboardManagerLazy = new LazyArgument(new SongArgument(this, 3));
      this.clipboardListener = new ClipboardPasteListener(this);
      this.fragmentCallbacks = new FragmentCallbacks(3, this);
   }

   // Short fingerprint of the trimmed text: its length and hash code
   public static String buildContentKey(String text) {
      // Trimming means surrounding whitespace does not change the key. For example, " ab " trims
      // to "ab", whose length is 2 and hash is 97*31+98 = 3105, giving "2:3105".
      String trimmed = StringUtils.trim(text).toString();
      return trimmed.length() + ":" + trimmed.hashCode();
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Back presses and outside touches cannot close the dialog.
      this.setCancelable(false);
   }

   @Override
   public final void onDestroyView() {
      // The callbacks are tied to the fragment manager, not the view, so they must be
      // removed here by hand.
      this.getChildFragmentManager().unregisterFragmentLifecycleCallbacks(this.fragmentCallbacks);
      WebView webView = this.getBinding().webView;
      // Clearing the clients before destroy stops any further page or progress callbacks from
      // reaching this fragment. The empty WebViewClient replaces the page client.
      webView.stopLoading();
      webView.setWebChromeClient(null);
      webView.setWebViewClient(new WebViewClient());
      webView.removeAllViews();
      webView.destroy();
      super.onDestroyView();
   }

   @Override
   public final void onStart() {
      super.onStart();
      ((ClipboardManager)this.clipboardManagerLazy.getValue())
         .addPrimaryClipChangedListener(this.clipboardListener);
   }

   @Override
   public final void onStop() {
      ((ClipboardManager)this.clipboardManagerLazy.getValue())
         .removePrimaryClipChangedListener(this.clipboardListener);
      super.onStop();
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // Sends the dialog's back action to handleBackNavigation.
      this.setDialogCallback(new SuspendAction(0, this, LyricsSearchFragment.class, "handleBackNavigation", "handleBackNavigation()V", 0, 0, 16));
      // A non-positive id or a blank title makes the search impossible. In that case a toast is
      // shown and the dialog closes without touching the WebView.
      if (((Number) this.songIdArg.getValue()).longValue() <= 0L || StringUtils.isBlank((String) this.songTitleArg.getValue())) {
         HashBuilder.showToast(R.string.could_not_open_lyrics_search);
         // dismiss runs at most once per fragment instance.
         if (!this.retryAttempted) {
            this.retryAttempted = true;
            this.dismiss();
         }
      } else {
         this.getBinding().toolbar.setNavigationOnClickListener(new ClickHandler(8, this));
         WebView webView = this.getBinding().webView;
         // Dark when the theme asks for a dark status bar, otherwise when the surface color is dark
         boolean isDarkMode;
         TypedValue outValue = new TypedValue();
         // resolveAttribute returns false when the theme does not define the attribute. When it is
         // defined, data 0 means the status bar is not light, so the page is treated as dark.
         boolean hasLightStatusBarAttr = requireActivity().getTheme().resolveAttribute(android.R.attr.windowLightStatusBar, outValue, true);
         if (hasLightStatusBarAttr) {
            isDarkMode = (outValue.data == 0);
         } else {
            int surfaceColor = ColorResolver.resolveColor(requireView().getContext(), R.attr.appColorSurface, -1);
            // Luminance runs from 0 to 1. A surface below 0.5, such as pure black at 0, counts as
            // dark.
            isDarkMode = ColorUtils.calculateLuminance(surfaceColor) < 0.5;
         }
         WebSettings settings = webView.getSettings();

         settings.setJavaScriptEnabled(true);
         settings.setDomStorageEnabled(true);
         settings.setLoadsImagesAutomatically(true);
         settings.setCacheMode(-1);
         settings.setMixedContentMode(2);
         WebSettings settings2 = webView.getSettings();
         // API 33 and up use algorithmic darkening and API 29 to 32 use force dark. Older versions
         // get no darkening and rely on the background color set below.
         if (Build.VERSION.SDK_INT >= 33) {
            settings2.setAlgorithmicDarkeningAllowed(isDarkMode);
         } else if (Build.VERSION.SDK_INT >= 29) {
            settings2.setForceDark(isDarkMode ? WebSettings.FORCE_DARK_ON : WebSettings.FORCE_DARK_OFF);
         }
         // The surface color shows behind the page until its content paints.
         webView.setBackgroundColor(ColorResolver.resolveColor(webView.getContext(), R.attr.appColorSurface, -1));
         webView.setWebChromeClient(new WebProgressClient(this, 1));
         webView.setWebViewClient(new WebPageClient(this, 1));
         // The listener is scoped to the view lifecycle owner, so it stops when the view is
         // destroyed without being removed by hand.
         this.getChildFragmentManager()
            .setFragmentResultListener("edit_lyrics_saved_result", this.getViewLifecycleOwner(),
               new ResultListener(17, this));
         this.getChildFragmentManager()
            .registerFragmentLifecycleCallbacks(this.fragmentCallbacks, false);
         String clipText = this.readClipboardText();
         // When there is no clipboard text, the key stays null.
         this.lastClipboardKey = clipText != null ? buildContentKey(clipText) : null;
         // The query starts with a fixed word, then the title and the artist. Each part is trimmed
         // and empty parts are dropped, so title "Song " with a blank artist gives "lyrics Song".
         Iterable<String> parts = CollectionUtils.listOf(new String[]{"lyrics", (String) this.songTitleArg.getValue(),
                 (String) this.artistNameArg.getValue()});
         List<String> trimmedParts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));
         for (String part : parts) {
            trimmedParts.add(StringUtils.trim(part).toString());
         }
         List<String> nonEmpty = new ArrayList<>();
         for (String part : trimmedParts) {
            if (part.length() > 0) {
               nonEmpty.add(part);
            }
         }
         String query = JoinUtils.joinToString(nonEmpty, " ", null, null, null, 62);
         if (StringUtils.isBlank(query)) {
            HashBuilder.showToast(R.string.could_not_open_lyrics_search);
            if (!this.retryAttempted) {
               this.retryAttempted = true;
               this.dismiss();
            }
         } else {
            String encoded;
            try {
               // URL-encodes the query as UTF-8. Spaces become '+' and non-ASCII characters are
               // percent-escaped, so "lyrics Song" becomes "lyrics+Song".
               encoded = URLEncoder.encode(query, Charsets.UTF_8.name());
            } catch (UnsupportedEncodingException e) {
               // Every Java platform must support UTF-8, so this branch exists only to handle the
               // checked exception.
               throw sneakyThrow(e);
            }
            this.getBinding().webView.loadUrl("https://www.google.com/search?q=" + encoded);
         }
      }

   }

   @Override
   public final ScreenType getBottomInsets() {
      // Returns the lyrics-search screen type that the constructor fixed.
      return this.searchType;
   }

   public final LyricsSearchBinding getBinding() {
      return (LyricsSearchBinding)this.bindingDelegate.getValue(this, PROPERTIES[0]);
   }

   /**
    * Returns the first clip item coerced to text. It returns null when there is no clip, no item
    * or no text, or when reading throws.
    */
   public final String readClipboardText() {
      Object result;
      try {
         ClipboardManager clipboardManager = (ClipboardManager)this.clipboardManagerLazy.getValue();
         ClipData clip = clipboardManager.getPrimaryClip();
         if (clip != null && clip.getItemCount() > 0) {
            ClipData.Item item = clip.getItemAt(0);
            if (item != null) {
               CharSequence charSequence = item.coerceToText(this.requireActivity());
               if (charSequence != null) {
                  result = charSequence.toString();
               } else {
                  result = null;
               }
            } else {
               result = null;
            }
         } else {
            return null;
         }
      } catch (Throwable throwable) {
         // Any throwable is wrapped here and turned into null below, so clipboard errors never
         // reach the caller.
         result = new Failure(throwable);
      }

      if (result instanceof Failure) {
         result = null;
      }

      return (String) result;
   }

   // Rethrows a checked exception without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
