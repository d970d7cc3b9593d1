/*
 * Immutable snapshot of the lyrics editor screen: song title, draft text, loading, saving and
 * changed flags, and an optional message resource. Equality and hashing cover all six fields, so
 * two states with the same contents are interchangeable. copy$default builds the next state from
 * an existing one plus a bit mask saying which fields to keep.
 */
package app.lyrics;

import app.support.HashBuilder;

import kotlin.jvm.internal.Intrinsics;

public final class EditLyricsUiState {
    public final boolean hasChanges;
    public final boolean isLoading;
    public final boolean isSaving;
    public final String songTitle;
    public final String text;
    /**
     * Nullable string resource id; null means no message is shown.
     */
    public final Integer unavailableMessageRes;

    public EditLyricsUiState(String str, String str2, boolean z, boolean z2, boolean z3, Integer num) {
        this.songTitle = str;
        this.text = str2;
        this.isLoading = z;
        this.isSaving = z2;
        this.hasChanges = z3;
        this.unavailableMessageRes = num;
    }

    // Each set bit of the mask keeps that field from the given state; isLoading is otherwise reset.
    public static EditLyricsUiState copy$default(EditLyricsUiState editLyricsUiState, String str, String str2, boolean z2, boolean z3, Integer num, int i4) {
        String str3;
        String str4;
        boolean z4;
        boolean z5;
        boolean z6;
        Integer num2;
        // Bit values are 1 songTitle, 2 text, 4 isLoading, 8 isSaving, 16 hasChanges and 32
        // unavailableMessageRes; for example, mask 63 returns a copy equal to the input.
        if ((i4 & 1) != 0) {
            str3 = editLyricsUiState.songTitle;
        } else {
            str3 = str;
        }
        if ((i4 & 2) != 0) {
            str4 = editLyricsUiState.text;
        } else {
            str4 = str2;
        }
        if ((i4 & 4) != 0) {
            z4 = editLyricsUiState.isLoading;
        } else {
            z4 = false;
        }
        if ((i4 & 8) != 0) {
            z5 = editLyricsUiState.isSaving;
        } else {
            z5 = z2;
        }
        if ((i4 & 16) != 0) {
            z6 = editLyricsUiState.hasChanges;
        } else {
            z6 = z3;
        }
        if ((i4 & 32) != 0) {
            num2 = editLyricsUiState.unavailableMessageRes;
        } else {
            num2 = num;
        }
        return new EditLyricsUiState(str3, str4, z4, z5, z6, num2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof EditLyricsUiState) {
            EditLyricsUiState editLyricsUiState = (EditLyricsUiState) obj;
            // songTitle and text are dereferenced here and in hashCode, so both must be non-null;
            // only the message id may be null.
            if (this.songTitle.equals(editLyricsUiState.songTitle) && this.text.equals(editLyricsUiState.text) && this.isLoading == editLyricsUiState.isLoading && this.isSaving == editLyricsUiState.isSaving && this.hasChanges == editLyricsUiState.hasChanges && Intrinsics.areEqual(this.unavailableMessageRes, editLyricsUiState.unavailableMessageRes)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31, and a null message id adds 0.
        int hashCode = HashBuilder.addBooleanHash(HashBuilder.addBooleanHash(HashBuilder.addBooleanHash(HashBuilder.addHash(this.songTitle.hashCode() * 31, 31, this.text), 31, this.isLoading), 31, this.isSaving), 31, this.hasChanges);
        Integer num = this.unavailableMessageRes;
        return hashCode + (num == null ? 0 : num.hashCode());
    }

    @Override
    public final String toString() {
        String str = this.songTitle;
        String str2 = this.text;
        boolean z = this.isLoading;
        boolean z2 = this.isSaving;
        boolean z3 = this.hasChanges;
        Integer num = this.unavailableMessageRes;
        // Produces text such as EditLyricsUiState(songTitle=..., text=..., isLoading=false, ...),
        // with a null message id shown as null.
        StringBuilder builder = HashBuilder.startBuilder("EditLyricsUiState(songTitle=", str, ", text=", str2, ", isLoading=");
        builder.append(z);
        builder.append(", isSaving=");
        builder.append(z2);
        builder.append(", hasChanges=");
        builder.append(z3);
        builder.append(", unavailableMessageRes=");
        builder.append(num);
        builder.append(")");
        return builder.toString();
    }
}
