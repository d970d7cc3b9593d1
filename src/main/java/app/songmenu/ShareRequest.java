/*
 * Pairs a share Intent with the title shown on the app chooser, comparing and hashing by both
 * fields.
 */
package app.songmenu;

import android.content.Intent;

public final class ShareRequest {
    public final Intent intent;
    public final String chooserTitle;

    public ShareRequest(Intent intent, String chooserTitle) {
        this.intent = intent;
        this.chooserTitle = chooserTitle;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof ShareRequest) {
            ShareRequest shareRequest = (ShareRequest) other;
            if (this.intent.equals(shareRequest.intent)) {
                return this.chooserTitle.equals(shareRequest.chooserTitle);
            }
        }
        return false;
    }

    public int hashCode() {
        // The Intent hash times 31 plus the title hash; for example, hashes 2 and 5 give 2*31+5 =
        // 67.
        return this.chooserTitle.hashCode() + (this.intent.hashCode() * 31);
    }

    public String toString() {
        return "ShareRequest(intent=" + this.intent + ", chooserTitle=" + this.chooserTitle + ")";
    }
}
