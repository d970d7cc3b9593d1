/*
 * Lazily creates one of two objects for the external audio player activity, chosen by the action
 * number given at construction. Nothing is cached here, so each action-0 invocation builds a new
 * resolver. The other path looks the model up in the activity's ViewModelStore, so repeated calls
 * return the same instance while that store lives.
 */
package app.audio;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.reflect.KClass;

import com.pelnotra.arcmusic.ui.external.ExternalAudioPlayerActivity;

import java.util.Objects;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

/**
 * Lazy factory for the activity. Action 0 builds an IntentMediaResolver from application-context helpers, and
 * any other value fetches the AudioPlayerViewModel.
 */
public final class ViewModelInitializer implements Function0 {
   public final int action;
   public final ExternalAudioPlayerActivity activity;

   public ViewModelInitializer(ExternalAudioPlayerActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      int action = this.action;
      ExternalAudioPlayerActivity activity = this.activity;
      switch (action) {
         case 0: {
            int unused = ExternalAudioPlayerActivity.DEFAULT_VALUE;
            // Both helpers receive the application context rather than the activity.
            // requireNonNull throws if that context is null.
            return new IntentMediaResolver(
               new MediaProbe(Objects.requireNonNull(activity.getApplicationContext())),
               new UriPathResolver(Objects.requireNonNull(activity.getApplicationContext())));
         }
         default: {
            int unused = ExternalAudioPlayerActivity.DEFAULT_VALUE;
            ViewModelStore store = activity.getViewModelStore();
            ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
            CreationExtras extras = activity.getDefaultViewModelCreationExtras();
            // Built from the activity's store, default factory and default creation extras, so the
            // model is created by that factory and kept in that store.
            ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
            KClass modelClass = Reflection.getOrCreateKotlinClass(AudioPlayerViewModel.class);
            String name = modelClass.getQualifiedName();
            AudioPlayerViewModel viewModel;
            if (name != null) {
               // The key is the default-key prefix plus the class's qualified name, the same key a
               // plain get(Class) lookup uses, so both reach one instance.
               viewModel = (AudioPlayerViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name), AudioPlayerViewModel.class);
            } else {
               // A model class without a name cannot be keyed.
               throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }

            return viewModel;
         }
      }
   }
}
