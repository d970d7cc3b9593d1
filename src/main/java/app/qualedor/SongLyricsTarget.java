/*
 * Identifies the song whose lyrics are loaded or saved: playback id, optional song id, optional
 * file path, title and artist. The constructor's getClass calls make playbackId, title and artist
 * mandatory, while songId and path may be null. All five fields take part in equality, and hashing
 * folds them in field order with multiplier 31.
 */
package app.qualedor;

import hashing.HashBuilder;
import lang.NullSafeEquals;
import strings.HashUtil;

public final class SongLyricsTarget {
    public final String artist;
    public final Long songId;
    public final String path;
    public final String playbackId;
    public final String title;

    public SongLyricsTarget(String playbackId, Long songId, String path, String title, String artist) {
        playbackId.getClass();
        title.getClass();
        artist.getClass();
        this.playbackId = playbackId;
        this.songId = songId;
        this.path = path;
        this.title = title;
        this.artist = artist;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SongLyricsTarget)) {
            return false;
        }
        SongLyricsTarget songLyricsTarget = (SongLyricsTarget) obj;
        return NullSafeEquals.equal(this.playbackId, songLyricsTarget.playbackId) && NullSafeEquals.equal(this.songId, songLyricsTarget.songId) && NullSafeEquals.equal(this.path, songLyricsTarget.path) && NullSafeEquals.equal(this.title, songLyricsTarget.title) && NullSafeEquals.equal(this.artist, songLyricsTarget.artist);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.playbackId.hashCode() * 31;
        Long id = this.songId;
        // A null songId contributes 0, so with a null id the running value is just playbackId hash
        // times 31 times 31 before path is added.
        int combined = (hashCode + (id == null ? 0 : id.hashCode())) * 31;
        String str = this.path;
        // title is folded in through HashBuilder.combineString, and the artist hash is added last
        // without a further multiply.
        return HashBuilder.combineString((combined + (str != null ? str.hashCode() : 0)) * 31, 31, this.title) + this.artist.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("SongLyricsTarget(playbackId=");
        builder.append(this.playbackId);
        builder.append(", songId=");
        builder.append(this.songId);
        builder.append(", path=");
        HashBuilder.appendFields(builder, this.path, ", title=", this.title, ", artist=");
        return HashUtil.appendLast(builder, this.artist, ")");
    }
}
