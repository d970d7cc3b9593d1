package com.google.android.gms.internal.measurement;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.menu.Handler2;

import kotlin.math.MathKt;

/**
 * What a selection screen selects from: a home tab (HomePlaylists/Folders/Albums/ArtistsCollection)
 * or the songs of one collection (SongsCollectionSource); o() names its kind. The class also holds
 * two library helpers under the short name the code calls them by.
 */
public abstract class d5_2 {
    public d5_2(int unused) {
    }

    /** The kind of list this source selects from. */
    public abstract Handler2 o();

    /** NavHostFragment.findNavController: the navigation controller hosting the fragment. */
    public static NavController m(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }

    /** MathKt.roundToInt: the value rounded half up to an int. */
    public static int q(float value) {
        return MathKt.roundToInt(value);
    }
}
