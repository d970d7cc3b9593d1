package com.bumptech.glide;

import android.content.Context;
import android.net.Uri;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;
import androidx.room.EntityInsertAdapter;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;

import kotlin.text.StringsKt;

/**
 * R8-merged holder: Room's insert adapter base (EntityInsertAdapter extends it) together with
 * unrelated statics the minified code calls under this name.
 */
public abstract class f_2<T> extends EntityInsertAdapter<T> {

    /** A picker request for images only. */
    public static PickVisualMediaRequest a() {
        return new PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                .build();
    }

    /** A content Uri for a file of the app, through the app's file provider. */
    public static Uri o(Context context, File file) {
        return FileProvider.getUriForFile(context, "com.pelnotra.arcmusic.provider", file);
    }

    /** A task already completed with the value (play-services Tasks.forResult). */
    public static Task m(Object value) {
        return Tasks.forResult(value);
    }

    /** An artist name as stored: trimmed, and "<unknown>" when nothing is left. */
    public static String h(String artist) {
        String trimmed = artist == null ? "" : StringsKt.trim(artist).toString();
        return trimmed.isEmpty() ? "<unknown>" : trimmed;
    }
}
