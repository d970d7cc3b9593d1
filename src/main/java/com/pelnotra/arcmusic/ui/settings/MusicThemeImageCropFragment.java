package com.pelnotra.arcmusic.ui.settings;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import app.coroutines.BaseTask;

import app.main.VisibilityMode;
import app.main.VisibilityProvider;

import app.menu.BindingFactory;

import app.rating.ThemeImageCropClickListener;

import app.search.LazyProviderFactory;

import app.ui.binding.CropToolbarBinding;

import bb.m_2;

import com.canhub.cropper.CropImageView;
import com.canhub.cropper.CropOverlayView;

import com.pelnotra.arcmusic.R;

import h3.d_2;

import java.io.File;

import qb.n_2;

import xb.b_2;

/**
 * Lets the user crop the chosen image to the screen's shape before it is used as a theme
 * background.
 */
public final class MusicThemeImageCropFragment extends BaseTask implements VisibilityProvider {
   public static final b_2[] delegatedProperties;
   public final d_2 bindingDelegate = b3.a_2.C(this, new BindingFactory(1, 8));
   public final VisibilityMode visibilityMode = VisibilityMode.HIDE;
   public final m_2 imagePath;

   static {
      n_2 bindingProperty = new n_2(MusicThemeImageCropFragment.class, "binding",
            "getBinding()Lcom/pelnotra/arcmusic/databinding/FragmentMusicThemeImageCropBinding;");
      delegatedProperties = new b_2[]{bindingProperty};
   }

   public MusicThemeImageCropFragment() {
      super(R.layout.fragment_music_theme_image_crop);
      LazyProviderFactory provider = new LazyProviderFactory(5, this);
      imagePath = new m_2(provider);
   }

   /**
    * Only mutable bitmaps that are not yet recycled are recycled; immutable ones are left
    * untouched.
    */
   public static final void recycleBitmap(MusicThemeImageCropFragment fragment, Bitmap bitmap) {
      if (!bitmap.isRecycled() && bitmap.isMutable()) {
         bitmap.recycle();
      }
   }

   @Override
   public final void O(View view, Bundle bundle) {
      getBinding().toolbar.setNavigationOnClickListener(new ThemeImageCropClickListener(this, 0));
      getBinding().doneButton.setOnClickListener(new ThemeImageCropClickListener(this, 1));
      // The screen size in pixels sets the crop ratio, e.g. 1080 × 2340 keeps the frame at
      // 1080:2340, matching the display.
      DisplayMetrics displayMetrics = r().getDisplayMetrics();
      getBinding().cropView.setFixedAspectRatio(true);
      CropImageView cropView = getBinding().cropView;
      int widthPixels = displayMetrics.widthPixels;
      int heightPixels = displayMetrics.heightPixels;
      // Lock the crop frame to the screen's aspect ratio
      CropOverlayView overlay = cropView.q;
      overlay.setAspectRatioX(widthPixels);
      overlay.setAspectRatioY(heightPixels);
      overlay.setFixedAspectRatio(true);
      // imagePath must hold a path: new File(null) throws NullPointerException before any image
      // loads.
      getBinding().cropView.setImageUriAsync(Uri.fromFile(new File((String) imagePath.getValue())));
   }

   @Override
   public final VisibilityMode getVisibilityMode() {
      return visibilityMode;
   }

   public final CropToolbarBinding getBinding() {
      b_2 property = delegatedProperties[0];
      return (CropToolbarBinding) bindingDelegate.a(this, property);
   }
}
