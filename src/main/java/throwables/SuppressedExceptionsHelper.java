/*
 * Looks up Throwable.addSuppressed by reflection once, when the class loads, and stores it for
 * callers that need it.
 */
package throwables;

import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;

public abstract class SuppressedExceptionsHelper {

   // Throwable.addSuppressed(Throwable), or null where the runtime does not offer it
   public static final Method addSuppressedMethod;

   static {
      // getMethods lists public methods only, including inherited ones.
      Method[] methods = Throwable.class.getMethods();
      Method found = null;

      for (Method method : methods) {
         if (!Intrinsics.areEqual(method.getName(), "addSuppressed")) {
            continue;
         }

         Class[] parameterTypes = method.getParameterTypes();
         // Only the overload with exactly one Throwable parameter matches. Methods with other
         // parameter lists are skipped.
         Object parameterType = parameterTypes.length == 1 ? parameterTypes[0] : null;

         if (Intrinsics.areEqual(parameterType, Throwable.class)) {
            found = method;
            break;
         }
      }

      addSuppressedMethod = found;

      // Looks for getSuppressed; the result is not kept
      for (int i = 0; i < methods.length; i++) {
         if (Intrinsics.areEqual(methods[i].getName(), "getSuppressed")) {
            break;
         }
      }
   }

}
