package app.lyrics;

import android.content.ClipboardManager;

public final class SongArgument implements pb.a_2 {
    public final int kind;
    public final LyricsSearchFragment fragment;

    public SongArgument(LyricsSearchFragment lyricsSearchFragment, int kind) {
        this.kind = kind;
        fragment = lyricsSearchFragment;
    }

    @Override
    public final Object c() {
        int kind = this.kind;
        String str = "";
        f5.h_2 factory;
        LyricsSearchFragment lyricsSearchFragment = this.fragment;
        switch (kind) {
            case 0:
                factory = LyricsSearchFragment.FACTORY;
                return lyricsSearchFragment.T().getLong("songId");
            case 1:
                factory = LyricsSearchFragment.FACTORY;
                String title = lyricsSearchFragment.T().getString("songTitle");
                return title != null ? title : str;
            case 2:
                factory = LyricsSearchFragment.FACTORY;
                String artist = lyricsSearchFragment.T().getString("artist");
                return artist != null ? artist : str;
            default:
                factory = LyricsSearchFragment.FACTORY;
                Object systemService = lyricsSearchFragment.U().getSystemService("clipboard");
                systemService.getClass();
                return (ClipboardManager) systemService;
        }

    }


}
