/*
 * WebViewClient shared by two hosts: mode 0 drives an OnlineCoverSearchFragment and any other mode
 * drives a LyricsSearchFragment, casting the stored host to match. Page start hides the error view
 * and shows the progress bar, page finish hides the progress bar, and a failed main-frame request
 * shows the error view. In lyrics mode the finished page also gets a script that lifts copy and
 * selection blocks. The host must match the mode, or the cast throws ClassCastException.
 */
package app.library2;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import fragments.FragmentTag;
import app.lyrics.LyricsSearchFragment;
import app.media.BaseDialogFragment;

public final class WebPageClient extends WebViewClient {
    /**
     * 0 selects the cover search host; every other value selects the lyrics host.
     */
    public final int mode;
    public final BaseDialogFragment host;

    public WebPageClient(BaseDialogFragment context, int mode) {
        super();
        this.mode = mode;
        this.host = context;
    }

    /**
     * Both modes hide the progress bar that onPageStarted showed.
     */
    @Override
    public final void onPageFinished(WebView view, String str) {
        switch (mode) {
            case 0: {
                OnlineCoverSearchFragment binding2 = (OnlineCoverSearchFragment) host;
                Object pair2 = OnlineCoverSearchFragment.Companion;
                binding2.getBinding().progressBar.setVisibility(View.GONE);
                break;
            }
            default: {
                LyricsSearchFragment binding7 = (LyricsSearchFragment) host;
                FragmentTag binding10 = LyricsSearchFragment.FACTORY;
                binding7.getBinding().progressBar.setVisibility(View.GONE);
                // The script runs only when a WebView is passed; any error from building or
                // running it is swallowed so the rest of the callback is unaffected.
                if (view != null) {
                    try {
                        // Re-enables text selection and copying on the loaded page
                        StringBuilder localStringBuilder = new StringBuilder();
                        // The whole script runs inside an immediately invoked function with its
                        // own try/catch, so a failing step inside the page is ignored.
                        localStringBuilder.append("(function() {\n");
                        localStringBuilder.append("  try {\n");
                        // Clearing these handler properties removes blocks set directly through
                        // the document.
                        localStringBuilder.append("    document.oncopy = null;\n");
                        localStringBuilder.append("    document.oncut = null;\n");
                        localStringBuilder.append("    document.onselectstart = null;\n");
                        localStringBuilder.append("    document.oncontextmenu = null;\n");
                        localStringBuilder.append("\n");
                        // The window flag makes the capturing listeners install only once per page
                        // window, even though this script runs on every finished load.
                        localStringBuilder.append("    if (!window.__arcMusicAllowCopyInstalled) {\n");
                        localStringBuilder.append("      window.__arcMusicAllowCopyInstalled = true;\n");
                        localStringBuilder.append("      var allowSelection = function(event) {\n");
                        // Stopping propagation during the capture phase keeps later listeners for
                        // these events, including the page's own, from running, so they cannot
                        // cancel copy, cut, selection or the context menu.
                        localStringBuilder.append("        event.stopImmediatePropagation();\n");
                        localStringBuilder.append("      };\n");
                        localStringBuilder.append("      ['copy', 'cut', 'selectstart', 'contextmenu'].forEach(function(type) {\n");
                        localStringBuilder.append("        window.addEventListener(type, allowSelection, true);\n");
                        localStringBuilder.append("        document.addEventListener(type, allowSelection, true);\n");
                        localStringBuilder.append("      });\n");
                        localStringBuilder.append("    }\n");
                        localStringBuilder.append("\n");
                        // The style element is found by a fixed id and reused, so repeated runs
                        // rewrite one element instead of adding another.
                        localStringBuilder.append("    var styleId = '__arc_music_allow_text_selection__';\n");
                        localStringBuilder.append("    var style = document.getElementById(styleId);\n");
                        localStringBuilder.append("    if (!style) {\n");
                        localStringBuilder.append("      style = document.createElement('style');\n");
                        localStringBuilder.append("      style.id = styleId;\n");
                        localStringBuilder.append("      document.documentElement.appendChild(style);\n");
                        localStringBuilder.append("    }\n");
                        // The rule forces text selection on html, body and every element inside
                        // body, and !important lets it override the page's own styles.
                        localStringBuilder.append("    style.textContent = [\n");
                        localStringBuilder.append("      'html, body, body * {',\n");
                        localStringBuilder.append("      '  -webkit-user-select: text !important;',\n");
                        localStringBuilder.append("      '  user-select: text !important;',\n");
                        localStringBuilder.append("      '}'\n");
                        localStringBuilder.append("    ].join('\\n');\n");
                        localStringBuilder.append("  } catch (error) {\n");
                        localStringBuilder.append("  }\n");
                        localStringBuilder.append("})();");
                        // No result callback is given, so the script's return value is ignored.
                        view.evaluateJavascript(localStringBuilder.toString(), null);
                    } catch (Throwable localThrowable) {
                    }
                }
                break;
            }
        }
    }

    /**
     * Each new load hides any earlier error and shows the progress bar before progress updates
     * arrive.
     */
    @Override
    public final void onPageStarted(WebView view, String str, Bitmap favicon) {
        switch (mode) {
            case 0: {
                OnlineCoverSearchFragment binding3 = (OnlineCoverSearchFragment) host;
                Object pair5 = OnlineCoverSearchFragment.Companion;
                binding3.getBinding().errorView.setVisibility(View.GONE);
                binding3.getBinding().progressBar.setVisibility(View.VISIBLE);
                break;
            }
            default: {
                LyricsSearchFragment binding8 = (LyricsSearchFragment) host;
                FragmentTag binding11 = LyricsSearchFragment.FACTORY;
                binding8.getBinding().errorView.setVisibility(View.GONE);
                binding8.getBinding().progressBar.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    /**
     * Only main-frame failures show the error view; failed subresources, and calls with a null
     * request, change nothing.
     */
    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request11, WebResourceError error12) {
        switch (mode) {
            case 0: {
                if (request11 != null && request11.isForMainFrame()) {
                    OnlineCoverSearchFragment binding4 = (OnlineCoverSearchFragment) host;
                    Object pair4 = OnlineCoverSearchFragment.Companion;
                    binding4.getBinding().errorView.setVisibility(View.VISIBLE);
                }
                break;
            }
            default: {
                if (request11 != null && request11.isForMainFrame()) {
                    LyricsSearchFragment binding9 = (LyricsSearchFragment) host;
                    FragmentTag binding12 = LyricsSearchFragment.FACTORY;
                    binding9.getBinding().errorView.setVisibility(View.VISIBLE);
                    break;
                }
                break;
            }
        }

    }
}
