/*
 * Handles clicks on the music theme screen, the index choosing the action: 0 launches the
 * fragment's result launcher, 1 opens the image preview, and any other index goes back through the
 * activity's back dispatcher.
 */
package app.rating;

import android.view.View;

import app.ui.common.AppHelpers;
import com.pelnotra.arcmusic.R;
import com.pelnotra.arcmusic.ui.settings.MusicThemeFragment;

public final class MusicThemeClickListener implements View.OnClickListener {

    public final int index;
    public final MusicThemeFragment fragment;

    public MusicThemeClickListener(MusicThemeFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        MusicThemeFragment musicThemeFragment = fragment;
        switch (this.index) {
            case 0:
                musicThemeFragment.resultLauncher.launch(com.bumptech.glide.f_2.a());
                break;
            case 1: {
                String str = musicThemeFragment.customImagePath;
                // Without a custom image path the click does nothing; otherwise the path is passed
                // to the preview under "arg_image_file_path".
                if (str != null) {
                    AppHelpers.navigateWithDefaults(musicThemeFragment, R.id.musicThemeFragment, R.id.action_musicThemeFragment_to_musicThemePreviewFragment, androidx.core.os.BundleKt.bundleOf(new kotlin.Pair("arg_image_file_path", str)), null, 120);
                }
                break;
            }
            default: {
                kotlin.reflect.KProperty[] properties = MusicThemeFragment.delegatedProperties;
                musicThemeFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                break;
            }
        }
    }
}
