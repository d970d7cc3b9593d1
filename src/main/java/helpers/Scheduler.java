package helpers;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pelnotra.arcmusic.R;

import java.io.File;

import app.db.model.PlaylistSummary;
import app.library2.PlaylistItemHolder;

/** Binds a playlist row of the manual sort list. */
public final class Scheduler {
    private Scheduler() {
    }

    /**
     * The title as given, the song count below it, and the playlist's own cover, or the music
     * placeholder when it has none.
     */
    public static void bindPlaylist(PlaylistItemHolder holder, PlaylistSummary playlist, CharSequence title) {
        Context context = holder.root.getContext();
        holder.title.setText(title);
        holder.subtitle.setText(context.getResources().getQuantityString(R.plurals.song_quantity, playlist.songCount, playlist.songCount));
        ImageView icon = holder.icon;
        String cover = playlist.customCoverPath;
        if (cover == null || cover.trim().isEmpty()) {
            Glide.with(icon).clear(icon);
            icon.setImageResource(R.drawable.dr_music_normal);
        } else {
            Glide.with(icon).load(new File(cover)).placeholder(R.drawable.dr_music_normal).into(icon);
        }
    }
}
