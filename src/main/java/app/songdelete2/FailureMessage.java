/*
 * Builds a log message about a uri only when invoked. Kinds 0 and 1 both give the scoped-storage
 * delete text, and any other kind gives the SAF tree save text.
 */
package app.songdelete2;

import android.net.Uri;

import kotlin.jvm.functions.Function0;

public final class FailureMessage implements Function0 {
    public final int kind;
    public final Uri uri;

    public FailureMessage(Uri uri, int i) {
        this.kind = i;
        this.uri = uri;
    }

    @Override
    public final Object invoke() {
        // Because the string is concatenated only here, no message text is built unless the caller
        // actually invokes this function.
        switch (this.kind) {
            case 0:
                return "Scoped storage delete failed. uri=" + this.uri;
            case 1:
                return "Scoped storage delete failed. uri=" + this.uri;
            default:
                return "Save SAF tree uri failed. uri=" + this.uri;
        }
    }
}
