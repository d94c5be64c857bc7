/*
 * Renders a text attribute as a horizontal row of inflated cards, one per character, each with 5dp
 * margins. Caps, background colour and shadow are read from XML attributes. The view listens to
 * its own layout changes: after each layout it finds the tallest child and sets every card's width
 * to half that height. It stops listening once that height is non-zero.
 */
package galnezo.midien.pinoypiano.common

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import galnezo.midien.pinoypiano.R
import galnezo.midien.pinoypiano.units.DisplayUnits

class BoxedTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), View.OnLayoutChangeListener {

    /**
     * The cards in text order; onLayoutChange resizes exactly these.
     */
    private val letterCards = ArrayList<CardView>(0)
    private var text: String? = null
    private var allCaps = false
    private var coloredCards = false
    private var hasShadow = false

    init {
        orientation = HORIZONTAL
        val array = context.obtainStyledAttributes(attrs, R.styleable.BoxedTextView)
        val typeface = array?.getString(R.styleable.BoxedTextView_fontName)
        text = array?.getString(R.styleable.BoxedTextView_text)
        // When an attribute is absent, caps and coloured cards default to on and shadow defaults
        // to off.
        allCaps = array?.getBoolean(R.styleable.BoxedTextView_allCaps, true)!!
        coloredCards = array.getBoolean(R.styleable.BoxedTextView_coloredCards, true)
        hasShadow = array.getBoolean(R.styleable.BoxedTextView_hasShadow, false)
        // The TypedArray is recycled after all reads and must not be used afterwards.
        array.recycle()

        // With no text attribute no cards are created, and the row stays empty.
        text?.let { text ->
            for (letter in text) {
                val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                val margin: Int = DisplayUnits.instance.dpToPx(context, 5).toInt()
                params.topMargin = margin
                params.leftMargin = margin
                params.bottomMargin = margin
                params.rightMargin = margin
                val cardView = createLetterCard(letter.toString())
                letterCards.add(cardView)
                addView(cardView, params)
            }
        }

        addOnLayoutChangeListener(this)
    }

    private fun createLetterCard(letter: String): CardView {
        // The card is inflated without a parent, so the LayoutParams passed to addView apply
        // instead of the layout's root params.
        val cv = LayoutInflater.from(context).inflate(R.layout.boxed_text_view, null) as CardView
        val tvLetter = cv.findViewById<View>(R.id.tv_letter) as CustomFontTextView
        // Cards are either tinted with the primary colour or left transparent.
        val cardBgColor = when (coloredCards) {
            true -> ContextCompat.getColor(context, R.color.colorPrimary)
            false -> Color.TRANSPARENT
        }
        val elevation = when (hasShadow) {
            true -> DisplayUnits.instance.dpToPx(context, 8)
            false -> 0f
        }

        tvLetter.text = letter
        tvLetter.setHasShadow(hasShadow)
        tvLetter.setAllCaps(allCaps)
        cv.setCardBackgroundColor(cardBgColor)
        cv.cardElevation = elevation
        return cv
    }

    // Largest child height, used as the letter size
    private fun getLargestLetterHeight(): Int? {
        // Children report height 0 before their first layout pass, so the maximum can be 0 even
        // when cards exist; with no children, maxOrNull gives null.
        val heights = (0 until childCount)
            .map { getChildAt(it) }
            .map { it.height }
        return heights.maxOrNull()
    }

    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // With no text there are no cards, and so no height yet.
        val largestHeight = getLargestLetterHeight() ?: 0
        Log.d(TAG, "largestHeight: $largestHeight")
        for (letterCard in letterCards) {
            val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            val margin: Int = DisplayUnits.instance.dpToPx(context, 5).toInt()
            // Each card becomes half as wide as the tallest child is high; for example, 120px tall
            // gives a width of 60px. Setting new LayoutParams requests another layout, which calls
            // back here again.
            params.width = largestHeight / 2
            params.topMargin = margin
            params.leftMargin = margin
            params.bottomMargin = margin
            params.rightMargin = margin
            letterCard.layoutParams = params
        }
        // The listener stays registered while heights are still 0, so the resize repeats once the
        // cards are measured. After a real height is seen it is removed, ending the cycle of
        // relayouts and callbacks.
        if (largestHeight > 0) {
            removeOnLayoutChangeListener(this)
        }
    }

    companion object{
        private val TAG = BoxedTextView::class.java.simpleName
    }
}
