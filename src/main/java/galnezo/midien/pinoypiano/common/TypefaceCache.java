/*
 * LRU cache of Typeface objects keyed by string, bounded by the maxSize it is given.
 */
package galnezo.midien.pinoypiano.common;

import androidx.collection.LruCache;

import android.graphics.Typeface;

public final class TypefaceCache extends LruCache<String, Typeface> {
    public TypefaceCache(int maxSize) {
        super(maxSize);
    }
}
