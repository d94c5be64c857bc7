/*
 * Holds nothing: the constructor only rejects a null context, and release has no work to do.
 */
package galnezo.midien.pinoypiano.host;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class ContextHost {
    public ContextHost(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    public void release() {
    }
}
