package galnezo.midien.pinoypiano.common;

import a.d.g_2;

import android.graphics.Typeface;

/**
 * Keys are Strings and values Typefaces; maxSize is passed unchanged to the superclass.
 */
public final class TypefaceCache extends g_2<String, Typeface> {
    public TypefaceCache(int maxSize) {
        super(maxSize);
    }
}
