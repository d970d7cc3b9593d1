/*
 * Value object pairing a playlist id with its PlaylistType. Equality needs both to match, and the
 * hash combines them with the 31 multiplier.
 */
package app.library2;

import app.db.model.PlaylistType;

public final class PlaylistDetail implements IntPair {


    public final long playlistId;

    public final PlaylistType playlistType;


    public PlaylistDetail(long id, PlaylistType playlistType) {

        this.playlistId = id;
        this.playlistType = playlistType;
    }

    @Override
    public final String toString() {

        StringBuilder stringBuilder = new StringBuilder("PlaylistDetail(playlistId=");


        long id = this.playlistId;

        stringBuilder.append(id);

        String message = ", playlistType=";
        stringBuilder.append(message);
        stringBuilder.append(this.playlistType);

        message = ")";
        stringBuilder.append(message);

        String result = stringBuilder.toString();


        return result;
    }

    @Override
    public final boolean equals(Object other) {

        if (this != other) {
            boolean isDetail = other instanceof PlaylistDetail;
            if (isDetail) {
                PlaylistDetail existingItem = (PlaylistDetail) other;

                if (this.playlistId == existingItem.playlistId && this.playlistType.equals(existingItem.playlistType)) {

                    return true;

                }

                return false;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {

        // Example: id 5 gives Long.hashCode 5, then 5 times 31 is 155, and the type's hash is
        // added to that.
        int result = Long.hashCode(this.playlistId);

        result *= 31;
        result += this.playlistType.hashCode();

        return result;
    }
}
