/*
 * Holds the lyrics editor's root, scroll container, text input, save button and toolbar as final
 * fields, set once through the public constructor. It has no inflate or bind.
 */
package com.pelnotra.arcmusic.databinding;

import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/** The views of layout fragment_edit_lyrics, the lyrics editor. */
public final class FragmentEditLyricsBinding {
    public final LinearLayout rootView;
    public final NestedScrollView editorScroll;
    public final EditText lyricsInput;
    public final MaterialButton saveButton;
    public final MaterialToolbar topToolbar;

    public FragmentEditLyricsBinding(LinearLayout rootView, NestedScrollView editorScroll, EditText lyricsInput,
            MaterialButton saveButton, MaterialToolbar topToolbar) {
        this.rootView = rootView;
        this.editorScroll = editorScroll;
        this.lyricsInput = lyricsInput;
        this.saveButton = saveButton;
        this.topToolbar = topToolbar;
    }

    /**
     * Returns the same LinearLayout as the public rootView field.
     */
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
