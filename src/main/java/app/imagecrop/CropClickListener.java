/*
 * Handles the crop screen's two clicks by index: index 0, the toolbar navigation, dismisses the
 * fragment. Any other index crops the image to a size fitted to the fragment's aspect ratio and
 * output size, then launches a coroutine on the view lifecycle scope with the fragment and bitmap,
 * or shows a failure toast when no bitmap is produced.
 */
package app.imagecrop;

import android.graphics.Bitmap;
import android.view.View;

import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;

import app.artist.MediaActionCoroutine;

import app.imaging.AppServiceAdapter;

import com.canhub.cropper.CropImageView;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.pelnotra.arcmusic.R;


public final class CropClickListener implements View.OnClickListener {
    public final int index;
    public final ImageCropFragment fragment;

    public CropClickListener(ImageCropFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ImageCropFragment fragment = this.fragment;
        if (this.index != 0) {
            AppServiceAdapter companion = ImageCropFragment.companion;
            int aspectX = ((Number) fragment.aspectX.getValue()).intValue();
            // Values below 1 are clamped to 1, which keeps the divisions below from dividing by
            // zero.
            if (aspectX < 1) {
                aspectX = 1;
            }
            int aspectY = ((Number) fragment.aspectY.getValue()).intValue();
            if (aspectY < 1) {
                aspectY = 1;
            }
            // The longer side gets the output size, the shorter one is scaled by the aspect ratio
            int width;
            if (aspectX >= aspectY) {
                width = fragment.getOutputSize();
            } else {
                // Example: output 1024 and ratio 3:4 give width 1024*3/4 = 768 and height 1024; a
                // 1:1 ratio gives 1024 for both sides.
                width = fragment.getOutputSize() * aspectX / aspectY;
                // Integer division can reach 0 for extreme ratios, for example 1024*1/2000, so
                // each side is kept at least 1.
                if (width < 1) {
                    width = 1;
                }
            }
            int height;
            if (aspectY >= aspectX) {
                height = fragment.getOutputSize();
            } else {
                height = fragment.getOutputSize() * aspectY / aspectX;
                if (height < 1) {
                    height = 1;
                }
            }
            // RESIZE_INSIDE scales the crop uniformly so that neither side exceeds the requested
            // width and height.
            Bitmap bitmap = fragment.getBinding().cropImageView.getCroppedImage(width, height, CropImageView.RequestSizeOptions.RESIZE_INSIDE);
            if (bitmap == null) {
                Toast.makeText(fragment.requireContext(), R.string.failed_to_crop_image, Toast.LENGTH_SHORT).show();
            } else {
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new MediaActionCoroutine(fragment, bitmap, null, 5));
            }
        } else {
            AppServiceAdapter companion = ImageCropFragment.companion;
            fragment.dismiss();
        }
    }
}
