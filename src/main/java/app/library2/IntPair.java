package app.library2;

/**
 * Where a song menu was opened from, which decides some of its rows: inside an album there is no
 * "Go to album", inside an artist no "Go to artist", inside a user playlist the last row removes
 * the song from that playlist (PlaylistDetail). DefaultSongMenu is any other place.
 */
public interface IntPair {
}
