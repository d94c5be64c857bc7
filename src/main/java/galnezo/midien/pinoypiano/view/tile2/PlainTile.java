/*
 * A Tile subclass that adds only constructors, so every falling, zone and grading step is Tile's
 * own.
 */
package galnezo.midien.pinoypiano.view.tile2;

import android.content.Context;
import android.util.AttributeSet;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A tile that is tapped.
 */
public final class PlainTile extends Tile {

    public PlainTile(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Default-argument form: when bit 2 of mask is set, attrs is passed on as null.
     */
    public PlainTile(Context context, AttributeSet attrs, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs);
    }
}
