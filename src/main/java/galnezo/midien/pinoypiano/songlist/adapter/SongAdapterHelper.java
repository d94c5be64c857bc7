/*
 * Stateless class with a private constructor; code outside it can only create one through the
 * marker-taking constructor.
 */
package galnezo.midien.pinoypiano.songlist.adapter;

public final class SongAdapterHelper {
    private SongAdapterHelper() {}

    public SongAdapterHelper(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this();
    }
}
