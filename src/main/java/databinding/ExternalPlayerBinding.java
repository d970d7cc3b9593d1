/*
 * Keeps the views of one inflated player layout in public final fields, so the activity can reach
 * each view directly instead of looking it up. The constructor only stores what it is given and
 * checks nothing. Whoever builds it must pass views from that one layout, with root as the frame
 * holding the rest.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/** The views of activity_external_audio_player that ExternalAudioPlayerActivity uses. */
public final class ExternalPlayerBinding {
    public final FrameLayout root;
    public final ImageButton closeButton;
    public final ImageButton playPauseButton;
    public final ImageView artwork;
    public final SeekBar seekBar;
    public final LinearLayout timeRow;
    public final TextView duration;
    public final TextView position;
    public final TextView stateText;
    public final TextView subtitle;
    public final TextView title;

    /**
     * Arguments are positional and several share a type (two ImageButtons, five TextViews), so
     * swapping two of them still compiles but binds the wrong view.
     */
    public ExternalPlayerBinding(FrameLayout root, ImageButton closeButton, ImageButton playPauseButton, ImageView artwork,
            SeekBar seekBar, LinearLayout timeRow, TextView duration, TextView position, TextView stateText,
            TextView subtitle, TextView title) {
        this.root = root;
        this.closeButton = closeButton;
        this.playPauseButton = playPauseButton;
        this.artwork = artwork;
        this.seekBar = seekBar;
        this.timeRow = timeRow;
        this.duration = duration;
        this.position = position;
        this.stateText = stateText;
        this.subtitle = subtitle;
        this.title = title;
    }
}
