/*
 * Converts screen sizes using the display metrics of a context's resources. dp becomes pixels by
 * multiplying by density, and pixels become sp by dividing by scaledDensity. The single shared
 * instance keeps no state, and the int overloads do the same arithmetic in float.
 */
package galnezo.midien.pinoypiano.units;

import android.content.Context;
import android.content.res.Resources;

import kotlin.jvm.internal.Intrinsics;

public final class DisplayUnits {
    public static final DisplayUnits instance = new DisplayUnits();

    private DisplayUnits() {
    }

    public final float dpToPx(Context context, float dp) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Resources resources = context.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
        // For example, 16 dp at density 2.0 gives 32.0 px.
        return dp * resources.getDisplayMetrics().density;
    }

    public final float pxToSp(Context context, float px) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Resources resources = context.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
        // For example, 48 px at scaledDensity 3.0 gives 16.0 sp.
        return px / resources.getDisplayMetrics().scaledDensity;
    }

    public final float dpToPx(Context context, int dp) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Resources resources = context.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
        // The int dp is promoted to float before multiplying, so the result is not rounded.
        return dp * resources.getDisplayMetrics().density;
    }

    public final float pxToSp(Context context, int px) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Resources resources = context.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
        return px / resources.getDisplayMetrics().scaledDensity;
    }
}
