/*
 * Creates a PianoKeyboardView for the captured context with no attribute set when invoked.
 * PlayAreaView passes a new instance to a lazy delegate, so each view builds its keyboard once, on
 * the first getPianoKeyboard call, which its constructor makes through addPianoKeyboard.
 */
package galnezo.midien.pinoypiano.view;

import android.content.Context;
import android.util.AttributeSet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import galnezo.midien.pinoypiano.view.keyboard.PianoKeyboardView;

final class PianoKeyboardFactory extends Lambda<PianoKeyboardView> implements Function0<PianoKeyboardView> {
   final Context context;

   @NotNull
   @Override
   public final PianoKeyboardView invoke() {
      return new PianoKeyboardView(this.context, (AttributeSet) null, 0, 0, 14, (DefaultConstructorMarker) null);
   }

   PianoKeyboardFactory(Context context) {
      super(0);
      this.context = context;
   }
}
