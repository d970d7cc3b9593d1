/*
 * Holds the online cover search screen's views under a LinearLayout root: a toolbar, a WebView, a
 * progress bar and an error text. inflate creates the layout unattached and passes it to bind,
 * which resolves the four children in order and builds the holder. A binding is therefore either
 * returned with every view or not returned at all. Showing or hiding the progress bar and error
 * view as the page loads is not done here.
 */
package com.pelnotra.arcmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnotra.arcmusic.R;

/**
 * Views of fragment_online_cover_search.xml, written by hand as view binding would generate them. 
 */
public final class FragmentOnlineCoverSearchBinding implements ViewBinding {
    /**
     * Returned by getRoot. The cast in bind requires the root of fragment_online_cover_search to
     * be a LinearLayout.
     */
    private final android.widget.LinearLayout rootView;
    public final com.google.android.material.appbar.MaterialToolbar toolbar;
    public final android.webkit.WebView webView;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.TextView errorView;

    private FragmentOnlineCoverSearchBinding(android.widget.LinearLayout rootView, com.google.android.material.appbar.MaterialToolbar toolbar, android.webkit.WebView webView, android.widget.ProgressBar progressBar, android.widget.TextView errorView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.webView = webView;
        this.progressBar = progressBar;
        this.errorView = errorView;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentOnlineCoverSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent lends its layout params without receiving the view. It must be non-null when
        // attachToParent is true, because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_online_cover_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first required view the layout lacks. */
    public static FragmentOnlineCoverSearchBinding bind(View rootView) {
        // Checked in the order toolbar, webView, progressBar, errorView. If the layout lacked both
        // webView and errorView, the message would name only webView.
        com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.toolbar)));
        }
        android.webkit.WebView webView = ViewBindings.findChildViewById(rootView, R.id.webView);
        if (webView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.webView)));
        }
        android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.progressBar)));
        }
        android.widget.TextView errorView = ViewBindings.findChildViewById(rootView, R.id.errorView);
        if (errorView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.errorView)));
        }
        return new FragmentOnlineCoverSearchBinding((android.widget.LinearLayout) rootView, toolbar, webView, progressBar, errorView);
    }
}
