/*
 * Builds a sharp key's fill: a vertical gradient from light gray at the top to the key's color at
 * half height, clamped so the lower half stays the key's color.
 */
package galnezo.midien.pinoypiano.view.keyboard;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SharpGradientFactory extends Lambda<LinearGradient> implements Function0<LinearGradient> {

    final KeyView view;

    @Override
    public final LinearGradient invoke() {
        // Integer division: height 101 gives an end y of 50.
        return new LinearGradient(0f, 0f, 0f, this.view.getHeight() / 2,
                Color.LTGRAY, this.view.getColor(),Shader.TileMode.CLAMP);
    }

    SharpGradientFactory(KeyView keyView) {
        super(0);
        view = keyView;
    }
}
