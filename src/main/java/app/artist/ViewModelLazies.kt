package app.artist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/**
 * ViewModelLazy over the Java producers (StateValueProvider, ViewModelStoreSupplier), which Kotlin
 * sees as producers of Any?: each gives the store, the factory and the creation extras.
 */
@Suppress("UNCHECKED_CAST")
fun <VM : ViewModel> viewModelLazyOf(
    viewModelClass: KClass<VM>,
    storeProducer: Function0<*>,
    factoryProducer: Function0<*>,
    extrasProducer: Function0<*>,
): ViewModelLazy<VM> = ViewModelLazy(
    viewModelClass,
    storeProducer as () -> ViewModelStore,
    factoryProducer as () -> ViewModelProvider.Factory,
    extrasProducer as () -> CreationExtras,
)
