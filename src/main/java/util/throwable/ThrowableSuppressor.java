/*
 * Attaches one throwable to another as suppressed by calling Throwable.addSuppressed through
 * reflection, with the Method looked up once in a nested holder class. addSuppressed rejects null
 * arguments through Kotlin's Intrinsics checks and does nothing when no matching method was found.
 * Anything thrown along the way is rethrown unchecked. createImplementation supplies Kotlin's JDK
 * 8 platform implementation.
 */
package util.throwable;

import kotlin.internal.PlatformImplementations;

import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;

public class ThrowableSuppressor {
    public void addSuppressed(Throwable cause, Throwable exception) {
        try {
            Intrinsics.checkNotNullParameter(cause, "cause");
            Intrinsics.checkNotNullParameter(exception, "exception");
            // The first read of this field runs the holder's static initialiser, so the lookup
            // happens once; a null result makes the call return without attaching anything.
            Method method = ThrowableMethodCache.addSuppressedMethod;
            if (method != null) {
                method.invoke(cause, exception);
            }
        } catch (Throwable thrown) {
            // Any failure, including an InvocationTargetException from invoke, propagates as it
            // is, without unwrapping.
            throw sneakyThrow(thrown);
        }
    }

    public PlatformImplementations createImplementation() {
        return new kotlin.internal.jdk8.JDK8PlatformImplementations();
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is thrown unchanged; the RuntimeException
        // return type only lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }

    public static final class ThrowableMethodCache {
        public static final Method addSuppressedMethod;

        static {
            Method[] methods = Throwable.class.getMethods();
            Intrinsics.checkNotNullExpressionValue(methods, "throwableMethods");
            int length = methods.length;
            int suppressedIndex = 0;
            int index = 0;
            Method method;
            while (true) {
                method = null;
                if (index >= length) {
                    break;
                }
                // Takes the first public method named addSuppressed whose only parameter is
                // exactly Throwable; a parameter list of any other length yields null and fails
                // the match.
                Method candidate = methods[index];
                boolean matches = false;
                if (Intrinsics.areEqual(candidate.getName(), "addSuppressed")) {
                    Class<?>[] parameterTypes = candidate.getParameterTypes();
                    Intrinsics.checkNotNullExpressionValue(parameterTypes, "it.parameterTypes");
                    Class<?> parameterType = parameterTypes.length == 1 ? parameterTypes[0] : null;
                    if (Intrinsics.areEqual(parameterType, Throwable.class)) {
                        matches = true;
                    }
                }
                if (matches) {
                    method = candidate;
                    break;
                }
                index++;
            }
            addSuppressedMethod = method;
            int methodCount = methods.length;
            while (true) {
                if (suppressedIndex >= methodCount) {
                    break;
                } else if (Intrinsics.areEqual(methods[suppressedIndex].getName(), "getSuppressed")) {
                    break;
                } else {
                    suppressedIndex++;
                }
            }
        }
    }
}
