/*
 * Builds a value once from a creator function and an argument, then returns the cached value on
 * later calls, using double-checked locking on the instance with a volatile field.
 */
package galnezo.midien.pinoypiano;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class SynchronizedLazy<T, A> {

    private Function1<? super A, ? extends T> initializer;
    private volatile T value;

    public SynchronizedLazy(Function1<? super A, ? extends T> creator) {
        Intrinsics.checkParameterIsNotNull(creator, "creator");
        this.initializer = creator;
    }

    public final T get(A argument) {
        T cached = value;
        if (cached != null) {
            return cached;
        }

        // Only the call that builds the value uses its argument; arguments passed after that are
        // ignored.
        synchronized (this) {
            T result = value;
            if (result == null) {
                if (initializer != null) {
                    result = initializer.invoke(argument);
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }

                // If the creator returned null, the creator is still dropped, so the next call
                // reaches throwNpe.
                value = result;
                // the creator is only needed once
                initializer = null;
            }
            return result;
        }
    }
}
