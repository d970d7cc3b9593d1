/*
 * Dialog screen that shows an image file in a cropper locked to a given aspect ratio and passes
 * the crop to CropClickListener. Launch arguments are read lazily through CropArgumentReader, and
 * the view binding comes from a state holder keyed by a property reference. A fragment recreated
 * from saved state sets restored, skips view setup and dismisses itself on start. Otherwise,
 * dismissing it while resultDelivered is false runs cancelCallback.
 */
package app.imagecrop;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.artist.BindingFactory;

import app.imaging.AppServiceAdapter;

import app.media.BaseDialogFragment;

import app.ui.binding.CropScreenBinding;

import app.ui.common.AppHelpers;

import lazy.LazyArgument;

import com.canhub.cropper.CropImageView;
import com.pelnotra.arcmusic.R;

import app.state.StateHolder;

import java.io.File;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

import text.StringUtils;

public final class ImageCropFragment extends BaseDialogFragment {
    
    /**
     * Holds the property reference for binding, which getBinding passes to the state holder's
     * getValue.
     */
    public static final KProperty[] properties;

    public static final AppServiceAdapter companion;
    public final LazyArgument imagePath;
    public final LazyArgument aspectX;
    public final LazyArgument aspectY;
    public final LazyArgument outputSize;
    public final LazyArgument titleRes;
    public final LazyArgument doneTextRes;
    
    public Function1 cropListener;
    
    public Function0 cancelCallback;
    
    /**
     * Checked in onDismiss; while it is true the cancel callback is skipped.
     */
    public boolean resultDelivered;
    public final StateHolder binding;
    
    /**
     * True when onCreate received a saved state; such an instance only dismisses itself.
     */
    public boolean restored;

    static {
        PropertyReference1Impl reference = new PropertyReference1Impl(ImageCropFragment.class, "binding", "getBinding()Lcom/pelnotra/arcmusic/databinding/FragmentImageCropBinding;", 0);
        properties = new KProperty[]{reference};
        companion = new AppServiceAdapter(17);
    }

    public ImageCropFragment() {
        super(R.layout.fragment_image_crop);
        this.binding = AppHelpers.createStateHolder(this, new BindingFactory(1, 6));
        // Each reader's index picks which argument it returns; indexes 0 to 5 match these fields
        // in order.
        this.imagePath = new LazyArgument(new CropArgumentReader(this, 0));
        this.aspectX = new LazyArgument(new CropArgumentReader(this, 1));
        this.aspectY = new LazyArgument(new CropArgumentReader(this, 2));
        this.outputSize = new LazyArgument(new CropArgumentReader(this, 3));
        this.titleRes = new LazyArgument(new CropArgumentReader(this, 4));
        this.doneTextRes = new LazyArgument(new CropArgumentReader(this, 5));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.restored = (savedInstanceState != null);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Restored instances are dismissed here, after onViewCreated has skipped setting up the
        // view.
        if (this.restored) {
            this.dismiss();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // getClass() acts as a null check on view.
        view.getClass();
        super.onViewCreated(view, savedInstanceState);
        if (this.restored) {
            return;
        }
        this.getBinding().toolbar.setTitle(((Number) this.titleRes.getValue()).intValue());
        this.getBinding().button.setText(((Number) this.doneTextRes.getValue()).intValue());
        this.getBinding().toolbar.setNavigationOnClickListener(new CropClickListener(this, 0));
        this.getBinding().button.setOnClickListener(new CropClickListener(this, 1));
        // A blank path, including the empty default for a missing argument, closes the dialog
        // without loading anything.
        if (StringUtils.isBlank((String) this.imagePath.getValue())) {
            this.dismiss();
        } else {
            this.getBinding().cropImageView.setFixedAspectRatio(true);
            CropImageView cropImageView = this.getBinding().cropImageView;
            int ratioX = ((Number) this.aspectX.getValue()).intValue();
            // Values below 1 are clamped to 1, matching the size computation in CropClickListener.
            if (ratioX < 1) {
                ratioX = 1;
            }
            int ratioY = ((Number) this.aspectY.getValue()).intValue();
            if (ratioY < 1) {
                ratioY = 1;
            }
            cropImageView.setAspectRatio(ratioX, ratioY);
            cropImageView.setFixedAspectRatio(true);
            // Loads the file into the cropper asynchronously through a file URI.
            this.getBinding().cropImageView.setImageUriAsync(Uri.fromFile(new File((String) this.imagePath.getValue())));
        }
    }

    public final CropScreenBinding getBinding() {
        KProperty property = properties[0];
        return (CropScreenBinding) this.binding.getValue(this, property);
    }
    
    public final int getOutputSize() {
        return ((Number) this.outputSize.getValue()).intValue();
    }
    
    @Override
    public final void onDismiss(DialogInterface dialog) {
        dialog.getClass();
        super.onDismiss(dialog);
        // Neither a restored instance nor one whose result was delivered runs the cancel callback,
        // and a null callback is ignored.
        if (!this.restored && !this.resultDelivered) {
            Function0 callback = this.cancelCallback;
            if (callback != null) {
                callback.invoke();
            }
        }
    }
}
