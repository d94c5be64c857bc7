/*
 * Supplies a new anti-aliased Paint each time it is invoked; PlayAreaView wraps the shared
 * INSTANCE in a lazy delegate, so each view gets one Paint.
 */
package galnezo.midien.pinoypiano.view;

import android.graphics.Paint;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class PaintFactory extends Lambda<Paint> implements Function0<Paint> {
   public static final PaintFactory INSTANCE = new PaintFactory();

   @NotNull
   @Override
   public final Paint invoke() {
      return new Paint(Paint.ANTI_ALIAS_FLAG);
   }

   PaintFactory() {
      super(0);
   }
}
