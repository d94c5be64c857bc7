/*
 * Lazy holder keyed by a Context that builds TileCache through TileCacheConstructor, handed to
 * SynchronizedLazy.
 */
package galnezo.midien.pinoypiano.tile;

import android.content.Context;

import galnezo.midien.pinoypiano.SynchronizedLazy;

public final class TileCacheCompanion extends SynchronizedLazy<TileCache, Context> {
    private TileCacheCompanion() {
        super(TileCacheConstructor.INSTANCE);
    }

    public TileCacheCompanion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this();
    }
}
