/*
 * Shows a crop screen for the image file named by imagePath. The crop window is locked to the
 * device screen's width-to-height ratio, and the file is loaded into the CropImageView
 * asynchronously through a file Uri. The toolbar navigation button and the done button both go to
 * ThemeImageCropClickListener, with tags 0 and 1. recycleBitmap is a static helper that frees a
 * bitmap's pixels under the conditions it checks.
 */
package com.pelnotra.arcmusic.ui.settings;

import app.ui.common.AppHelpers;
import kotlin.LazyKt;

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

import kotlin.Lazy;

import com.canhub.cropper.CropImageView;

import com.pelnotra.arcmusic.R;

import app.state.StateHolder;

import java.io.File;

import kotlin.jvm.internal.PropertyReference1Impl;

import kotlin.reflect.KProperty;

public final class MusicThemeImageCropFragment extends BaseTask implements VisibilityProvider {
   public static final KProperty[] delegatedProperties;
   public final StateHolder bindingDelegate = AppHelpers.createStateHolder(this, new BindingFactory(1, 8));
   public final VisibilityMode visibilityMode = VisibilityMode.HIDE;
   /**
    * Resolved on first access through LazyProviderFactory; onViewCreated casts the value to String
    * and wraps it in a File.
    */
   public final Lazy imagePath;

   static {
      PropertyReference1Impl bindingProperty = new PropertyReference1Impl(MusicThemeImageCropFragment.class, "binding",
            "getBinding()Lcom/pelnotra/arcmusic/databinding/FragmentMusicThemeImageCropBinding;", 0);
      delegatedProperties = new KProperty[]{bindingProperty};
   }

   public MusicThemeImageCropFragment() {
      super(R.layout.fragment_music_theme_image_crop);
      LazyProviderFactory provider = new LazyProviderFactory(5, this);
      imagePath = LazyKt.lazy(provider);
   }

   public static final void recycleBitmap(MusicThemeImageCropFragment fragment, Bitmap bitmap) {
      // Only a bitmap that is mutable and not yet recycled is recycled; immutable or already
      // recycled bitmaps are left untouched.
      if (!bitmap.isRecycled() && bitmap.isMutable()) {
         bitmap.recycle();
      }
   }

   @Override
   public final void onViewCreated(View view, Bundle bundle) {
      getBinding().toolbar.setNavigationOnClickListener(new ThemeImageCropClickListener(this, 0));
      getBinding().doneButton.setOnClickListener(new ThemeImageCropClickListener(this, 1));
      DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
      // With a fixed ratio, dragging the crop window resizes it without changing its proportions.
      getBinding().cropView.setFixedAspectRatio(true);
      CropImageView cropView = getBinding().cropView;
      int widthPixels = displayMetrics.widthPixels;
      // For example, a 1080x2400 portrait screen locks the frame to 1080:2400 (9:20); in landscape
      // the metrics swap and the frame turns wide.
      int heightPixels = displayMetrics.heightPixels;
      // Lock the crop frame to the screen's aspect ratio
      cropView.setAspectRatio(widthPixels, heightPixels);
      // Loading runs asynchronously, so onViewCreated returns before the image is decoded and
      // shown.
      getBinding().cropView.setImageUriAsync(Uri.fromFile(new File((String) imagePath.getValue())));
   }

   @Override
   public final VisibilityMode getVisibilityMode() {
      return visibilityMode;
   }

   public final CropToolbarBinding getBinding() {
      KProperty property = delegatedProperties[0];
      return (CropToolbarBinding) bindingDelegate.getValue(this, property);
   }
}
