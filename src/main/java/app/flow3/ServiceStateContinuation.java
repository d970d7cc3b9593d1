/*
 * Holds the locals and resume point of a suspended call. queue, song and label survive across the
 * suspension. s stores the resumed value, sets the top bit of label and calls syncCurrentSong
 * again with this object.
 */
package app.flow3;

import app.media.MediaMetadata;

import com.pelnotra.arcmusic.playback.MusicPlayService;

import kotlin.coroutines.Continuation;

// Suspension state of MusicPlayService.syncCurrentSong.
public final class ServiceStateContinuation extends hb.c_2 {
    public Request queue;
    public MediaMetadata song;
    public Object result;
    public int label;
    public final MusicPlayService service;

    public ServiceStateContinuation(MusicPlayService service, Continuation $completion) {
        super($completion);
        this.service = service;
    }

    @Override
    public final Object s(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return MusicPlayService.syncCurrentSong(this.service, null, this);
    }
}
