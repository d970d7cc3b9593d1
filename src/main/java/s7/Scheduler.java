package s7;

import android.content.res.ColorStateList;

import app.library2.PlaylistSelectionHolder;
import app.library2.SummaryEntry;

/**
 * The selection list's playlist row: its title, subtitle and the entry's icon, the same icon the
 * playlists tab gives the entry (app.playlist.Scheduler).
 */
public final class Scheduler {
    private Scheduler() {
    }

    public static void bindPlaylist(PlaylistSelectionHolder holder, String title, String subtitle, int iconRes, ColorStateList tint) {
        holder.title.setText(title);
        holder.subtitle.setText(subtitle);
        app.playlist.Scheduler.setIcon(holder.icon, iconRes, tint);
    }

    public static int getPlaylistIcon(SummaryEntry entry) {
        return app.playlist.Scheduler.getIcon(entry);
    }

    public static ColorStateList getPlaylistColor(SummaryEntry entry) {
        return app.playlist.Scheduler.getIconTint(entry);
    }
}
