package com.pelnotra.arcmusic.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Sharing a music file hands other apps a content URI of the app's own provider. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ArcMusicFileProviderTest {

    @Test
    public void musicFileOnExternalStorageGetsUriOfTheAppsAuthority() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The provider as the manifest declares it, with its file paths meta-data.
        ProviderInfo info = context.getPackageManager().resolveContentProvider("com.pelnotra.arcmusic.provider", PackageManager.GET_META_DATA);
        Robolectric.buildContentProvider(ArcMusicFileProvider.class).create(info);
        File dir = new File(Environment.getExternalStorageDirectory(), "Music");
        assertTrue(dir.isDirectory() || dir.mkdirs());
        File song = new File(dir, "song.mp3");
        try (FileOutputStream out = new FileOutputStream(song)) {
            out.write(new byte[] {1, 2, 3});
        }

        Uri uri = FileProvider.getUriForFile(context, "com.pelnotra.arcmusic.provider", song);

        assertEquals("content", uri.getScheme());
        assertEquals("com.pelnotra.arcmusic.provider", uri.getAuthority());
        assertEquals("/external/Music/song.mp3", uri.getPath());
        assertEquals("audio/mpeg", context.getContentResolver().getType(uri));
    }
}
