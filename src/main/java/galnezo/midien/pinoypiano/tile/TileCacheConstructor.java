/*
 * Wraps the TileCache constructor as a one-argument function. invoke throws if its argument is
 * null, casts it to Context and calls the public marker constructor. getOwner, getName and
 * getSignature describe that constructor for reflection, and super(1) records the arity.
 */
package galnezo.midien.pinoypiano.tile;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

// Function reference to the TileCache constructor, used by the companion's lazy holder.
final class TileCacheConstructor extends FunctionReference implements Function1 {
    public static final TileCacheConstructor INSTANCE = new TileCacheConstructor();

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(TileCache.class);
    }

    @Override
    public final TileCache invoke(Object context) {
        Intrinsics.checkParameterIsNotNull(context, "p1");
        // An argument that is not a Context fails here with a ClassCastException.
        return new TileCache((Context) context, null);
    }

    TileCacheConstructor() {
        super(1);
    }

    @Override
    public final String getName() {
        return "<init>";
    }

    @Override
    public final String getSignature() {
        return "<init>(Landroid/content/Context;)V";
    }
}
