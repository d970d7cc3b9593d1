package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * View binding made by its screen's binding factory; each field is the view with the id of its
 * name.
 */
public final class LyricsSearchBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView errorText;
    public final ProgressBar pageProgress;
    public final MaterialToolbar topToolbar;
    public final WebView webView;

    public LyricsSearchBinding(
            LinearLayout root,
            TextView errorText,
            ProgressBar pageProgress,
            MaterialToolbar topToolbar,
            WebView webView) {
        this.root = root;
        this.errorText = errorText;
        this.pageProgress = pageProgress;
        this.topToolbar = topToolbar;
        this.webView = webView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
