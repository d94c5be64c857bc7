/*
 * Creates one shared TypefaceCache on the first getCache call. With LruCache's default entry size,
 * the limit counts entries.
 */
package galnezo.midien.pinoypiano.common;

public final class TypefaceCacheHolder {
    public static final TypefaceCacheHolder INSTANCE = new TypefaceCacheHolder();
    private static TypefaceCache cache;

    private TypefaceCacheHolder() {}

    public final TypefaceCache getCache() {
        if (cache == null) cache = new TypefaceCache(1024 * 1024 * 4);
        return cache;
    }
}
