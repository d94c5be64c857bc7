/*
 * Supplies a new all-zero RectF on each invoke; its shared INSTANCE feeds lazy holders that cache
 * the result.
 */
package galnezo.midien.pinoypiano.view.keyboard;

import android.graphics.RectF;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RectFactory extends Lambda<RectF> implements Function0<RectF> {

    public static final RectFactory INSTANCE = new RectFactory();

    @Override
    public final RectF invoke() {
        return new RectF();
    }

    RectFactory() {
        super(0);
    }
}
