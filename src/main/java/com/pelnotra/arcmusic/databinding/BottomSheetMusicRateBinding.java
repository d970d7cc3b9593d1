/*
 * Binds the rating sheet by looking up thirteen children of the given root in one pass over an id
 * table. It wraps them, with the root cast to NestedScrollView, in a holder whose fields never
 * change. The position of each id in the table fixes which field and cast it gets, so the table
 * and the constructor call must change together. There is no inflate here: callers inflate the
 * layout themselves and pass its root to bind.
 */
package com.pelnotra.arcmusic.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.pelnotra.arcmusic.R;

/**
 * View binding of bottom_sheet_music_rate, written by hand. The fields carry the names the rate
 * sheet reads: artist is the rating picture, album its title, bitrate the message under it, cover
 * the tag area that grows and shrinks, frame the tag chips' layout inside it.
 */
public final class BottomSheetMusicRateBinding implements ViewBinding {
    public final NestedScrollView root;
    public final LinearLayout contentContainer;
    public final AppCompatImageView artist;
    public final TextView album;
    public final TextView bitrate;
    /**
     * The five star views are separate fields, star1 to star5, matching ids star1 to star5 at
     * table positions 4 to 8.
     */
    public final AppCompatTextView star1;
    public final AppCompatTextView star2;
    public final AppCompatTextView star3;
    public final AppCompatTextView star4;
    public final AppCompatTextView star5;
    public final FrameLayout cover;
    public final ConstraintLayout frame;
    public final Flow flow;
    public final MaterialButton playButton;

    private BottomSheetMusicRateBinding(NestedScrollView root, LinearLayout contentContainer,
            AppCompatImageView artist, TextView album, TextView bitrate, AppCompatTextView star1,
            AppCompatTextView star2, AppCompatTextView star3, AppCompatTextView star4,
            AppCompatTextView star5, FrameLayout cover, ConstraintLayout frame, Flow flow,
            MaterialButton playButton) {
        this.root = root;
        this.contentContainer = contentContainer;
        this.artist = artist;
        this.album = album;
        this.bitrate = bitrate;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;
        this.cover = cover;
        this.frame = frame;
        this.flow = flow;
        this.playButton = playButton;
    }

    @Override
    public NestedScrollView getRoot() {
        return root;
    }

    public static BottomSheetMusicRateBinding bind(View view) {
        // Order matters because views[i] is later cast by position. For example, index 9,
        // tagAreaContainer, becomes cover as a FrameLayout, and index 12, actionButton, becomes
        // playButton. Inserting an id shifts every later cast.
        int[] ids = {R.id.rateSheetContent, R.id.rateImage, R.id.rateTitle, R.id.rateMessage,
                R.id.star1, R.id.star2, R.id.star3, R.id.star4, R.id.star5, R.id.tagAreaContainer,
                R.id.tagContent, R.id.tagFlow, R.id.actionButton};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // findViewById searches the whole subtree and also matches the root itself. The loop
            // throws at the first id that has no view, naming it through getResourceName.
            views[i] = view.findViewById(ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // A view found with an unexpected type fails here with ClassCastException rather than with
        // the NullPointerException above.
        return new BottomSheetMusicRateBinding((NestedScrollView) view, (LinearLayout) views[0],
                (AppCompatImageView) views[1], (TextView) views[2], (TextView) views[3],
                (AppCompatTextView) views[4], (AppCompatTextView) views[5],
                (AppCompatTextView) views[6], (AppCompatTextView) views[7],
                (AppCompatTextView) views[8], (FrameLayout) views[9], (ConstraintLayout) views[10],
                (Flow) views[11], (MaterialButton) views[12]);
    }
}
