/*
 * A Glide ModelLoaderFactory whose integer kind selects, in build, which resource or artwork
 * loader it returns, passing its stored context to that loader. The same stored context also
 * serves three helpers: decoding a drawable by resource id, looking up package info, and checking
 * whether the current binder caller is an instant app. The helpers and build all read the one
 * context field, so it must be set before any of them is called.
 */
package app.artwork;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Binder;

import com.bumptech.glide.load.model.DirectResourceLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ResourceUriLoader;
import com.bumptech.glide.load.resource.drawable.DrawableDecoderCompat;
import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.common.wrappers.InstantApps;

import java.util.Objects;

/**
 * The kind picks which loader build makes. The Context constructor always sets kind 7, and the
 * no-argument constructor sets kind 2 with no context.
 */
public final class ArtworkLoaderFactory2 implements ModelLoaderFactory {
   public final int kind;
   public Context context;

   public ArtworkLoaderFactory2(Context context) {
      this.kind = 7;
      Objects.requireNonNull(context);
      // The stored context is the application context, which lives as long as the process rather
      // than as long as the context handed in.
      context = context.getApplicationContext();
      Objects.requireNonNull(context);
      this.context = context;
   }

   /**
    * context stays null here, so build hands a null context to the loader it makes.
    */
   public ArtworkLoaderFactory2() {
      this.kind = 2;
   }

   public Class a() {
      return Drawable.class;
   }

   /**
    * Decodes the drawable for id through DrawableDecoderCompat, using the stored context and the
    * given theme; the resources argument is not read.
    */
   public Object c(int id, Resources.Theme theme, Resources resources) {
      return DrawableDecoderCompat.getDrawable(this.context, id, theme);
   }

   public void d(Object resource) {
      // drawables hold nothing to close
      Drawable drawable = (Drawable)resource;
   }

   public PackageInfo getPackageInfo2(int flags, String packageName) throws PackageManager.NameNotFoundException {
      return this.context.getPackageManager().getPackageInfo(packageName, flags);
   }

   /**
    * For a call from this app's own uid it asks InstantApps about this app. Otherwise, on Android
    * O and later, it maps the caller uid to a package name and asks the package manager. Before O,
    * or when the uid has no name, it returns false.
    */
   public boolean isCallerInstantApp() {
      Context appContext = this.context;
      boolean notInstant = false;
      boolean result = notInstant;
      if(Binder.getCallingUid() == android.os.Process.myUid()) {
         result = InstantApps.isInstantApp(appContext);
      } else {
         result = notInstant;
         if(PlatformVersion.isAtLeastO()) {
            String nameForUid = appContext.getPackageManager().getNameForUid(Binder.getCallingUid());
            result = notInstant;
            if(nameForUid != null) {
               result = appContext.getPackageManager().isInstantApp(nameForUid);
            }
         }
      }

      return result;
   }

   @Override
   public ModelLoader build(MultiModelLoaderFactory factory) {
      int kind = this.kind;
      ModelLoader loader;
      // Kinds 1, 2 and 6, and any value not listed, including the 7 set by the Context
      // constructor, fall to default. For example, kind 7 builds new ArtworkLoaderFactory(context,
      // 3).
      switch(kind) {
      case 0:
         loader = new ArtworkLoaderFactory(this.context, 1, false);
         break;
      case 1:
      case 2:
      case 6:
      default:
         loader = new ArtworkLoaderFactory(this.context, 3);
         break;
      case 3:
         // A loader of drawables by resource id.
         loader = DirectResourceLoader.drawableFactory(this.context).build(factory);
         break;
      case 4:
         loader = new ArtworkLoaderFactory(this.context, 2, false);
         break;
      case 5:
         // Kind 5 yields a Glide loader that opens resource URIs as asset file descriptors.
         loader = ResourceUriLoader.newAssetFileDescriptorFactory(this.context).build(factory);
         break;
      }

      return loader;
   }

   @Override
   public void teardown() {
   }

   /**
    * Unlike the Context constructor, this stores the context exactly as passed, with no null check
    * and no switch to the application context.
    */
   public ArtworkLoaderFactory2(Context context, int kind) {
      this.kind = kind;
      this.context = context;
   }
}
