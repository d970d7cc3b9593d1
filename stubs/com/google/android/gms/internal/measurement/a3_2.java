// Stand-in for the raw event message of Play services measurement (play-services-measurement),
// which no registry here serves; named as the minified build names it. Only what the app's copy of
// the runtime calls: a name and a timestamp, built through z2_2.
package com.google.android.gms.internal.measurement;

public final class a3_2 {
    public String name = "";
    public long timestampMillis;

    /** A builder over a new, empty event. */
    public static z2_2 y() {
        return new z2_2(new a3_2());
    }

    /** Sets the event name. */
    public void E(String value) {
        name = value;
    }

    /** Sets the event time, in milliseconds. */
    public void F(long value) {
        timestampMillis = value;
    }

    a3_2 copy() {
        a3_2 event = new a3_2();
        event.name = name;
        event.timestampMillis = timestampMillis;
        return event;
    }
}
