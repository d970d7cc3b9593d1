/*
 * Holds the song action sheet's views. inflate creates the layout and passes it to bind, which
 * fetches the action container, the cover image, the title and the subtitle by id and stores them
 * with the root. Two LinearLayouts are kept: rootView is the inflated root returned by getRoot,
 * and root is a child found by R.id.actionContainer. Code that adds action rows must use root, not
 * getRoot.
 */
package com.pelnotra.arcmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnotra.arcmusic.R;

/**
 * Views of bottom_sheet_song_action_menu.xml, written by hand as view binding would generate them. root is the container the action rows go into.
 */
public final class BottomSheetSongActionMenuBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the view it is given to LinearLayout, so a different root
     * type fails with ClassCastException.
     */
    private final android.widget.LinearLayout rootView;
    public final android.widget.LinearLayout root;
    /**
     * Looked up under R.id.cover, not under an id named icon.
     */
    public final androidx.appcompat.widget.AppCompatImageView icon;
    public final android.widget.TextView title;
    public final android.widget.TextView subtitle;

    private BottomSheetSongActionMenuBinding(android.widget.LinearLayout rootView, android.widget.LinearLayout root, androidx.appcompat.widget.AppCompatImageView icon, android.widget.TextView title, android.widget.TextView subtitle) {
        this.rootView = rootView;
        this.root = root;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    public static BottomSheetSongActionMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. When attachToParent is true it must be
        // non-null, since addView is then called on it.
        View root = inflater.inflate(R.layout.bottom_sheet_song_action_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first required view the layout lacks. */
    public static BottomSheetSongActionMenuBinding bind(View rootView) {
        // Checks run in the order container, cover, title, subtitle. The first null stops bind, so
        // a layout lacking both cover and title reports only cover.
        android.widget.LinearLayout root = ViewBindings.findChildViewById(rootView, R.id.actionContainer);
        if (root == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.actionContainer)));
        }
        androidx.appcompat.widget.AppCompatImageView icon = ViewBindings.findChildViewById(rootView, R.id.cover);
        if (icon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.cover)));
        }
        android.widget.TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.title)));
        }
        android.widget.TextView subtitle = ViewBindings.findChildViewById(rootView, R.id.subtitle);
        if (subtitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.subtitle)));
        }
        return new BottomSheetSongActionMenuBinding((android.widget.LinearLayout) rootView, root, icon, title, subtitle);
    }
}
