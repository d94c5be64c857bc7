/*
 * Supplies an empty RectF when invoked; PlayAreaView's lazy rect delegate calls it once and then
 * reuses the rectangle, resetting its bounds on each draw.
 */
package galnezo.midien.pinoypiano.view;

import android.graphics.RectF;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class RectFactory extends Lambda<RectF> implements Function0<RectF> {
   public static final RectFactory INSTANCE = new RectFactory();

   @NotNull
   @Override
   public final RectF invoke() {
      return new RectF();
   }

   RectFactory() {
      super(0);
   }
}
