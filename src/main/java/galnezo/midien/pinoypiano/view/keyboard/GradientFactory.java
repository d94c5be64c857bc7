/*
 * Builds the IndicatorView fill gradient: vertical, from the view's top to half its height, green
 * resource color to transparent. Height is read at first invoke, and IndicatorView's lazy holder
 * keeps that result.
 */
package galnezo.midien.pinoypiano.view.keyboard;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import galnezo.midien.pinoypiano.R;

final class GradientFactory extends Lambda<LinearGradient> implements Function0<LinearGradient> {

    final IndicatorView view;
    final Context context;

    @Override
    public final LinearGradient invoke() {

        // MIRROR reflects the gradient below half height: for height 200, y 100 is transparent and
        // y 200 is full green again.
        LinearGradient gradient = new LinearGradient(
                0f, 0f,
                0f, ((float) this.view.getHeight()) / 2,
                ContextCompat.getColor(this.context, R.color.alphaGreen_90),
                Color.TRANSPARENT,
                Shader.TileMode.MIRROR);
        return gradient;
    }

    GradientFactory(IndicatorView indicatorView, Context context) {
        super(0);
        view = indicatorView;
        this.context = context;
    }
}
