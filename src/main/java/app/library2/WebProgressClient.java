/*
 * WebChromeClient that mirrors page load progress into the progress bar of an
 * OnlineCoverSearchFragment in mode 0, or of a LyricsSearchFragment in any other mode.
 */
package app.library2;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import fragments.FragmentTag;
import app.lyrics.LyricsSearchFragment;
import app.media.BaseDialogFragment;

public final class WebProgressClient extends WebChromeClient {
    public final int mode;
    public final BaseDialogFragment host;

    /**
     * The host must be the fragment type the mode selects, because onProgressChanged casts it.
     */
    public WebProgressClient(BaseDialogFragment context, int mode) {
        super();
        this.mode = mode;
        this.host = context;
    }

    @Override
    public final void onProgressChanged(WebView webview, int newProgress) {
        // 8 is View.GONE.
        int visibility1 = 8;
        BaseDialogFragment context2 = this.host;
        switch (mode) {
            case 0: {
                OnlineCoverSearchFragment fragment = (OnlineCoverSearchFragment) context2;
                Object webPageArgs = OnlineCoverSearchFragment.Companion;
                fragment.getBinding().progressBar.setProgress(newProgress);
                // Example: progress 45 sets the bar to 45 and shows it, since 0 is View.VISIBLE,
                // while progress 0 or 100 hides it.
                fragment.getBinding().progressBar.setVisibility((1 <= newProgress && newProgress < 100) ? 0 : visibility1);
                break;
            }
            default: {
                LyricsSearchFragment fragment = (LyricsSearchFragment) context2;
                FragmentTag fragmentTag = LyricsSearchFragment.FACTORY;
                fragment.getBinding().progressBar.setProgress(newProgress);
                fragment.getBinding().progressBar.setVisibility((1 <= newProgress && newProgress < 100) ? 0 : visibility1);
                break;
            }
        }
    }

}
