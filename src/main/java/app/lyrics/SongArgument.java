/*
 * Lazily supplies one input of LyricsSearchFragment, chosen by kind: 0 gives the song id as a
 * Long, 1 the song title, 2 the artist, and any other kind the clipboard manager.
 */
package app.lyrics;

import android.content.ClipboardManager;

import fragments.FragmentTag;

public final class SongArgument implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final LyricsSearchFragment fragment;

    public SongArgument(LyricsSearchFragment lyricsSearchFragment, int kind) {
        this.kind = kind;
        fragment = lyricsSearchFragment;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        String str = "";
        FragmentTag factory;
        LyricsSearchFragment lyricsSearchFragment = this.fragment;
        switch (kind) {
            case 0:
                factory = LyricsSearchFragment.FACTORY;
                // getLong returns 0 when songId is absent from the arguments.
                return lyricsSearchFragment.requireArguments().getLong("songId");
            case 1:
                factory = LyricsSearchFragment.FACTORY;
                String title = lyricsSearchFragment.requireArguments().getString("songTitle");
                // A missing title becomes the empty string, and kind 2 does the same for a missing
                // artist.
                return title != null ? title : str;
            case 2:
                factory = LyricsSearchFragment.FACTORY;
                String artist = lyricsSearchFragment.requireArguments().getString("artist");
                return artist != null ? artist : str;
            default:
                factory = LyricsSearchFragment.FACTORY;
                // getClass throws a NullPointerException when the clipboard service is
                // unavailable.
                Object systemService = lyricsSearchFragment.requireContext().getSystemService("clipboard");
                systemService.getClass();
                return (ClipboardManager) systemService;
        }

    }


}
