// Stand-in for the builder of the raw event message of Play services measurement
// (play-services-measurement), which no registry here serves; named as the minified build names it.
// q is the event being built; b() copies it before a change, so a built event stays as it was.
package com.google.android.gms.internal.measurement;

public final class z2_2 {
    public a3_2 q;
    private boolean built;

    z2_2(a3_2 event) {
        q = event;
    }

    /** Makes q the builder's own copy if the last one was handed out by d(). */
    public void b() {
        if (built) {
            q = q.copy();
            built = false;
        }
    }

    /** The event built so far. */
    public a3_2 d() {
        built = true;
        return q;
    }
}
