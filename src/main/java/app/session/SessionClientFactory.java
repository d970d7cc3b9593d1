/*
 * Abstract `Scheduler` subclass whose implementations build an `f_2` from a context, looper,
 * settings, options and two listeners.
 */
package app.session;

import android.content.Context;
import android.os.Looper;
import android.support.v4.media.session.t_2;

import app.scheduling.Scheduler;

import d5.c_2;

import f5.f_2;

public abstract class SessionClientFactory extends Scheduler {
    public abstract f_2 createClient(Context context, Looper looper, t_2 settings, Object options, d5.b_2 connectionListener, c_2 failureListener);
}
