// Stand-in for Firebase Crashlytics' report JSON encoding (com.google.firebase:firebase-crashlytics,
// which no registry here serves). The report types carry no fields here, so an object is written as
// its string form.
package com.google.firebase.crashlytics.internal.model.serialization;

import com.google.firebase.encoders.DataEncoder;

import java.io.IOException;
import java.io.Writer;

public final class CrashlyticsReportJsonTransform {
    public static final DataEncoder CRASHLYTICS_REPORT_JSON_ENCODER = new DataEncoder() {
        @Override
        public void encode(Object object, Writer writer) throws IOException {
            writer.write(encode(object));
        }

        @Override
        public String encode(Object object) {
            return String.valueOf(object);
        }
    };
}
