package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * View binding made by its screen's binding factory from the ids it looks up; the fields carry the
 * names the screen reads (constructor parameters keep the ids).
 */
public final class LyricsSearchBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView errorText;
    public final ProgressBar pageProgress;
    public final MaterialToolbar toolbar;
    public final WebView webView;
    /** The same views under the names the lyrics search's web clients read. */
    public final ProgressBar progressBar;
    public final TextView errorView;

    public LyricsSearchBinding(
            LinearLayout root,
            TextView errorText,
            ProgressBar pageProgress,
            MaterialToolbar topToolbar,
            WebView webView) {
        this.root = root;
        this.errorText = errorText;
        this.pageProgress = pageProgress;
        this.toolbar = topToolbar;
        this.webView = webView;
        this.progressBar = pageProgress;
        this.errorView = errorText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
