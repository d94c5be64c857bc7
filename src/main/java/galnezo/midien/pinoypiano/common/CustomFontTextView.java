/*
 * Sets its typeface from an asset file under fonts/ named by fontName, sharing loaded typefaces
 * through a cache so a font file is read only once while it stays cached. The constructor reads
 * fontName, hasShadow and textSize from the attributes, applies the font, re-applies any given
 * text size through DisplayUnits, and adds the shadow when asked.
 */
package galnezo.midien.pinoypiano.common;

import androidx.collection.LruCache;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.internal.DefaultConstructorMarker;

import galnezo.midien.pinoypiano.R;
import galnezo.midien.pinoypiano.units.DisplayUnits;

/**
 *  A text view that loads its typeface from the fonts assets,
 *  with an optional shadow.
 */
public final class CustomFontTextView extends AppCompatTextView {
  /**
   * Starts empty; becomes null when the constructor finds no fontName attribute.
   */
  private String fontName;
  private boolean hasShadow;
  private int textSizePx;

  public final String getFontName() {
    return this.fontName;
  }

  private final void applyFontName(String fontName) {
    // A null or empty name leaves the current typeface unchanged.
    if (fontName == null || fontName.length() == 0) {
      return;
    }

    LruCache cache = TypefaceCacheHolder.INSTANCE.getCache();
    Typeface typeface = cache != null ? (Typeface) cache.get(fontName) : null;
    if (typeface == null) {
      Context context = this.getContext();
      typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName);
      // Without a cache, the file is loaded from assets on every call.
      if (cache != null) {
        cache.put(fontName, typeface);
      }
    }

    this.setTypeface(typeface);
  }

  public final void setFontName(String fontName) {
    this.fontName = fontName;
    this.applyFontName(fontName);
  }

  public final boolean getHasShadow() {
    return this.hasShadow;
  }

  public final void setHasShadow(boolean hasShadow) {
    // Only stores the flag; the shadow layer is set only in the constructor.
    this.hasShadow = hasShadow;
  }

  public CustomFontTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.fontName = "";
    TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CustomFontTextView);
    this.setFontName(attributes.getString(R.styleable.CustomFontTextView_fontName));
    this.hasShadow = attributes.getBoolean(R.styleable.CustomFontTextView_hasShadow, false);
    // -1 marks a missing textSize attribute, and then the text size is left alone.
    this.textSizePx = attributes.getDimensionPixelSize(R.styleable.CustomFontTextView_android_textSize, -1);
    attributes.recycle();
    this.applyFontName(this.fontName);
    if (this.textSizePx > -1) {
      this.setTextSize(DisplayUnits.instance.pxToSp(context, this.textSizePx));
    }

    if (!this.isInEditMode() && this.hasShadow) {
      // Adds a 10 px blur with no offset in opaque black. It is skipped in the layout editor.
      this.setShadowLayer(10.0F, 0.0F, 0.0F, Color.BLACK);
    }
  }

  // Applies the default arguments selected by the mask bits
  public CustomFontTextView(Context context, AttributeSet attrs, int mask, DefaultConstructorMarker marker) {
    // Mask 2 passes null attrs, which is how CountdownView builds its label.
    this(context, (mask & 2) != 0 ? null : attrs);
  }
}
