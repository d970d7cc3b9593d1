/*
 * Reads one argument of the cover crop fragment by mode. Mode 0 gives arg_song_id as a long, which
 * is 0 when absent; any other mode gives arg_result_request_key, which can be null.
 */
package app.library2;

import functions.Supplier;

public final class SongArgumentReader implements Supplier {
    public final int mode;
    public final SongCoverCropFragment owner;

    public SongArgumentReader(SongCoverCropFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                return owner.requireArguments().getLong("arg_song_id");
            }
            default: {
                return owner.requireArguments().getString("arg_result_request_key");
            }
        }
    }
}
