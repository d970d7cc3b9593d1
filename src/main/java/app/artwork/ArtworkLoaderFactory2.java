package app.artwork;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Binder;

import androidx.lifecycle.a1;

import app.dispatch.z2_2;

import p8.h0_2;

import app.dispatch2.f0_2;

/**
 * The kind picks which loader m builds. The Context constructor always sets kind 7, and the
 * no-argument constructor sets kind 2 with no context.
 */
public final class ArtworkLoaderFactory2 implements s3.r_2, s3.f_2 {
   public final int kind;
   public Context context;

   public ArtworkLoaderFactory2(Context context) {
      this.kind = 7;
      f5.q_2.f(context);
      // Keeps the application context rather than the one passed in, so a shorter-lived context
      // such as an Activity is not held.
      context = context.getApplicationContext();
      f5.q_2.f(context);
      this.context = context;
   }

   /**
    * context stays null here, so createComponent throws and m hands a null context to the loader
    * it builds.
    */
   public ArtworkLoaderFactory2() {
      this.kind = 2;
   }

   @Override
   public Class a() {
      return Drawable.class;
   }

   /**
    * Needs a context, otherwise it throws IllegalStateException naming android.content.Context.
    * storeProvider is one instance shared by every part below.
    */
   public q4.k_2 createComponent() {
      Context appContext = this.context;
      if(appContext != null) {
         q4.k_2 builder = new q4.k_2();
         builder.p = s4.a_2.a(q4.m_2.a);
         r0.d_2 contextInstance = new r0.d_2(appContext);
         builder.q = contextInstance;
         p7.k_2 contextFactory = new p7.k_2(4, contextInstance);
         builder.r = s4.a_2.a(new q3.j(contextInstance, 4, contextFactory));
         r0.d_2 contextHolder = builder.q;
         builder.s = new h0_2(contextHolder, 1);
         ab.a_2 nameProvider = s4.a_2.a(new p7.k_2(26, contextHolder));
         h0_2 schema = builder.s;
         ab.a_2 storeProvider = s4.a_2.a(new q3.j(schema, 17, nameProvider));
         builder.t = storeProvider;
         t5.u_2 counter = new t5.u_2(16);
         // Reads builder.q again; this is the same contextInstance created above.
         contextHolder = builder.q;
         f0_2 scheduler = new f0_2(contextHolder, storeProvider, counter, 15);
         ab.a_2 defaults = builder.p;
         ab.a_2 backendProvider = builder.r;
         a1 schedulerPart = new a1(defaults, backendProvider, scheduler, storeProvider, storeProvider, 8);
         z2_2 uploaderPart = new z2_2(contextHolder, backendProvider, storeProvider, scheduler, defaults, storeProvider, storeProvider);
         ca.b_2 initializerPart = new ca.b_2(defaults, storeProvider, scheduler, storeProvider, 17);
         builder.u = s4.a_2.a(new android.support.v4.media.session.t_2(schedulerPart, uploaderPart, initializerPart, 27));
         return builder;
      } else {
         StringBuilder message = new StringBuilder();
         message.append(Context.class.getCanonicalName());
         message.append(" must be set");
         throw new IllegalStateException(message.toString());
      }
   }

   @Override
   public Object c(int id, Resources.Theme theme, Resources resources) {
      return e7.b_2.K(this.context, this.context, id, theme);
   }

   @Override
   public void d(Object resource) {
      // drawables hold nothing to close
      Drawable drawable = (Drawable)resource;
   }

   public PackageInfo getPackageInfo2(int flags, String packageName) throws PackageManager.NameNotFoundException {
      return this.context.getPackageManager().getPackageInfo(packageName, flags);
   }

   /**
    * Same-process calls defer to k5.a_2.h. Other callers are checked only when j5.b_2.b() is true
    * and their uid maps to a package name; otherwise the result is false.
    */
   public boolean isCallerInstantApp() {
      Context appContext = this.context;
      boolean notInstant = false;
      boolean result = notInstant;
      if(Binder.getCallingUid() == android.os.Process.myUid()) {
         result = k5.a_2.h(appContext);
      } else {
         result = notInstant;
         if(j5.b_2.b()) {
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
   public s3.q_2 m(s3.w_2 factory) {
      int kind = this.kind;
      s3.q_2 loader;
      // Kind 7 from the Context constructor falls to default, like 1, 2 and 6.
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
         // Passes this object as the s3.f_2 source.
         loader = new s3.b_2(this.context, this);
         break;
      case 4:
         loader = new ArtworkLoaderFactory(this.context, 2, false);
         break;
      case 5:
         loader = new s3.b_2(this.context, factory.b(Integer.class, AssetFileDescriptor.class));
         break;
      }

      return loader;
   }

   public ArtworkLoaderFactory2(Context context, int kind) {
      this.kind = kind;
      this.context = context;
   }
}
