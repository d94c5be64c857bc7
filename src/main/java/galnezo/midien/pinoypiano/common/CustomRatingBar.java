/*
 * Sizes itself from the indeterminate drawable alone and ignores the parent's measure specs.
 */
package galnezo.midien.pinoypiano.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CustomRatingBar extends AppCompatRatingBar {
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Width is the drawable's intrinsic width times the star count, and height is its intrinsic
    // height minus 3: a 40 by 40 drawable with 5 stars measures 200 by 37. A missing indeterminate
    // drawable throws.
    Drawable indeterminate = this.getIndeterminateDrawable();
    int wMeasure = indeterminate.getIntrinsicWidth() * this.getNumStars();
    Drawable heightSource = this.getIndeterminateDrawable();
    int hMeasure = heightSource.getIntrinsicHeight() - 3;
    this.setMeasuredDimension(wMeasure, hMeasure);
  }

  public CustomRatingBar(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  // Applies the default arguments selected by the mask bits
  public CustomRatingBar(Context context, AttributeSet attrs, int mask, DefaultConstructorMarker marker) {
    this(context, (mask & 2) != 0 ? null : attrs);
  }
}
