/*
 * Holds the play-queue sheet's views. inflate builds the layout and hands its root to bind, which
 * looks up the two icons, the title and the song list by id and wraps them, with the root, in one
 * object whose fields never change. bind checks the children in a fixed order and stops at the
 * first one it cannot find, so the error names that id. Callers then reach the views through the
 * public fields and getRoot.
 */
package com.pelnotra.arcmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnotra.arcmusic.R;

/**
 * View binding of layout/bottom_sheet_music_play_queue: the repeat and shuffle icons around the
 * title and the list of queued songs.
 */
public final class BottomSheetMusicPlayQueueBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the view it is given to LinearLayout, so a layout with a
     * different root type fails with ClassCastException.
     */
    private final LinearLayout rootView;
    public final AppCompatImageView leftIcon;
    public final TextView titleText;
    public final AppCompatImageView rightIcon;
    public final RecyclerView recyclerView;

    private BottomSheetMusicPlayQueueBinding(LinearLayout rootView, AppCompatImageView leftIcon, TextView titleText,
                                            AppCompatImageView rightIcon, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.leftIcon = leftIcon;
        this.titleText = titleText;
        this.rightIcon = rightIcon;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static BottomSheetMusicPlayQueueBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets parent supply the layout params without attaching the
        // view. addView then attaches it only when asked, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.bottom_sheet_music_play_queue, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BottomSheetMusicPlayQueueBinding bind(View rootView) {
        // id is reassigned before each lookup so that, when a lookup returns null, the exception
        // below reports the id that failed. For example, if leftIcon is found but R.id.titleText
        // is not, the message names titleText.
        int id = R.id.leftIcon;
        AppCompatImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
        if (leftIcon != null) {
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = R.id.rightIcon;
                AppCompatImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
                if (rightIcon != null) {
                    id = R.id.recyclerView;
                    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                    if (recyclerView != null) {
                        return new BottomSheetMusicPlayQueueBinding((LinearLayout) rootView, leftIcon, titleText, rightIcon, recyclerView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
