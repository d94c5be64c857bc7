/*
 * Keeps two Integer-keyed maps, one of SparseArrays of tile views and one of tile records, plus a
 * SparseArray page index. clear() empties all three together. The getters hand out the live maps,
 * so callers fill and read them in place. Instances are built through the Companion, which calls
 * the public marker constructor.
 */
package galnezo.midien.pinoypiano.tile;

import android.content.Context;
import android.util.SparseArray;

import java.util.HashMap;

import galnezo.midien.pinoypiano.view.keyboard.TileLayout;

public final class TileCache {
    private final HashMap<Integer, SparseArray<TileLayout>> viewCache = new HashMap<>(0);
    private final HashMap<Integer, SparseArray<TileRecord>> recordCache = new HashMap<>(0);
    private final SparseArray<Integer> pageIndex = new SparseArray<>();
    /**
     * The holder builds instances through TileCacheConstructor.
     */
    public static final TileCacheCompanion Companion = new TileCacheCompanion(null);

    public final void clear() {
        this.viewCache.clear();
        this.recordCache.clear();
        this.pageIndex.clear();
    }

    public final HashMap<Integer, SparseArray<TileRecord>> getRecordCache() {
        return this.recordCache;
    }

    public final HashMap<Integer, SparseArray<TileLayout>> getViewCache() {
        return this.viewCache;
    }

    /**
     * The context parameter is accepted but not stored.
     */
    private TileCache(Context context) {
    }

    public TileCache(Context context, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this(context);
    }
}
