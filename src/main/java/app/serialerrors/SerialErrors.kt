package app.serialerrors

import kotlinx.serialization.SerializationException
import kotlin.reflect.KClass

/** Errors of polymorphic decoding. */
object SerialErrors {
    /** No serializer is registered for the subclass name within baseClass's hierarchy. */
    @JvmStatic
    fun report(subClassName: String?, baseClass: KClass<*>?): Nothing {
        val scope = baseClass?.simpleName ?: "the base class"
        throw SerializationException(
            if (subClassName == null) "Class discriminator was missing and no default serializers were registered in the polymorphic scope of '$scope'."
            else "Serializer for subclass '$subClassName' is not found in the polymorphic scope of '$scope'."
        )
    }
}
