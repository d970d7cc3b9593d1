/*
 * Reads one of the crop fragment's launch arguments, chosen by index, so that each lazily resolved
 * argument field of ImageCropFragment can share one class. Index 0 gives the image path, 1 to 4
 * give integer arguments, and any other index gives the done-button text resource.
 */
package app.imagecrop;

import app.imaging.AppServiceAdapter;

import com.pelnotra.arcmusic.R;

import kotlin.jvm.functions.Function0;

public final class CropArgumentReader implements Function0 {
    public final int index;
    public final ImageCropFragment fragment;

    public CropArgumentReader(ImageCropFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0 -> {
                AppServiceAdapter companion = ImageCropFragment.companion;
                String imagePath = this.fragment.requireArguments().getString("arg_image_path");
                // A missing path becomes an empty string, which the fragment treats as blank and
                // dismisses on.
                if (imagePath == null) {
                    imagePath = "";
                }
                return imagePath;
            }
            case 1 -> {
                AppServiceAdapter companion = ImageCropFragment.companion;
                // Defaults to 1 when absent; the fragment also clamps stored values below 1 up to
                // 1.
                return this.fragment.requireArguments().getInt("arg_aspect_ratio_x", 1);
            }
            case 2 -> {
                AppServiceAdapter companion = ImageCropFragment.companion;
                return this.fragment.requireArguments().getInt("arg_aspect_ratio_y", 1);
            }
            case 3 -> {
                AppServiceAdapter companion = ImageCropFragment.companion;
                // Defaults to 1024, which becomes the longer side of the cropped bitmap.
                return this.fragment.requireArguments().getInt("arg_output_size", 1024);
            }
            case 4 -> {
                AppServiceAdapter companion = ImageCropFragment.companion;
                return this.fragment.requireArguments().getInt("arg_title_res", R.string.crop_image);
            }
            default -> {
                AppServiceAdapter companion = ImageCropFragment.companion;
                return this.fragment.requireArguments().getInt("arg_done_text_res", R.string.done);
            }
        }
    }
}
