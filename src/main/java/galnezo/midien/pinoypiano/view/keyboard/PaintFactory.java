/*
 * Supplies a new anti-aliased Paint on each invoke; the shared INSTANCE is passed to lazy holders,
 * which call it once and cache the Paint.
 */
package galnezo.midien.pinoypiano.view.keyboard;

import android.graphics.Paint;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PaintFactory extends Lambda<Paint> implements Function0<Paint> {

    public static final PaintFactory INSTANCE = new PaintFactory();

    @Override
    public final Paint invoke() {
        return new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    PaintFactory() {
        super(0);
    }
}
