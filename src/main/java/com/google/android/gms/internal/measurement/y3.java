package com.google.android.gms.internal.measurement;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import app.sync.MusicMediaObserver;

/**
 * The app's MediaStore audio observer, which the minifier filed under this name: each change is
 * handed to its MusicMediaObserver on the observer's handler thread, with the change flags (insert,
 * update, delete) where the platform gives them.
 */
public final class y3 extends ContentObserver {
    public final MusicMediaObserver owner;

    public y3(MusicMediaObserver owner, Handler handler) {
        super(handler);
        this.owner = owner;
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        MusicMediaObserver.notifyChange(owner, selfChange, uri, 0);
    }

    @Override
    public void onChange(boolean selfChange, Uri uri, int flags) {
        MusicMediaObserver.notifyChange(owner, selfChange, uri, flags);
    }
}
