/*
 * Holds the album, album artist and year text of an album-tag form as an immutable value. It adds
 * value equality, hashing, a printable form and a copy helper that replaces chosen fields.
 */
package app.library2;

import d2.HashUtil;
import k1.HashBuilder;

public final class AlbumTagsForm {
	public final String album;

	public final String albumArtist;

	public final String year;

	public AlbumTagsForm(
		String album,
		String albumArtist,
		String year
	) {
		super();
		this.album = album;
		this.albumArtist = albumArtist;
		this.year = year;
	}

	/**
	 * Each set mask bit keeps the form's own value instead of the passed argument: bit 1 is album,
	 * bit 2 is albumArtist and bit 4 is year. For example, mask 5 keeps album and year and takes
	 * the new albumArtist.
	 */
	public static AlbumTagsForm copy$default(
		AlbumTagsForm form,
		String album,
		String albumArtist,
		String year,
		int mask
	) {
		if ((mask & 1) != 0) {
			album = form.album;
		}
		if ((mask & 2) != 0) {
			albumArtist = form.albumArtist;
		}
		if ((mask & 4) != 0) {
			year = form.year;
		}
		return new AlbumTagsForm(album, albumArtist, year);
	}

	public final boolean equals(Object other) {
		if (this != other) {
			if (other instanceof AlbumTagsForm) {
				AlbumTagsForm form = (AlbumTagsForm) other;
				// All three fields are dereferenced here and in hashCode, so these methods need
				// non-null fields.
				if (this.album.equals(form.album) && this.albumArtist.equals(form.albumArtist) && this.year.equals(form.year)) {
					return true;
				}
			}
			return false;
		} else {
			return true;
		}
	}

	public final int hashCode() {
		return this.year.hashCode() + HashBuilder.hash(this.album.hashCode() * 31, 31, this.albumArtist);
	}

	public final String toString() {
		// The printed label is EditAlbumTagsForm, not the class name.
		return HashUtil.append(HashBuilder.builder("EditAlbumTagsForm(album=", this.album, ", albumArtist=", this.albumArtist, ", year="), this.year, ")");
	}
}
