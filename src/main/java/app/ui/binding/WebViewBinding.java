/*
 * Holds a WebView with a progress bar, a title text and a toolbar, taking the screen root from the
 * toolbar's parent.
 */
package app.ui.binding;

import android.view.View;

import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;

public final class WebViewBinding implements ViewBinding {
  public final ProgressBar progress;

  public final TextView title;

  public final MaterialToolbar toolbar;

  public final WebView webView;

  /**
   * title comes first here, before progress, toolbar and webView; each has a distinct type, so a
   * misordered call does not compile.
   */
  public WebViewBinding(TextView title, ProgressBar progress, MaterialToolbar toolbar,
      WebView webView) {
    this.progress = progress;
    this.title = title;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  /** The layout root is not kept; it is the parent of toolbar. */
  @Override
  public View getRoot() {
    // Returns null while the toolbar is detached from any parent.
    return (View) toolbar.getParent();
  }
}
